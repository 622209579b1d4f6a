// Plain stand-in for the China Mobile login SDK's AuthnHelper: the phone number of this device's
// SIM is whatever a test or the start gives setPhoneNumber (none by default, so one-key login fails
// and the app falls back to password login). Its login token is "sy-" + Base64(number as UTF-8),
// which the backend replacement decodes back to the number.
package com.cmic.sso.sdk.auth;

import android.content.Context;

import com.cmic.sso.sdk.AuthThemeConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class AuthnHelper {
    private static final AuthnHelper instance = new AuthnHelper();
    public static volatile String phoneNumber;

    public static AuthnHelper getInstance(Context context) {
        return instance;
    }

    public static void setPhoneNumber(String number) {
        phoneNumber = number;
    }

    public static String tokenFor(String number) {
        return "sy-" + Base64.getEncoder().encodeToString(number.getBytes(StandardCharsets.UTF_8));
    }

    public void delScrip() {
    }

    public void setAuthThemeConfig(AuthThemeConfig config) {
    }
}
