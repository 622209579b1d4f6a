/*
 * Binds the membership purchase screen, whose only child reference is a FrameLayout container,
 * under a LinearLayout root. bind finds the container by the id webview_Layout; the id name is
 * case-sensitive, including the capital L. bind then returns the binding or throws
 * NullPointerException naming the id.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

/**
 * 会员充值，显示h5充值页面
 */
public final class ActivityVipBuyH5Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * 需要加载H5的容器
     */
    @NonNull
    public final FrameLayout webviewLayout;

    public ActivityVipBuyH5Binding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout webviewLayout) {
        this.rootView = rootView;
        this.webviewLayout = webviewLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipBuyH5Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, then delegates to bind.
        return bind(inflater.inflate(R.layout.activity_vip_buy_h5, null, false));
    }

    @NonNull
    public static ActivityVipBuyH5Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // There is only one lookup, so a break here always means webview_Layout is missing.
        missingId: {
            id = R.id.webview_Layout;
            FrameLayout webviewLayout = rootView.findViewById(id);
            if (webviewLayout == null) {
                break missingId;
            }

            return new ActivityVipBuyH5Binding((LinearLayout) rootView, webviewLayout);
        }
        // Reached only when webview_Layout is absent; the message then ends with that id's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
