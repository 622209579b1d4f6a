// Plain stand-in for the Shanyan one-key login SDK's request base: the URL and context, bodies as
// JSON or as a URL-encoded form; no extra headers or SSL settings.
package com.chuanglan.shanyan_sdk.net;

import android.content.Context;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class BaseRequest {
    public String url;
    public Context context;

    public BaseRequest(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    public void applySslConfig(HttpsURLConnection connection) {
    }

    public void addHttpsHeaders(HttpsURLConnection connection) {
    }

    public void addHttpHeaders(HttpURLConnection connection) {
    }

    public byte[] buildJsonBody(Map<String, String> params) {
        return new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8);
    }

    public byte[] buildFormBody(Map<String, String> params) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }
}
