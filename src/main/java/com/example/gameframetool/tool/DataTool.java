/*
 * Formats a Unix timestamp string as yyyy-MM-dd, using a formatter cached by pattern in a static
 * map.
 */
package com.example.gameframetool.tool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DataTool {
    public static Map<String,SimpleDateFormat> formatCache = new HashMap<>();

    public static String formatTimestamp(String timestamp){
        String rn = "";
        try {
            Locale locale = Locale.CHINA;
            String format = "yyyy-MM-dd";

            SimpleDateFormat sdf = formatCache.get(format);
            if(sdf == null){
                sdf = new SimpleDateFormat(format,locale);
                formatCache.put(format,sdf);
            }
            // Strings longer than 10 characters are taken as milliseconds and shorter ones as
            // seconds, so "1234567890" becomes 1234567890000. Null or non-numeric input is caught
            // and returns an empty string.
            if(timestamp.length() > 10){
                rn = sdf.format(new Date(Long.parseLong(timestamp)));
            }else{
                rn = sdf.format(new Date(Long.parseLong(timestamp+"000")));
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        return rn;
    }


}
