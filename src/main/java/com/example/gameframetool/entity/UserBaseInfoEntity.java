/*
 * Groups a user's profile (UserInfoBean) with a follow flag and several counters in one
 * serializable data object. Every field is reachable both directly and through a getter and
 * setter, and nothing validates or derives values. Each count is whatever the setter or
 * deserializer stored, and it is 0 when nothing was stored.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;

public class UserBaseInfoEntity implements Serializable {

    /**
     * Null until set, so callers must check it before reaching the avatar, nickname or other
     * profile fields.
     */
    public UserInfoBean userInfo;
    /**
     * Kept as an int rather than a boolean, so any value the source sends is stored unchanged.
     */
    public int is_follow;
    public int pyq_count;
    public int fans_count;
    public int follow_count;
    public int zan_count;

    public int getFans_count() {
        return fans_count;
    }

    public int getFollow_count() {
        return follow_count;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public int getPyq_count() {
        return pyq_count;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public int getZan_count() {
        return zan_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public void setFollow_count(int follow_count) {
        this.follow_count = follow_count;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public void setPyq_count(int pyq_count) {
        this.pyq_count = pyq_count;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public void setZan_count(int zan_count) {
        this.zan_count = zan_count;
    }

    /**
     * Static nested and Serializable, so a UserBaseInfoEntity with a profile attached serializes
     * as a whole.
     */
    public static class UserInfoBean implements Serializable {

        /**
         * Primitive int, so a missing id reads as 0 rather than null.
         */
        public int id;
        public String avatar;
        public int sex;
        public String backimg;
        public String nickname;
        public String sign;

        public String getAvatar() {
            return avatar;
        }

        public String getBackimg() {
            return backimg;
        }

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }

        public String getSign() {
            return sign;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBackimg(String backimg) {
            this.backimg = backimg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
