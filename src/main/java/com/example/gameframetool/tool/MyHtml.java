/*
 * Parses an HTML string into styled text. It uses the legacy mode flag on API 24 and later and the
 * one-argument call before that, so results match across versions.
 */
package com.example.gameframetool.tool;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class MyHtml {

    public static Spanned fromHtml(String html) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }
}
