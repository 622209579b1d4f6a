// Plain stand-in for the Umeng share SDK's UMImage (an image to share, from a file or a URL/path).
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
    public UMImage(Context context, File file) {
    }

    public UMImage(Context context, String url) {
    }

    public void setThumb(UMImage thumb) {
    }
}
