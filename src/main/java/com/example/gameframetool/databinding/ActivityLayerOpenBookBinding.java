/*
 * Binds the activity_layer_open_book layout. It gives typed fields for a title and description, a
 * RatioImageView, an open_wx text, the wechat_id and wechat_name texts and two images, wx_image
 * and wx_image2. bind looks up close, description, image, layer_line, open_wx, title, wechat_id,
 * wechat_name, wx_image and wx_image2 in that order. It throws NullPointerException naming the
 * first absent id. The root LinearLayout is used directly rather than found by id. inflate creates
 * a parentless tree and hands it to bind.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.RatioImageView;

public final class ActivityLayerOpenBookBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final RatioImageView image;

    @NonNull
    public final TextView openWx;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView wechatId;

    @NonNull
    public final TextView wechatName;

    @NonNull
    public final ImageView wxImage;

    @NonNull
    public final ImageView wxImage2;

    /**
     * bind passes the same root LinearLayout as both rootView and tijieLayer. Because several
     * TextView and ImageView parameters sit next to each other, a swapped argument would compile,
     * so the order must match the call in bind.
     */
    public ActivityLayerOpenBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
                                         @NonNull TextView description, @NonNull RatioImageView image,
                                         @NonNull CardView layerLine, @NonNull TextView openWx,
                                         @NonNull LinearLayout tijieLayer, @NonNull TextView title, @NonNull TextView wechatId,
                                         @NonNull TextView wechatName, @NonNull ImageView wxImage, @NonNull ImageView wxImage2) {
        this.rootView = rootView;
        this.description = description;
        this.image = image;
        this.openWx = openWx;
        this.title = title;
        this.wechatId = wechatId;
        this.wechatName = wechatName;
        this.wxImage = wxImage;
        this.wxImage2 = wxImage2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLayerOpenBookBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_layer_open_book, null, false));
    }

    @NonNull
    public static ActivityLayerOpenBookBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            // close and layer_line are checked like the others, so the layout must contain both
            // for bind to return a binding.
            id = R.id.close;
            ImageView close = (ImageView) rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = (TextView) rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            id = R.id.image;
            RatioImageView image = (RatioImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.layer_line;
            CardView layerLine = (CardView) rootView.findViewById(id);
            if (layerLine == null) {
                break missingId;
            }

            id = R.id.open_wx;
            TextView openWx = (TextView) rootView.findViewById(id);
            if (openWx == null) {
                break missingId;
            }

            // tijieLayer is the root itself, so it needs no lookup and cannot trigger the
            // missing-view error. A root that is not a LinearLayout throws ClassCastException
            // here, after the first five lookups have passed.
            LinearLayout tijieLayer = (LinearLayout) rootView;

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.wechat_id;
            TextView wechatId = (TextView) rootView.findViewById(id);
            if (wechatId == null) {
                break missingId;
            }

            id = R.id.wechat_name;
            TextView wechatName = (TextView) rootView.findViewById(id);
            if (wechatName == null) {
                break missingId;
            }

            id = R.id.wx_image;
            ImageView wxImage = (ImageView) rootView.findViewById(id);
            if (wxImage == null) {
                break missingId;
            }

            id = R.id.wx_image2;
            ImageView wxImage2 = (ImageView) rootView.findViewById(id);
            if (wxImage2 == null) {
                break missingId;
            }

            // tijieLayer is passed twice, first as the binding's root and again in its own slot,
            // so getRoot returns that same LinearLayout.
            return new ActivityLayerOpenBookBinding(tijieLayer, close, description, image,
                    layerLine, openWx, tijieLayer, title, wechatId, wechatName, wxImage, wxImage2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
