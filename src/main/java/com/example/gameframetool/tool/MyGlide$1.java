package com.example.gameframetool.tool;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.gameframetool.view.RatioImageView;

    /**
     * Target that sets the view's width-to-height ratio from the bitmap, then shows the bitmap.
     */
    public class MyGlide$1 extends BitmapImageViewTarget {
        public MyGlide$1(MyGlide glide, ImageView view, float maxRatio, float minRatio, RatioImageView ratioView) {
            super(view);
            this.maxRatio = maxRatio;
            this.minRatio = minRatio;
            this.ratioView = ratioView;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            this.applyBitmap(resource);
        }

        public void applyBitmap(@NonNull Bitmap resource) {
            // Float division keeps the fraction, e.g. 1200x800 gives 1.5.
            float ratio = (resource.getWidth() + 0.0F) / (resource.getHeight() + 0.0F);
            // A limit of 0 disables that bound, so with both limits at 0 the raw ratio is used.
            if (ratio > this.maxRatio && this.maxRatio != 0.0F) {
                ratio = this.maxRatio;
            }

            if (ratio < this.minRatio && this.minRatio != 0.0F) {
                ratio = this.minRatio;
            }

            this.ratioView.setRatio(ratio);
            this.ratioView.setImageBitmap(resource);
        }

        public final float maxRatio;
        public final float minRatio;
        public final RatioImageView ratioView;
    }
