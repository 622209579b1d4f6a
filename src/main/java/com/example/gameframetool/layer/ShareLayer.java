/*
 * Offers copy, image save and video save actions for one HomeEntity passed under "data". Both save
 * actions go through PowerApplyLayer.requestPowerApply with a callback object that carries the
 * URLs as payload. On grant, the image callback loads every picture and shows one toast for the
 * whole batch, and the video callback starts a download.
 */
package com.example.gameframetool.layer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.gameframetool.base.BaseLayerActivity;
import com.example.gameframetool.databinding.LayerShareBinding;
import com.example.gameframetool.entity.HomeEntity;
import com.example.gameframetool.tool.CopyTool;
import com.example.gameframetool.tool.DownloadTool;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.ToastTool;

import java.util.ArrayList;

public class ShareLayer extends BaseLayerActivity<LayerShareBinding> {

    public HomeEntity homeEntity;


    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        homeEntity = (HomeEntity) intent.getSerializableExtra("data");
    }

    @Override
    public void initView() {
        // Buttons for absent media are hidden, so their permission callbacks are only requested
        // with a non-empty list or URL.
        if (homeEntity.getPic() == null || homeEntity.getPic().size() == 0) {
            mBinding.saveImage.setVisibility(View.GONE);
        }
        if (homeEntity.getVideo_url() == null || "".equals(homeEntity.getVideo_url())) {
            mBinding.saveVideo.setVisibility(View.GONE);
        }

        mBinding.copyText.setOnClickListener(v -> {
            CopyTool.copyText(getContext(), homeEntity.getContent());
            ToastTool.show(getContext(), "内容已复制");
        });

        mBinding.saveImage.setOnClickListener(v -> {
            PowerApplyLayer.requestPowerApply(getContext(), new OnPowerApplyImage(homeEntity.getPic()));
        });
        mBinding.saveVideo.setOnClickListener(v -> {
            PowerApplyLayer.requestPowerApply(getContext(), new OnPowerApplyVideo(homeEntity.getVideo_url()));
        });
    }

    @Override
    public void initData() {

    }

    public static class OnPowerApplyImage extends PowerApplyLayer.OnPowerApply {

        /**
         * -1 means no batch is running; otherwise it counts the image callbacks received so far in
         * the current batch.
         */
        public int pendingCount = -1;

        /**
         * Counts images in the current batch whose load returned no view.
         */
        private int failedCount = 0;

        public OnPowerApplyImage(Object data) {
            super(data);
        }

        @Override
        public void onPermissionGranted(Context context) {
            // A grant that arrives while a batch is still running is ignored rather than starting
            // a second, overlapping batch.
            if (pendingCount == -1) pendingCount = 0;
            else return;

            // payload is the list from homeEntity.getPic(), and this cast needs it to be an
            // ArrayList.
            ArrayList<String> pic = (ArrayList<String>) payload;
            for (String s : pic) {
                // Example with three pictures where the second fails: the callbacks raise
                // pendingCount to 1, 2, 3 and failedCount to 1, so the third shows the failure
                // toast and both counters reset for the next batch.
                MyGlide.getInstance().loadThenClick(s, ((Activity)context).getWindow().getDecorView(), v -> {
                    pendingCount++;
                    if (v == null) failedCount++;
                    if (pendingCount >= pic.size()) {
                        ToastTool.show(context, failedCount == 0 ? "图片保存成功！" : "图片保存失败！");
                        pendingCount = -1;
                        failedCount = 0;
                    }
                });
            }
        }
        @Override
        public void onPermissionDenied(Context context) {
            ToastTool.show(context, "没有权限，保存图片失败！");
        }
    }
    public static class OnPowerApplyVideo extends PowerApplyLayer.OnPowerApply {

        public OnPowerApplyVideo(Object data) {
            super(data);
        }

        @Override
        public void onPermissionGranted(Context context) {
            // Downloads the video URL held in payload, passing null for the last argument.
            DownloadTool.downloadToPictures((String) payload, (Activity) context, null);
        }
        @Override
        public void onPermissionDenied(Context context) {
            ToastTool.show(context, "没有权限，保存视频失败！");
        }
    }
}
