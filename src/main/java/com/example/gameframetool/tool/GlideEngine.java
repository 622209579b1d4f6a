/*
 * Supplies the image-picker library's ImageEngine with Glide-based loaders for GIFs, folder
 * thumbnails, grid thumbnails and full images. Each method builds one Glide request bound to the
 * given context and delivers into the given view, either directly or through a custom target. The
 * full-image path measures the decoded bitmap and routes images more than three times taller than
 * wide to a SubsamplingScaleImageView, hiding the plain ImageView, while reporting loading start
 * and end to an optional callback. A single instance is shared through a double-checked lazy
 * getter.
 */
package com.example.gameframetool.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.example.gameframetool.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class GlideEngine implements ImageEngine {

    public static GlideEngine instance;

    /**
     * Double-checked creation: the lock is taken only while the instance is still null, and the
     * inner check stops two threads that both saw null from creating two instances.
     */
    public static GlideEngine getInstance() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载GIF
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载的ImageView
     */
    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    /**
     * 加载图片列表图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载的ImageView
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView) {
        // Thumbnails are requested at 180 x 180, center-cropped, then scaled by sizeMultiplier
        // 0.5, so Glide decodes at about half that size.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    // Replaces the default bitmap delivery with a rounded-corner drawable of
                    // radius 8 built from the loaded bitmap.
                    @Override
                    public void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载的ImageView
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Plain load with no size override, placeholder or custom target.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载原图，长图用SubsamplingScaleImageView显示
     *
     * @param context       上下文
     * @param url           资源url
     * @param imageView     图片承载的ImageView
     * @param longImageView 长图承载的View
     * @param callback      加载状态回调
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Loads as a Bitmap rather than a Drawable so setResource can read the pixel dimensions
        // before choosing which view shows it.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {

                    // Clears the current bitmap, shows the given drawable, then calls callback.onHideLoading()
                    // if a callback was passed.
                    @Override
                    public void onLoadFailed(@Nullable Drawable drawable) {
                        super.onLoadFailed(drawable);
                        view.setImageDrawable(drawable);

                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    // Same as above, but calls callback.onShowLoading().
                    @Override
                    public void onLoadStarted(@Nullable Drawable drawable) {
                        super.onLoadStarted(drawable);
                        view.setImageDrawable(drawable);

                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void setResource(@Nullable Bitmap resource) {
                        // callback.onHideLoading() runs before the null check, so it fires even when resource
                        // is null.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource != null) {
                            int w = resource.getWidth();
                            int h = resource.getHeight();
                            // A long image is one whose height is more than three times its width:
                            // 1000 x 3001 qualifies, 1000 x 3000 does not.
                            boolean isLongImg = h > w * 3;
                            // Exactly one of the two views is left visible, so a view shown for a
                            // previous image is hidden again.
                            longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                            if (isLongImg) {
                                // The long view gets pinch, pan and quick-scale zoom, a 100 ms
                                // double-tap zoom in the center style, and a center-crop minimum
                                // scale so the image cannot be zoomed out below filling the view.
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                // Passes the bitmap itself with no preview, and a fixed initial
                                // ImageViewState built from zero values.
                                longImageView.setImage(ImageSource.bitmap(resource), null, new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }

                });


    }

    /**
     * Delegates with a null callback; every callback use in the full loader is null-checked, so no
     * loading events are reported.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView) {
        loadImage(context, url, imageView, longImageView, null);
    }

    /**
     * 加载列表图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载的ImageView
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells use a fixed 200 x 200 center crop with the shared placeholder and no rounding
        // or size multiplier, unlike folder thumbnails.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(imageView);
    }

}
