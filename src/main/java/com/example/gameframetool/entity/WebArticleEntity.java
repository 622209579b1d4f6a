package com.example.gameframetool.entity;

import java.io.Serializable;

/**
 * A page for Web2Activity: url is loaded when set, otherwise the HTML in content.
 */
public class WebArticleEntity implements Serializable {

    public String title;
    public String url;
    public String content;
    public boolean showAd;

    public WebArticleEntity(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public boolean isShowAd() {
        return showAd;
    }
}
