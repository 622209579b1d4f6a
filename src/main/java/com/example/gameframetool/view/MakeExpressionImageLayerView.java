/*
 * An image layer for the expression editor: it supplies the image layout, loads the media URL into
 * that layout's content view and sets a fixed rotation offset.
 */
package com.example.gameframetool.view;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.example.gameframetool.R;
import com.example.gameframetool.tool.MyGlide;

public class MakeExpressionImageLayerView extends MakeExpressionLayerView {
    public MakeExpressionImageLayerView( @NonNull Context context) {
       super(context);
    }

    @Override
    public int getlayoutId() {
        return R.layout.view_make_img;
    }

    @Override
    public void setMakeContent(String mediaUrl) {
        // The cast needs the view_make_img layout's make_content to be an ImageView.
        MyGlide.getInstance().loadImage((ImageView) make_content,mediaUrl);
    }

    @Override
    public float getDeviation() {
        // Degrees added to the touch angle in the base class rotation formula.
        return 135;
    }

}
