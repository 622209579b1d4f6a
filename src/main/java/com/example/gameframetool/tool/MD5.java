/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 uppercase
 * hexadecimal characters, two per byte, high nibble first. Any failure, including a null input, is
 * rethrown wrapped in an unchecked RuntimeException.
 */
package com.example.gameframetool.tool;

import java.security.MessageDigest;

public class MD5 {
    public static String md5(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] resultBytes = md.digest(str.getBytes("utf-8"));
            char[] hexDigits = "0123456789ABCDEF".toCharArray();
            StringBuilder ret = new StringBuilder(32);
            for (int i = 0; i < resultBytes.length; i++) {
                //字节高4位
                ret.append(hexDigits[(resultBytes[i] >> 4) & 0x0f]);
                //字节低4位
                ret.append(hexDigits[resultBytes[i] & 0x0f]);
            }
            return ret.toString();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
