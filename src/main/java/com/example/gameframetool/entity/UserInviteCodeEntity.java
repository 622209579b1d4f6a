/*
 * Serializable holder for an invite code, its share link, an extra param string and a nested
 * NotesBean with two text fields and two counters. All fields are public, with matching getters
 * and setters that do no checks.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;

public class UserInviteCodeEntity implements Serializable {

    public String share_url;
    /**
     * Null until set, so reading desc or notice through it needs a null check first.
     */
    public NotesBean notes;
    public String param;
    public String code;

    public String getCode() {
        return code;
    }

    public NotesBean getNotes() {
        return notes;
    }

    public String getParam() {
        return param;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNotes(NotesBean notes) {
        this.notes = notes;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * Static nested and Serializable, which the outer object needs in order to serialize once
     * notes is set.
     */
    public static class NotesBean implements Serializable {

        /**
         * Like yaoqing, a primitive int that reads as 0 when no value was stored.
         */
        public int beiyaoqing;
        public String desc;
        public String notice;
        public int yaoqing;

        public int getBeiyaoqing() {
            return beiyaoqing;
        }

        public String getDesc() {
            return desc;
        }

        public String getNotice() {
            return notice;
        }

        public int getYaoqing() {
            return yaoqing;
        }

        public void setBeiyaoqing(int beiyaoqing) {
            this.beiyaoqing = beiyaoqing;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setYaoqing(int yaoqing) {
            this.yaoqing = yaoqing;
        }
    }
}
