/*
 * Screen that saves an image from a URL passed as the "url" extra. The save button first checks
 * storage permission, then loads the image through MyGlide and reports the outcome. The nested
 * OnPowerApplyImage is a callback for PowerApplyLayer that performs the same save after a grant,
 * reading the URL from its payload.
 */
package com.example.gameframetool.layer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.gameframetool.base.BaseLayerActivity;
import com.example.gameframetool.databinding.LayerImageSaveBinding;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.ToastTool;

public class ImageSaveLayer extends BaseLayerActivity<LayerImageSaveBinding> {
    public static Class layerClass=ImageSaveLayer.class;

    public static void launch(Context context,String url){
        Activity activity = (Activity) context;
        Intent intent = new Intent(activity, layerClass).putExtra("url",url);
        activity.startActivityForResult(intent, ActivityForResultTool.getInstance().getRequestCode(layerClass));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mBinding.saveImage.setOnClickListener(v->{
            // Without the permission, checkStoragePermission opens PowerApplyLayer and returns
            // false, so this tap saves nothing and the user must tap again.
            if(!PowerApplyLayer.checkStoragePermission(getContext())) return;
            String url=getIntent().getStringExtra("url");
            MyGlide.getInstance().loadThenClick(url, getContext().getWindow().getDecorView(), image -> {
                // A null image means the load failed. The screen then stays open so the user can
                // retry.
                if(image!=null){
                    ToastTool.show(getContext(),"保存图片成功！");
                    setResult(RESULT_OK);
                    finish();
                }
                else ToastTool.show(getContext(),"保存图片失败！");
            });
        });
    }

    public static class OnPowerApplyImage extends PowerApplyLayer.OnPowerApply{
        /**
         * Runs with whatever context PowerApplyLayer passes and casts it to an Activity to get the
         * decor view. The payload is cast to the URL string.
         */
        @Override
        public void onPermissionGranted(Context context) {
            //保存图片到手机
            MyGlide.getInstance().loadThenClick((String) payload, ((Activity) context).getWindow().getDecorView(), image -> {
                if(image!=null) ToastTool.show(context,"保存图片成功！");
                else ToastTool.show(context,"保存图片失败！");
            });
        }

        @Override
        public void onPermissionDenied(Context context) {
            ToastTool.show(context,"没有权限，保存图片失败！");
        }

        protected OnPowerApplyImage() {
            super(null);
        }
    }
}
