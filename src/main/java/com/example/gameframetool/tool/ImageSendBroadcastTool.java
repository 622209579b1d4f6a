package com.example.gameframetool.tool;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class ImageSendBroadcastTool {

    /**
     * Asks the media scanner to add the saved file, so it shows in the gallery.
     */
    public static void sendBroadcast(Context context, File file) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
