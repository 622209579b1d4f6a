/*
 * Adapts the OkGo request library to the update library's HttpManager interface, so update checks
 * and downloads run through OkGo. GET and POST calls build a request for the URL, hand over the
 * params map and forward only the response body string to the caller's Callback. Downloads use
 * OkGo's FileCallback to write to the given directory and file name, relaying start, progress,
 * finish and failure events to the update library's FileCallback. Every callback first runs the
 * OkGo superclass handler before notifying the caller.
 */
package com.example.gameframetool.update;

import androidx.annotation.NonNull;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.util.Map;

public class OkGoUpdateHttpUtil  implements HttpManager {

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        GetRequest getRequest = new GetRequest(url);
        getRequest.f(params);
        getRequest.a(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Every failure reaches the caller as the same fixed message; the response status
                // and any exception stay in the OkGo Response and are not passed on.
                callBack.onError("异常");
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Only the body string is forwarded; headers and status code are not.
                callBack.onResponse(response.body());
            }
        });
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        // Same flow as asyncGet but with a PostRequest; success and error handling are identical.
        PostRequest postRequest = new PostRequest(url);
        postRequest.f(params);
        postRequest.a(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onError("异常");
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onResponse(response.body());
            }
        });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final FileCallback callback) {
        new GetRequest(url)
                .a(new com.lzy.okgo.callback.FileCallback(path, fileName) {  //文件下载时，可以指定下载的文件目录和文件名
                    @Override
                    public void onSuccess(Response<File> response) {
                        // The body here is the File that OkGo's FileCallback wrote under the path
                        // and fileName given above.
                        callback.b(response.body());
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        callback.a(progress.f, progress.g);
                    }

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        callback.c();
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        // As with the string requests, any download failure is reported with one
                        // fixed message.
                        callback.onError("异常");
                    }
                });
    }
}
