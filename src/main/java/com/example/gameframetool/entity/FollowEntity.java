/*
 * Pairs one user's info with an is_follow flag; setIs_follow lets a list change that flag in place
 * without reloading.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;

public class FollowEntity implements Serializable {

    public UserBaseInfoEntity.UserInfoBean fansUserInfo;
    public int is_follow;

    public UserBaseInfoEntity.UserInfoBean getFansUserInfo() {
        return fansUserInfo;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
