/*
 * Holds msg and point, both Strings; point therefore needs a parse before any arithmetic, and each
 * field stays null until set.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;

public class QiandaoEntity implements Serializable {


    /**
     * msg : 您获得了积分[+10]！
     * point : 10
     */

    public String msg;
    public String point;

    public String getMsg() {
        return msg;
    }

    public String getPoint() {
        return point;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPoint(String point) {
        this.point = point;
    }

}
