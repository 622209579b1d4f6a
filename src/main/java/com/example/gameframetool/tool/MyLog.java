/*
 * Logs msg at error level and returns Log.e's byte count, or returns 0 without logging when msg is
 * null.
 */
package com.example.gameframetool.tool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyLog {
    public static int logError(@Nullable String tag, @NonNull String msg) {
        if (msg == null) {
            return 0;
        }
        return Log.e(tag, msg);
    }
}
