/*
 * Shows the bitmap left in MakeActivity.screenshot, loads a native feed ad into adLayout, and
 * offers three buttons. Each button saves the image as a JPEG and passes it to UmShareTool with
 * its own type code. Every button first needs storage permission from PowerApplyLayer and a
 * non-null image. The top-bar "完成" button returns result -999, which MakeActivity passes on to its
 * own caller.
 */
package com.example.gameframetool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.example.gameframetool.ad.AdManageTool;
import com.example.gameframetool.ad.AdTool;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.databinding.ActivityMakeExpressionCompleteBinding;
import com.example.gameframetool.layer.PowerApplyLayer;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.ImageSendBroadcastTool;
import com.example.gameframetool.tool.ToastTool;
import com.example.gameframetool.tool.UmShareTool;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class MakeExpressionCompleteActivity extends BaseActivity<ActivityMakeExpressionCompleteBinding> {

    public static Class<?> activityClass = MakeExpressionCompleteActivity.class;

    public static void launch(Context activity) {
        ((Activity) activity).startActivityForResult(
                new Intent(((Activity) activity), activityClass),
                ActivityForResultTool.getInstance().getRequestCode(activityClass)
        );
    }

    /**
     * The reference is taken from the static field in initData; if it is null, the image view
     * stays empty and every share button does nothing.
     */
    public Bitmap image;

    @Override
    public String getMyTitle() {
        return "表情包预览";
    }

    @Override
    public void initData() {
        image = MakeActivity.screenshot;
        if (image != null) {
            mBinding.image.setImageBitmap(image);
        }

        // Posted on the root view so adLayout.getWidth() is read after initData returns, not
        // during it.
        mBinding.rootView.post(new Runnable() {
            @Override
            public void run() {
                AdTool.getInstance().loadNativeFeedAd(getContext(), mBinding.adLayout, AdManageTool.AdManageEnum.make_expression_preview, mBinding.adLayout.getWidth(), new AdTool.OnLoadAd() {
                    @Override
                    public void loadAd(final Object o) {
                        View newsFeedAdView = (View) o;
                        onLoad();
                    }

                    public void onLoad() {

                    }

                    // When no ad loads, or the ad is closed, the ad area is hidden.
                    @Override
                    public void noLoadAd() {
                        mBinding.adLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void closeAd() {
                        super.closeAd();
                        mBinding.adLayout.setVisibility(View.GONE);
                    }
                });
            }
        });

        // Button 1 maps to share type 1, button 2 to type 2 and button 3 to type 0, which also
        // shows the save toast.
        mBinding.makeShare1.setOnClickListener(view -> {
            if (!PowerApplyLayer.checkStoragePermission(getContext())) {
                return;
            }
            if (image == null) {
                return;
            }
            saveAndShare(1);
        });
        mBinding.makeShare2.setOnClickListener(view -> {
            if (!PowerApplyLayer.checkStoragePermission(getContext())) {
                return;
            }
            if (image == null) {
                return;
            }
            saveAndShare(2);
        });
        mBinding.makeShare3.setOnClickListener(view -> {
            if (!PowerApplyLayer.checkStoragePermission(getContext())) {
                return;
            }
            if (image == null) {
                return;
            }
            saveAndShare(0);
        });
    }

    @Override
    public void initView() {
        // 完成
        mBinding.top.rightText.setText("完成");
        mBinding.top.rightText.setOnClickListener(view -> {
            setResult(-999);
            finish();
        });
    }

    /**
     * Writes the image as `make_<current millis>.jpg` at JPEG quality 80, announces the file
     * through ImageSendBroadcastTool, then shares it. Any exception is printed and skips every
     * later step, so a failed write means no toast and no share.
     */
    public void saveAndShare(int type) {
        try {
            File destFile = new File("/sdcard/" + Environment.DIRECTORY_PICTURES, "make_" + new Date().getTime() + ".jpg");
            // As MyGlide.downloadImage: the app's own Pictures folder when the shared one does not exist
            if (!destFile.getParentFile().exists()) destFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), destFile.getName());

            {
                //save
                Bitmap mBitmap = image;
                // The stream is closed in finally, so it is released even when compress or flush
                // throws.
                BufferedOutputStream fOut = new BufferedOutputStream(new FileOutputStream(destFile));
                try {
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fOut);
                    fOut.flush();
                } finally {
                    fOut.close();
                }
            }
            // Only type 0 confirms the save with a toast.
            if (type == 0) ToastTool.show(getContext(), "图片保存成功！");

            {
                //broadcast
                ImageSendBroadcastTool.sendBroadcast(getContext(), destFile);
            }
            UmShareTool.shareFile(getContext(), destFile, type);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
