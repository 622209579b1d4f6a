// Plain stand-in for the GDT (YLH) ad SDK's NativeExpressADView (never loaded by the stand-in).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }
}
