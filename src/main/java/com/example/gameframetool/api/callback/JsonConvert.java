/*
 * Turns an OkHttp response body into a T, using a Type given to the constructor or, when none is
 * given, a subclass's type argument. A plain class goes to convertByClass, which returns String,
 * JSONObject and JSONArray straight from the body text and sends other classes to Gson.
 * Parameterized and other types go to convertByType, which uses Gson. A null body yields null.
 */
package com.example.gameframetool.api.callback;

import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>描述：json解析数据成javabean类
 */
public class JsonConvert<T> implements Converter<T> {

    public Type type;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(Response response) throws IOException, JSONException {

        // Without a given type this works only for a subclass such as new JsonConvert<Foo>(){}. A
        // plain JsonConvert fails the cast, because its superclass Object is not parameterized.
        if (type == null) {
            Type superclass = getClass().getGenericSuperclass();
            type = ((ParameterizedType)superclass).getActualTypeArguments()[0];
        }
        if (type instanceof ParameterizedType) {
            return convertByType(response, type);
        } else if (type instanceof Class) {
            return convertByClass(response, (Class<?>) type);
        } else {
            return convertByType(response, type);
        }
    }

    /** 解析普通类型 */
    public final T convertByClass(Response response, Class<?> classOfT) throws IOException, JSONException {
        if (classOfT == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        // These three read the whole body as text, while other classes are streamed by Gson and
        // the body is then closed.
        if (classOfT == String.class) return (T) body.string();
        if (classOfT == JSONObject.class) return (T) new JSONObject(body.string());
        if (classOfT == JSONArray.class) return (T) new JSONArray(body.string());
        Object data = Convert.GsonHolder.gson.fromJson(jsonReader, classOfT);
        response.body().close();
        return (T) data;
    }

    /** 解析格式 */
    public final T convertByType(Response response, Type typeOfT) {
        if (typeOfT == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        Object data = Convert.GsonHolder.gson.fromJson(jsonReader, typeOfT);
        response.body().close();
        return (T) data;
    }
}
