/*
 * Holds one banner's image, title and link target; a plain Serializable holder whose getters
 * return the public fields unchanged.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;

/**
 * jump_status 1 opens url, any other value downloads it.
 */
public class BannerEntity implements Serializable {

    public String img;
    public String title;
    public String url;
    public int jump_status;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getJump_status() {
        return jump_status;
    }
}
