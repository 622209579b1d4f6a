// Stand-in for OkGo (com.lzy.okgo.request.base.Request): a request built up with params (f), headers (e) and
// multipart files (i), sent through OkHttp by a(callback). d is the request's tag.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

public abstract class Request<T, R extends Request> {
    /**
     * A single plain OkHttpClient serves every request here, unlike OkGo, where requests use the
     * client configured through OkGo with its timeouts and interceptors.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final String url;
    public Object d;
    public HttpParams i = new HttpParams();
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    private final okhttp3.Headers.Builder headers = new okhttp3.Headers.Builder();

    public Request(String url) {
        this.url = url;
    }

    public R f(Map<String, String> params) {
        if (params != null) this.params.putAll(params);
        return (R) this;
    }

    public R e(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder build();

    /**
     * Sends once, with no cache mode and no retries, unlike OkGo, which applies the request's
     * cache mode and retry count.
     */
    public void a(AbsCallback<T> callback) {
        runOnMain(() -> callback.onStart(this));
        okhttp3.Request request;
        try {
            request = build().headers(headers.build()).tag(d).build();
        } catch (RuntimeException e) {
            finish(callback, null, -1, e);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(callback, null, -1, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try (okhttp3.Response closing = raw) {
                    if (!raw.isSuccessful()) finish(callback, null, raw.code(), new IOException("HTTP " + raw.code()));
                    else finish(callback, callback.convertResponse(raw), raw.code(), null);
                } catch (Throwable t) {
                    finish(callback, null, raw.code(), t);
                }
            }
        });
    }

    private void finish(AbsCallback<T> callback, T body, int code, Throwable error) {
        Response<T> response = new Response<>();
        response.setBody(body);
        response.setCode(code);
        response.setException(error);
        runOnMain(() -> {
            if (error == null) callback.onSuccess(response);
            else callback.onError(response);
            callback.onFinish();
        });
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }
}
