/*
 * Holds uid, real_name, id_card, is_auth and age as a serializable bean with public fields and
 * plain getter/setter pairs. Nothing is validated or derived, so age need not match id_card, and
 * id_card, being a String, keeps any leading zeros or letters.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;

public class IdentifyInfoEntity implements Serializable {

    public int uid;
    public String real_name;
    public String id_card;
    public int is_auth;
    public int age;

    public int getUid() {
        return uid;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getId_card() {
        return id_card;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public int getAge() {
        return age;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
