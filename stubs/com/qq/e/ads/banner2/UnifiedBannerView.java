// Plain stand-in for the GDT (YLH) ad SDK's UnifiedBannerView: an empty view whose load reports, on
// the main thread, that no ad is available.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        post(() -> listener.onNoAD(new AdError("no ad available")));
    }
}
