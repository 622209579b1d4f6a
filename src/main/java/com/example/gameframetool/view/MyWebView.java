/*
 * A WebView whose constructors each call init, which turns on JavaScript in its settings.
 */
package com.example.gameframetool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class MyWebView extends WebView {
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    public MyWebView(Context context) {
        super(context);

        init();
    }

    /**
     * Runs after the superclass constructor, so the settings already exist when JavaScript is
     * enabled.
     */
    public void init() {
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true); // 可用JS
    }

}
