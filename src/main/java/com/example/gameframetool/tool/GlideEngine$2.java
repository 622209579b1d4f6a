package com.example.gameframetool.tool;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ImageViewTarget;

public class GlideEngine$2 extends ImageViewTarget<Bitmap> {
    @Override
    public void setResource(@Nullable Bitmap resource) {
        if (resource != null) {
            int bitmapWidth = resource.getWidth();
            resource.getHeight();
            // The threshold is three times the bitmap width, as in GlideEngine.loadImage.
            int longHeight = bitmapWidth * 3;
            throw null;
        }
    }

    protected GlideEngine$2() {
        super(null);
    }
}
