/*
 * Holds id, img, is_vip and ad_open as a serializable bean with public fields and plain accessors.
 * The three ints read 0 until set, and ad_open does not appear in the sample shown in the Javadoc.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;

public class SgCategoryListEntity implements Serializable {
    /**
     * id : 35
     * img : 图片地址
     * is_vip : 0
     */

    public int id;
    public String img;
    public int is_vip;
    public int ad_open;

    public int getAd_open() {
        return ad_open;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getIs_vip() {
        return is_vip;
    }


    public void setAd_open(int ad_open) {
        this.ad_open = ad_open;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }
}
