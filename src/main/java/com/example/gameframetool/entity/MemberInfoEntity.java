/*
 * Holds a member's id, nickname, avatar and VIP fields; birthday is stored but has no getter, so
 * it is read only through the public field.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;

/**
 * VIP when vip_status is above 0 and vip_time is not null.
 */
public class MemberInfoEntity implements Serializable {

    public int id;
    public String nickname;
    public String avatar;
    public int vip_status;
    public String vip_time;
    public String birthday;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getVip_status() {
        return vip_status;
    }

    public String getVip_time() {
        return vip_time;
    }
}
