// Plain stand-in for the Shanyan one-key login SDK's HTTP response callback.
package com.chuanglan.shanyan_sdk.net;

import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

public interface ResponseCallback {
    void onBody(byte[] body);

    void onHttpsResponse(HttpsURLConnection connection);

    void onHttpResponse(HttpURLConnection connection);

    void onError(String message, String type);
}
