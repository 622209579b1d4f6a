/*
 * Binds the web page screen: a WebView plus a FrameLayout with id ad, under a LinearLayout root.
 * bind looks up ad before webview, so when both are missing the exception names ad. getRoot
 * returns the root for display.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

/**
 * 网页活动
 */
public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout adLayout;

    @NonNull
    public final WebView webView;

    /**
     * The parameter names follow the ids ad and webview, while the fields are named adLayout and
     * webView.
     */
    public ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad,
            @NonNull WebView webview) {
        this.rootView = rootView;
        this.adLayout = ad;
        this.webView = webview;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with a null parent, and passes the result to bind.
        return bind(inflater.inflate(R.layout.activity_web, null, false));
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.ad;
            FrameLayout ad = rootView.findViewById(id);
            if (ad == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = rootView.findViewById(id);
            if (webview == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, or it throws ClassCastException.
            return new ActivityWebBinding((LinearLayout) rootView, ad, webview);
        }
        // Reached only after a break; id then holds whichever of ad or webview was not found
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
