package com.example.gameframetool.tool;

public class FileTool {

    /**
     * Two lower-case hex digits per byte, e.g. {0x47, 0x49} gives "4749".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
