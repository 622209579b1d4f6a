/*
 * Holds an int code and a String mobile; code reads 0 until set, and mobile, being a String, keeps
 * any leading zeros or a plus sign.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;

public class SmsEntity implements Serializable {


    /**
     * code : 1000
     */

    public int code;
    public String mobile;



    public int getCode() {
        return code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
