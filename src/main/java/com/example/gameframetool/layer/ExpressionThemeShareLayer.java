package com.example.gameframetool.layer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.gameframetool.base.BaseLayerActivity;
import com.example.gameframetool.databinding.LayerExpressionThemeShareBinding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.ShareEntity;
import com.example.gameframetool.entity.ShareImageEntity;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.CopyTool;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.ToastTool;

/**
 * Picks how to share: WeChat (type 1) and QQ (type 2) come back as RESULT_OK with "type" for
 * ShareTool.shareByType; copying the download link and saving the share picture are done here.
 */
public class ExpressionThemeShareLayer extends BaseLayerActivity<LayerExpressionThemeShareBinding> {
    public static Class activityClass = ExpressionThemeShareLayer.class;

    /**
     * context must be an Activity, because of the cast.
     */
    public static void launch(Context context) {
        Activity activity = (Activity) context;
        activity.startActivityForResult(new Intent(activity, activityClass), ActivityForResultTool.getInstance().getRequestCode(activityClass));
    }

    public void choose(int type) {
        setResult(RESULT_OK, new Intent().putExtra("type", type));
        finish();
    }

    @Override
    public void initView() {
        mBinding.wx.setOnClickListener(v -> choose(1));
        mBinding.qq.setOnClickListener(v -> choose(2));
        // The share info MainActivity cached from publics/sharedownload.
        HttpEntity<ShareEntity> shared = (HttpEntity<ShareEntity>) LocalDb.getInstance().readObject("http_shared2");
        ShareEntity share = shared == null ? null : shared.getData();
        mBinding.copyUrl.setOnClickListener(v -> {
            if (share == null) {
                ToastTool.show(getContext(), "暂无分享链接");
                return;
            }
            CopyTool.copyText(getContext(), share.getDownload_url());
            ToastTool.show(getContext(), "链接已复制~");
            finish();
        });
        mBinding.save.setOnClickListener(v -> {
            // Saves the share picture to the album; without storage permission nothing happens.
            if (!PowerApplyLayer.checkStoragePermission(getContext())) return;
            ShareImageEntity image = share == null ? null : share.getImageInfo();
            if (image == null) {
                ToastTool.show(getContext(), "暂无分享图片");
                return;
            }
            MyGlide.getInstance().loadThenClick(image.getImg(), mBinding.save, resource -> {
                ToastTool.show(getContext(), resource != null ? "图片保存成功！" : "图片保存失败！");
                finish();
            });
        });
    }

    @Override
    public void initData() {
    }
}
