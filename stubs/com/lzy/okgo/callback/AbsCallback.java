// Stand-in for OkGo (com.lzy.okgo.callback.AbsCallback): the request's callbacks, all run on the main thread:
// onStart, then onSuccess or onError, then onFinish; convertResponse runs on the network thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> implements Converter<T> {
    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        if (response.getException() != null) response.getException().printStackTrace();
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }
}
