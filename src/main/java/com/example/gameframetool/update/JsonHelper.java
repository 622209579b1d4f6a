/*
 * Wraps one shared Gson instance in two static parsers that turn a JSON string into an object of
 * the requested class or reflective Type, printing the stack trace and returning null whenever
 * parsing throws.
 */
package com.example.gameframetool.update;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonHelper {
    /**
     * Public and shared by both parsers, so replacing it changes how every call parses.
     */
    public static Gson gson = new Gson();

    /**
     * @param classOfT       这种参数不带泛型
     * @return  只能得到单一的类
     */
    public static <T> T fromGson(String json, Class<T> classOfT) {
        try {
            return gson.fromJson(json, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param classOfT  数组反序列化   有泛型如json里面许多list
     */
    public static <T> T fromGson(String json, Type classOfT) {
        try {
            return gson.fromJson(json, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }




}
