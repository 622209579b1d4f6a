/*
 * Puts text on the system clipboard as plain text labeled "Label"; null text returns early and
 * leaves the clipboard unchanged.
 */
package com.example.gameframetool.tool;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class CopyTool {
    public static void copyText(Context context,String text){
        if(text == null){
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clipData);
    }
}
