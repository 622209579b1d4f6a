// Plain stand-in for the Shanyan one-key login SDK's string helpers.
package com.chuanglan.shanyan_sdk.utils;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    // The message a listener receives with a result code: the description.
    public static String buildMessage(int code, String innerDesc, String desc) {
        return desc;
    }
}
