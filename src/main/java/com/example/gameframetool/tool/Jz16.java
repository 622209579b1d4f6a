/*
 * Returns a color int's alpha byte, 0 to 255: masking keeps the top eight bits and their two hex
 * digits are parsed, so 0x80FF0000 gives 128.
 */
package com.example.gameframetool.tool;

public class Jz16 {
    public static int getAlpha(int color) {
        int i = 0;
        color = color & 0xFF000000;
        try {
            String alpha = String.format("%08x", color).substring(0, 2);// 先转成16进制的字符串，之后取前两个字符
            i = Integer.parseInt(alpha, 16);// 转十进制
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }
}
