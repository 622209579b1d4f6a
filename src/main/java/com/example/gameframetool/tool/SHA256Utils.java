/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns 64 lowercase hex characters. It returns
 * an empty string if hashing fails, including for null input.
 */
package com.example.gameframetool.tool;

import java.security.MessageDigest;

//SHA 256 加密算法 不可逆
public class SHA256Utils {

    public static String toSha256(String str) {
        String shaStr = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(str.getBytes("UTF-8"));
            byte[] bytes = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte i : bytes) {
                // Masking with 0xff turns -1 into ff rather than ffffffff, and single digits get a
                // leading zero, so 10 becomes 0a.
                String tmp = Integer.toHexString(0xff & i);
                if (tmp.length() == 1) {
                    sb.append("0");
                }
                sb.append(tmp);
            }
            shaStr = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shaStr;
    }
}
