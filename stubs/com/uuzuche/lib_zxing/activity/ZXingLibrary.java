// Stand-in for lib_zxing (com.uuzuche.lib_zxing.activity.ZXingLibrary): initDisplayOpinion records the screen's
// density and size in dp, which a scan screen would size itself by (the app opens no scan screen).
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class ZXingLibrary {
    static float density;
    static int screenWidthDp, screenHeightDp;

    public static void initDisplayOpinion(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        screenWidthDp = (int) (dm.widthPixels / dm.density);
        screenHeightDp = (int) (dm.heightPixels / dm.density);
    }
}
