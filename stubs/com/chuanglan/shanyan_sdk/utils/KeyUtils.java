// Plain stand-in for the Shanyan one-key login SDK's random key: 32 letters and digits (16 for the
// AES key, 16 for the IV).
package com.chuanglan.shanyan_sdk.utils;

import java.security.SecureRandom;

public class KeyUtils {
    public static String randomKey() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
