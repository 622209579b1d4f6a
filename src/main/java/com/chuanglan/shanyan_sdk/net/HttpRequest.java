/*
 * Sends one POST of param to this.url through HttpsURLConnection or HttpURLConnection, chosen by
 * the URL's scheme, and hands the connection to a ResponseCallback to read. An encrypted request
 * sends the JSON body encrypted with a random per-request secret, and that secret is encrypted
 * with a key taken from dataKEYMd5 and sent in the Data-Key header. A plain request sends a
 * form-encoded body. Any exception goes to callback.onError, and the connection and output stream
 * are released in finally.
 */
package com.chuanglan.shanyan_sdk.net;

import android.content.Context;

import com.chuanglan.shanyan_sdk.SdkState;
import com.chuanglan.shanyan_sdk.utils.EncryptUtils;
import com.chuanglan.shanyan_sdk.utils.KeyCipher;
import com.chuanglan.shanyan_sdk.utils.KeyUtils;
import com.chuanglan.shanyan_sdk.utils.SpUtils;
import com.chuanglan.shanyan_sdk.utils.StringUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpRequest extends BaseRequest {

    public HttpRequest(String str1, Context context) {
        super(str1, context);
    }


    /**
     * isEncrypt is unboxed before any try block, so a null throws straight to the caller instead
     * of reaching onError.
     */
    public void sendRequest(Map<String, String> param, ResponseCallback callback, Boolean isEncrypt, String dataKEYMd5) {
        RequestMethod method = RequestMethod.POST;
        RequestMethod METHOD_GET = RequestMethod.GET;
        int connectionTimeOut = 0;
        int readTimeOut = 0;
        OutputStream out = null;
        int initTimeOut = SpUtils.getInt(context, "initTimeOut", 4);
        // Encrypted requests get fixed 5 s connect and 25 s read timeouts. Other requests split
        // the stored "initTimeOut" seconds, less SdkState.timeOffset, into two equal halves. For
        // example, 4 s with an offset of 0 gives 2000 ms each.
        if (isEncrypt) {
            connectionTimeOut = 5000;
            readTimeOut = 25000;
        } else {
            connectionTimeOut = Math.round((initTimeOut * 1000 - SdkState.timeOffset) / 2);
            readTimeOut = connectionTimeOut;
        }
        if (this.url.startsWith("https")) {
            HttpsURLConnection httpsURLConnection = null;
            try {
                httpsURLConnection = (HttpsURLConnection) new URL(this.url).openConnection();
                // The stored "ssl" value "2" is the only case that applies the extra SSL
                // configuration; the default "1" skips it.
                if ("2".equals(SpUtils.getString(this.context, "ssl", "1"))) {
                    applySslConfig(httpsURLConnection);
                }
                httpsURLConnection.setConnectTimeout(connectionTimeOut);
                httpsURLConnection.setReadTimeout(readTimeOut);
                addHttpsHeaders(httpsURLConnection);
                if (method == METHOD_GET) {
                    httpsURLConnection.setRequestMethod("GET");
                } else if (isEncrypt) {
                    httpsURLConnection.setRequestMethod("POST");
                    byte[] needEncrypt = buildJsonBody(param);
                    // The first 16 characters of the random secret are the encryption key and the
                    // rest is the IV. The first character of dataKEYMd5 goes in front of the
                    // Data-Key header, and the rest is decoded as the key that encrypts the
                    // secret. A dataKEYMd5 that is empty, or a secret shorter than 16 characters,
                    // throws here and ends in onError.
                    String secretKey = KeyUtils.randomKey();
                    String aesKey = secretKey.substring(0, 16);
                    String aesIV = secretKey.substring(16);
                    String aesR = dataKEYMd5.substring(1);
                    String aesRsign = dataKEYMd5.substring(0, 1);
                    String resultRsa = KeyCipher.encrypt(secretKey.getBytes(), KeyCipher.decodeKey(aesR));
                    byte[] aesByte = EncryptUtils.encrypt(needEncrypt, aesKey, aesIV);
                    httpsURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpsURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpsURLConnection.setRequestProperty("Data-Key", aesRsign + resultRsa);
                    httpsURLConnection.setRequestProperty("sdkVersion", "2.3.2.4");

                    // When encrypting the secret yields an empty string, the callback gets an
                    // empty body and nothing is written; finally still disconnects.
                    if (StringUtils.isEmpty(resultRsa)) {
                        callback.onBody(new byte[]{});
                        return;
                    }
                    out = httpsURLConnection.getOutputStream();
                    out.write(aesByte);
                } else {
                    httpsURLConnection.setRequestMethod("POST");
                    byte[] paramData = buildFormBody(param);
                    httpsURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    httpsURLConnection.setRequestProperty("Content-Length", Integer.toString(paramData.length));
                    out = httpsURLConnection.getOutputStream();
                    out.write(paramData);
                }
                // The callback reads the response inside the try, so its own exceptions also reach
                // onError.
                callback.onHttpsResponse(httpsURLConnection);
            } catch (Exception e) {
                callback.onError(e.toString(), e.getClass().getSimpleName());
            } finally {
                // Cleanup runs on every path, including the early return. Failures while closing
                // are only printed and never reach the callback.
                if (httpsURLConnection != null) {
                    try {
                        httpsURLConnection.disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (out != null) {
                    try {
                        out.flush();
                        out.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Same steps as the HTTPS branch, except that the "ssl" option is not consulted and
            // addHttpHeaders sets the headers.
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(this.url).openConnection();
                connection.setConnectTimeout(connectionTimeOut);
                connection.setReadTimeout(readTimeOut);
                addHttpHeaders(connection);
                if (method == METHOD_GET) {
                    connection.setRequestMethod("GET");
                } else if (isEncrypt) {
                    connection.setRequestMethod("POST");
                    byte[] needEncrypt = buildJsonBody(param);
                    String secretKey = KeyUtils.randomKey();
                    String aesKey = secretKey.substring(0, 16);
                    String aesIV = secretKey.substring(16);
                    String aesR = dataKEYMd5.substring(1);
                    String aesRsign = dataKEYMd5.substring(0, 1);
                    String resultRsa = KeyCipher.encrypt(secretKey.getBytes(), KeyCipher.decodeKey(aesR));
                    byte[] aesByte = EncryptUtils.encrypt(needEncrypt, aesKey, aesIV);
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Data-Key", aesRsign + resultRsa);
                    connection.setRequestProperty("sdkVersion", "2.3.2.4");
                    if (StringUtils.isEmpty(resultRsa)) {
                        callback.onBody(new byte[]{});
                        return;
                    }
                    out = connection.getOutputStream();
                    out.write(aesByte);
                } else {
                    connection.setRequestMethod("POST");
                    byte[] paramData = buildFormBody(param);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    connection.setRequestProperty("Content-Length", Integer.toString(paramData.length));
                    out = connection.getOutputStream();
                    out.write(paramData);
                }
                callback.onHttpResponse(connection);
            } catch (Exception e) {
                callback.onError(e.toString(), e.getClass().getSimpleName());
            } finally {
                if (connection != null) {
                    try {
                        connection.disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (out != null) {
                    try {
                        out.flush();
                        out.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
