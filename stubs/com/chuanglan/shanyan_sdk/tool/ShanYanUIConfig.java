// Plain stand-in for the Shanyan one-key login SDK's authorisation page config. Its builder keeps
// the settings the app writes, under the names the app writes them; of these the page shows only the
// custom views (E1).
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.view.b_2;
import com.cmic.sso.sdk.AuthThemeConfig;

import java.util.ArrayList;

public class ShanYanUIConfig {
    public AuthThemeConfig.Builder themeConfigBuilder = new AuthThemeConfig.Builder();
    public ArrayList<b_2> customViews = new ArrayList<>();

    public static class Builder {
        public String o1, p1, p, h0, K0, L0, M0, N0, E0, F0, G0, H0, I0;
        public int o, v, A, C, F, G, L, N, Q, V, S, X, m0, g0, p0, j0, o0, Q0, R0, z0, J0, B0, U0, V0, c0;
        public boolean H, l, h, M, Y, u0;
        public float l1;
        public Drawable w, a, I, n0, s0, t0;
        public View m1;
        public ArrayList<b_2> E1;

        public ShanYanUIConfig build() {
            ShanYanUIConfig config = new ShanYanUIConfig();
            if (E1 != null) config.customViews.addAll(E1);
            return config;
        }
    }
}
