/*
 * Holds one Gson instance, created when GsonHolder is first used, and JsonConvert shares it for
 * all parsing.
 */
package com.example.gameframetool.api.callback;

import com.google.gson.Gson;

public class Convert {
    public static class GsonHolder {
        public static Gson gson = new Gson();
    }
}
