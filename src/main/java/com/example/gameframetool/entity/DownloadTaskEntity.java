/*
 * Holds one download task: what to display (title, desc, img), where to fetch and view the app,
 * its package, whether it is done and the points it pays. It is a plain Serializable holder; each
 * getter returns its public field unchanged and nothing is initialized, so unset strings are null.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;

/**
 * An app to download for points. url is the apk, web_url its page, app_name its package.
 */
public class DownloadTaskEntity implements Serializable {

    public int id;
    public String title;
    public String desc;
    public String img;
    public String url;
    public String web_url;
    public String app_name;
    public int is_down;
    public int point;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getWeb_url() {
        return web_url;
    }

    public String getApp_name() {
        return app_name;
    }

    public int getIs_down() {
        return is_down;
    }

    public int getPoint() {
        return point;
    }
}
