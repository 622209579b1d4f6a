/*
 * The outer class declares no fields; its content is PicBean, one sticker with an image and two
 * access flags.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;

public class SucaiImgContentEntity implements Serializable {

    /**
     * A sticker. is_vip 1 needs VIP; ad_open 1 means a reward ad has unlocked it.
     */
    public static class PicBean implements Serializable {

        public int id;
        public String img;
        public int is_vip;
        public int ad_open;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getAd_open() {
            return ad_open;
        }

        /**
         * ad_open alone has a setter, so after a reward ad the sticker can be marked unlocked in
         * place; is_vip keeps its loaded value.
         */
        public void setAd_open(int ad_open) {
            this.ad_open = ad_open;
        }
    }
}
