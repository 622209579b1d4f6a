/*
 * Launches the PictureSelector image picker in three setups: a single cropped square image,
 * several uncropped images up to a limit, or a single camera photo with cropping. Each method
 * builds a model, sets options on the config object from PictureSelectionConfig.getInstance(), and
 * starts with request code 188. Because all three use 188, the caller's result handler cannot tell
 * them apart by code.
 */
package com.example.gameframetool.tool;

import android.app.Activity;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 选择图片工具类
 */

public class ChoiceImageTool {
    /**
     * Callback shape for receiving the list of selected media.
     */
    public interface OnChoiceImage{
        void onChoiceImage(List<LocalMedia> resultList);
    }

    public static void chooseImage(Activity ctx) {
        PictureSelector selector = PictureSelector.create(ctx);
        PictureSelectionModel model = new PictureSelectionModel(selector, 1);
        model.imageEngine(GlideEngine.getInstance());
        model.selectionMode(1);
        model.isEnableCrop(true);
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        // Crop output is 200 by 200 at a fixed 1:1 ratio with quality 80, shown under a circular
        // dimmed overlay without rotation, frame or grid.
        config.freeStyleCropEnabled = true;
        config.cropWidth = 200;
        config.cropHeight = 200;
        config.aspect_ratio_x = 1;
        config.aspect_ratio_y = 1;
        config.cropCompressQuality = 80;
        config.isDragCenter = true;
        config.circleDimmedLayer = true;
        config.rotateEnabled = false;
        config.showCropFrame = false;
        config.showCropGrid = false;
        config.filterMaxFileSize = 0;
        config.buttonFeatures = 1;
        model.forResult(188);
    }

    public static void chooseImageWithLimit(Activity ctx, int max) {
        PictureSelector selector = PictureSelector.create(ctx);
        PictureSelectionModel model = new PictureSelectionModel(selector, 1);
        model.imageEngine(GlideEngine.getInstance());
        model.selectionMode(2);
        model.isEnableCrop(false);
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        // Caps how many images can be picked; multi-select mode 2 applies the cap.
        config.maxSelectNum = max;
        config.buttonFeatures = 1;
        model.forResult(188);
    }

    public static void takePicture(Activity ctx) {
        PictureSelector selector = PictureSelector.create(ctx);
        PictureSelectionModel model = new PictureSelectionModel(selector, 1, true);
        model.imageEngine(GlideEngine.getInstance());
        model.selectionMode(1);
        model.isEnableCrop(true);
        PictureSelectionConfig.getInstance().buttonFeatures = 1;
        model.forResult(188);
    }
}
