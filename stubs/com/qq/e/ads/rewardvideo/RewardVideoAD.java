// Plain stand-in for the GDT (YLH) ad SDK's RewardVideoAD: it loads at once, plays nothing, and
// showing it reports, on the main thread, shown, exposed, rewarded and completed at once, and closed a second
// later (as a user closes it from the end card).
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Collections;
import java.util.UUID;

import org.json.JSONObject;

public class RewardVideoAD {
    public final JSONObject traceInfo = new JSONObject(Collections.singletonMap("traceid", UUID.randomUUID().toString()));
    private final RewardVideoADListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean shown;
    private long expireTimestamp;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        expireTimestamp = SystemClock.elapsedRealtime() + 30 * 60 * 1000L;
        main.post(listener::onADLoad);
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void showAD() {
        shown = true;
        main.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onReward(Collections.emptyMap());
            listener.onVideoComplete();
        });
        main.postDelayed(listener::onADClose, 1000);
    }
}
