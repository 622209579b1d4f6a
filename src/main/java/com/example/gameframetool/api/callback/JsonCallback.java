/*
 * Base request callback that reads its response type from a subclass's type argument, parses the
 * body through JsonConvert and hands accepted results to the subclass's myOnSuccess. onSuccess
 * accepts only the codes 200 and -1 and sends every other response, or any exception from
 * myOnSuccess, to onError. isErr checks a parsed HttpEntity; on status 420 it fetches a new token
 * and passes this callback to the request stored by setPostRequest. When key is set, saveObj and
 * getCache store and replay bodies in LocalDb under "http_" plus key.
 */
package com.example.gameframetool.api.callback;

import android.content.Context;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.LoginEntity;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.ToastTool;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Date;

import okhttp3.Response;

import org.json.JSONException;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    /**
     * Full response type taken from the subclass's type argument, or Object.class when none can be
     * read.
     */
    public Type type;
    /**
     * The first type argument of type, e.g. LoginEntity when type is HttpEntity<LoginEntity>. It
     * is Object.class when type is a plain class such as String.
     */
    public Type dataType;
    // 本地缓存
    public String key;
    /**
     * Request that isErr acts on again after a token refresh. It must be set through
     * setPostRequest before a 420 response arrives.
     */
    public PostRequest postRequest;

    public JsonCallback() {
        if (type == null) {
            // getClass() is the concrete subclass, so its direct superclass's first argument is
            // used. For new DialogCallback<HttpEntity<LoginEntity>>(ctx){...} that argument is
            // HttpEntity<LoginEntity>.
            Type genType = getClass().getGenericSuperclass();

            if (genType instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) genType;
                Type[] types = parameterizedType.getActualTypeArguments();
                if (types != null && types.length > 0) {
                    type = types[0];
                } else {
                    type = Object.class;
                }
            } else {
                type = Object.class;
            }
            if (type instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) type;
                Type[] types = parameterizedType.getActualTypeArguments();
                if (types != null && types.length > 0) {
                    dataType = types[0];
                } else {
                    dataType = Object.class;
                }
            } else {
                dataType = Object.class;
            }
        }
    }

    @Override
    public T convertResponse(Response response) throws IOException, JSONException {
        // Parsing goes to JsonConvert with the constructor's type, so Object.class is parsed by
        // Gson into general maps, lists and primitives.
        JsonConvert<T> convert = new JsonConvert<T>(type);
        T data;
        if (type == Object.class) {
            String responseStr = new String(response.peekBody(Long.MAX_VALUE).bytes(), "utf-8").trim();
        }
        try{
            data = convert.convertResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
            data = convert.convertResponse(response);
        }
        return data;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }

    @Override
    public final void onSuccess(com.lzy.okgo.model.Response<T> response) {
        try {
            // Only 200 and -1 pass. A Response built by onSuccess(Object) from cached data has no
            // raw HTTP response, which the library reports as code -1.
            if (response.code() == -1 || response.code() == 200) {
                try{
                    myOnSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception from myOnSuccess is reported through onError with the same
                    // response, so subclasses handle a single failure path.
                    onError(response);
                }
            } else {
                onError(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
    }

    /**
     * Returns false only when the code string equals "200". Every other case returns true after
     * its side effect, including status 420 while the refresh is still pending. info must not be
     * null.
     */
    public boolean isErr(HttpEntity info, Context context) {
        // A zero localData is set to the current time in milliseconds, and a value that is already
        // set is kept.
        if (info.getLocalData() == 0) info.setLocalData(new Date().getTime());

        if ("200".equals(info.getCode())) {
            return false;
        } else if (info.getStatus() == 421) {
            try {
                // On 421 the stored token is blanked and two cached entries are cleared. Their
                // names follow the "http_" plus key form that saveObj uses.
                LocalDb.getInstance().setToken("");
                LocalDb.getInstance().clearSaved(null, "http_memberInfo");
                LocalDb.getInstance().clearSaved(null, "http_myUserBaseInfo");
            } catch (Exception e) {
                e.printStackTrace();
            }

            ToastTool.show(context, info.getMsg());
        }else if (info.getStatus() == 420) {
            // The refresh request is sent with an empty map, and its own callback runs isErr on
            // the reply, so a failed refresh falls under the same status rules.
            Api.getInstance().postRequest(UrlCenter.getInstance().refreshTokenPath, new MyMap(), new JsonCallback<HttpEntity<LoginEntity>>() {
                @Override
                public void myOnSuccess(com.lzy.okgo.model.Response<HttpEntity<LoginEntity>> response) {
                    if (isErr(response.body(), context)) return;
                    // get new token
                    LocalDb.getInstance().setToken(response.body().getData().getToken());

                    // do last request
                    Request pr = JsonCallback.this.getPostRequest();
                    pr.e("authToken", "Bearer " + LocalDb.getInstance().getToken());
                    pr.a(JsonCallback.this);
                }
            });
        } else {
            ToastTool.show(context, info.getMsg());
        }
        return true;
    }

    /**
     * Called from onSuccess for accepted responses only; anything thrown here sends the response
     * to onError.
     */
    public abstract void myOnSuccess(com.lzy.okgo.model.Response<T> response);

    /* 本地缓存 */
    public void saveObj(Object obj) {
        // Does nothing without a key. Storage errors are printed and then dropped.
        if (key == null) return;

        try {
            LocalDb.getInstance().saveObject(obj, "http_" + key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the response body, or null when the response itself is null.
     */
    public void saveObj(com.lzy.okgo.model.Response response) {
        try {
            if (response == null) {
                saveObj((Object) null);
            } else {
                saveObj(response.body());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getCache() {
        try {
            if (key == null) return;

            Object obj = LocalDb.getInstance().readObject("http_" + key);
            // key is cleared before delivery, so saveObj calls made while the cached result is
            // handled, and any second getCache call, do nothing until key is set again.
            key = null;
            if (obj != null) {
                onSuccess(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the object in a library Response with no raw response and delivers it through
     * onSuccess. The cast to T is unchecked, so a cached object of the wrong type fails only when
     * myOnSuccess uses it, and that exception then reaches onError.
     */
    public void onSuccess(Object obj) {
        com.lzy.okgo.model.Response<T> res = new com.lzy.okgo.model.Response<>();
        res.setBody((T)obj);
        onSuccess(res);
    }

    public PostRequest getPostRequest() {
        return postRequest;
    }

    public void setPostRequest(PostRequest postRequest) {
        this.postRequest = postRequest;
    }
}
