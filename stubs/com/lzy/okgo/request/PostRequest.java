// Stand-in for OkGo (com.lzy.okgo.request.PostRequest): a POST of the params as a form, or as multipart
// form data with the files in i.b_4 when there are any.
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder build() {
        // Only form or multipart bodies are built here; OkGo can also send a string, JSON or bytes
        // set on the request and can force multipart.
        RequestBody body;
        if (i.b_4.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : params.entrySet()) form.add(p.getKey(), p.getValue() == null ? "" : p.getValue());
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> p : params.entrySet()) multi.addFormDataPart(p.getKey(), p.getValue() == null ? "" : p.getValue());
            for (Map.Entry<String, List<HttpParams.FileWrapper>> files : i.b_4.entrySet())
                for (HttpParams.FileWrapper w : files.getValue())
                    multi.addFormDataPart(files.getKey(), w.fileName, RequestBody.create(w.contentType, w.file));
            body = multi.build();
        }
        return new okhttp3.Request.Builder().url(url).post(body);
    }
}
