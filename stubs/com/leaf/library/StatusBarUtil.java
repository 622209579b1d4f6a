// Stand-in for StatusBarUtil (com.leaf.library): a(window, dark) turns the status bar's icons dark or light.
package com.leaf.library;

import android.view.View;
import android.view.Window;

public class StatusBarUtil {
    public static void a(Window window, boolean dark) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
