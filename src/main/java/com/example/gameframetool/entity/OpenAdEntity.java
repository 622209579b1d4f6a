package com.example.gameframetool.entity;

import java.io.Serializable;

/**
 * The open-screen image, shown for second seconds; url opens on a tap.
 */
public class OpenAdEntity implements Serializable {

    public String img;
    public String url;
    public int second;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public int getSecond() {
        return second;
    }
}
