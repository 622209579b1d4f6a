/*
 * Pairs an image's url with a separate httpUrl; the constructor sets only url, so httpUrl stays
 * null until setHttpUrl is called.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;

public class UpdateImageEntity implements Serializable {

    public String url;
    public String httpUrl;

    public UpdateImageEntity(String url) {
        this.url = url;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
