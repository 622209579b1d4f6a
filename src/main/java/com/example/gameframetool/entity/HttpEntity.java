package com.example.gameframetool.entity;

import java.io.Serializable;

/**
 * The server's envelope: code "200" means success, status 420 an expired token, 421 an invalid one.
 * localData is set on the client to the time the response was first checked.
 */
public class HttpEntity<T> implements Serializable {

    public String code;
    public int status;
    public String msg;
    public T data;
    public long localData;

    public String getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public long getLocalData() {
        return localData;
    }

    public void setLocalData(long localData) {
        this.localData = localData;
    }
}
