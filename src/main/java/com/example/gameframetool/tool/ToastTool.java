/*
 * Shows short toasts; showToast is another name for show, so both skip null or empty messages.
 */
package com.example.gameframetool.tool;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastTool {

    /**
     * A null or empty message shows nothing.
     */
    public static void show(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) return;
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }
}
