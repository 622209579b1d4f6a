// Stand-in for OkGo (com.lzy.okgo.model.Response): the converted body and HTTP code a callback is handed
// (code -1 when no HTTP answer stands behind it, e.g. a result read from the app's own cache).
package com.lzy.okgo.model;

public class Response<T> {
    private T body;
    private int code = -1;
    private Throwable exception;

    public T body() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public int code() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Throwable getException() {
        return exception;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }
}
