package com.example.gameframetool.tool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

    /**
     * Bitmap target that hands each ready bitmap to applyBitmap. Its constructor passes no view to
     * the parent.
     */
    public class MyGlide$2 extends BitmapImageViewTarget {
        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition){
            applyBitmap(resource);
        }

        public void applyBitmap(@NonNull Bitmap resource) {
            resource.getWidth();
            resource.getHeight();
            throw null;
        }

        protected MyGlide$2() {
            super(null);
        }
    }
