package com.example.gameframetool.tool;

import android.app.Activity;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;

/**
 * 选择图片工具类
 */

public class ChoiceImageTool {
    public interface OnChoiceImage{
    }

    /**
     * All three pickers finish with the same code 188. The result handler cannot tell them apart
     * by request code alone.
     */
    public static void chooseImage(Activity ctx) {
        PictureSelector selector = new PictureSelector(ctx);
        PictureSelectionModel model = new PictureSelectionModel(selector, 1);
        model.b(GlideEngine.getInstance());
        model.a.r = 1;
        model.c(true);
        PictureSelectionConfig config = model.a;
        config.g0 = true;
        config.G = 200;
        config.H = 200;
        config.E = 1;
        config.F = 1;
        config.x = 80;
        config.h0 = true;
        config.i0 = true;
        config.p0 = false;
        config.m0 = false;
        config.n0 = false;
        config.K = 0;
        config.m = 1;
        model.a(188);
    }

    public static void chooseImageWithLimit(Activity ctx, int max) {
        PictureSelector selector = new PictureSelector(ctx);
        PictureSelectionModel model = new PictureSelectionModel(selector, 1);
        model.b(GlideEngine.getInstance());
        model.a.r = 2;
        model.c(false);
        PictureSelectionConfig config = model.a;
        config.s = max;
        config.m = 1;
        model.a(188);
    }

    public static void takePicture(Activity ctx) {
        PictureSelector selector = new PictureSelector(ctx);
        PictureSelectionModel model = new PictureSelectionModel(selector, 1, true);
        model.b(GlideEngine.getInstance());
        model.a.r = 1;
        model.c(true);
        model.a.m = 1;
        model.a(188);
    }
}
