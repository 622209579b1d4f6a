/*
 * Feeds BannerEntity items to a banner carousel, one full-size center-cropped ImageView per page.
 * onCreateHolder builds a bare ImageView that the holder keeps, and onBindView loads each item's
 * image URL into it through MyGlide.
 */
package com.example.gameframetool.view;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gameframetool.entity.BannerEntity;
import com.example.gameframetool.tool.MyGlide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<BannerEntity, ImageAdapter.BannerViewHolder> {


    public ImageAdapter(List<BannerEntity> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Match-parent in both directions so each page fills the banner; center-crop trims the
        // image rather than letterboxing it.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder,  BannerEntity data, int position, int size) {
        // getImg() is read on every bind; a recycled holder gets the new page's image through the
        // same load.
        MyGlide.getInstance().loadImage(holder.imageView,data.getImg());
    }

    /**
     * Holds the ImageView directly, so binding needs no findViewById.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;



        public BannerViewHolder( @NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

}
