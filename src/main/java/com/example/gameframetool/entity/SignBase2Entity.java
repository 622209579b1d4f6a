/*
 * Holds a top-level record of now_date, is_today_qiandao, days, total_point, is_double_sign and
 * now_time, plus a QiandaoBaseinfoBean whose days_json is a list of DaysJsonBean, each of which
 * can carry a list of ShipinArrBean items. All four types are serializable beans with public
 * fields and plain accessors. No getter creates a missing list or object, so qiandao_baseinfo,
 * days_json and shipinArr read as null when absent. Point amounts mix types: total_point and
 * QiandaoBaseinfoBean.point are Strings, while day_point and ShipinArrBean.point are ints, so
 * summing across them needs a parse.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SignBase2Entity implements Serializable {


    /**
     * now_date : 2021-01-25
     * is_today_qiandao : 0
     * days : 1
     * total_point : 3
     * is_double_sign : 0
     * now_time : 1611546145
     */

    public QiandaoBaseinfoBean qiandao_baseinfo;
    /**
     * now_date is a String and now_time a long, and nothing here keeps the two consistent with
     * each other.
     */
    public String now_date;
    public int is_today_qiandao;
    /**
     * days and is_today_qiandao are ints that read 0 when unset, so an empty record cannot be told
     * apart from an explicit 0.
     */
    public int days;
    public String total_point;
    public int is_double_sign;
    public long now_time;

    public QiandaoBaseinfoBean getQiandao_baseinfo() {
        return qiandao_baseinfo;
    }

    public String getNow_date() {
        return now_date;
    }

    public int getIs_today_qiandao() {
        return is_today_qiandao;
    }

    public int getDays() {
        return days;
    }

    public String getTotal_point() {
        return total_point;
    }

    public int getIs_double_sign() {
        return is_double_sign;
    }

    public long getNow_time() {
        return now_time;
    }

    public void setQiandao_baseinfo(QiandaoBaseinfoBean qiandao_baseinfo) {
        this.qiandao_baseinfo = qiandao_baseinfo;
    }

    public void setNow_date(String now_date) {
        this.now_date = now_date;
    }

    public void setIs_today_qiandao(int is_today_qiandao) {
        this.is_today_qiandao = is_today_qiandao;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setTotal_point(String total_point) {
        this.total_point = total_point;
    }

    public void setIs_double_sign(int is_double_sign) {
        this.is_double_sign = is_double_sign;
    }

    public void setNow_time(long now_time) {
        this.now_time = now_time;
    }

    /**
     * Every field is read as supplied, and getDays_json can return null, so code that iterates it
     * needs a null check first.
     */
    public static class QiandaoBaseinfoBean implements Serializable{
        /**
         * content : 签到奖励不为零天天签到
         */

        public String content;
        /**
         * Nothing checks that the day values in this list are sorted, contiguous or unique.
         */
        public List<DaysJsonBean> days_json;
        public String point;

        public String getContent() {
            return content;
        }

        public List<DaysJsonBean> getDays_json() {
            return days_json;
        }

        public String getPoint() {
            return point;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDays_json(List<DaysJsonBean> days_json) {
            this.days_json = days_json;
        }

        public void setPoint(String point) {
            this.point = point;
        }


    }

    /**
     * One entry of days_json; its ints default to 0, so an entry with is_get and type unset reads
     * as 0 for both.
     */
    public static class DaysJsonBean implements Serializable{
        /**
         * day : 1
         * day_point : 3
         * is_get : 1
         * timetext : 点击领取
         * type : 0
         */

        public int day;
        public int day_point;
        public int is_get;//已获得奖励
        public String timetext;
        public int type;//宝箱
        /**
         * Typed as ArrayList, so setShipinArr accepts only an ArrayList, and the field is null
         * when absent.
         */
        public ArrayList<ShipinArrBean> shipinArr;


        public int getDay() {
            return day;
        }

        public int getDay_point() {
            return day_point;
        }

        public int getIs_get() {
            return is_get;
        }

        public ArrayList<ShipinArrBean> getShipinArr() {
            return shipinArr;
        }

        public String getTimetext() {
            return timetext;
        }

        public int getType() {
            return type;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setDay_point(int day_point) {
            this.day_point = day_point;
        }

        public void setIs_get(int is_get) {
            this.is_get = is_get;
        }

        public void setShipinArr(ArrayList<ShipinArrBean> shipinArr) {
            this.shipinArr = shipinArr;
        }

        public void setTimetext(String timetext) {
            this.timetext = timetext;
        }

        public void setType(int type) {
            this.type = type;
        }
    }


    /**
     * Carries img alongside the sample's id, title and point, and none of these fields is required
     * or checked.
     */
    public static class ShipinArrBean implements Serializable{
        /**
         * id : 4
         * title : 勇敢向未来
         * point : 5
         */

        public int id;
        public String title;
        public String img;
        public int point;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public int getPoint() {
            return point;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setPoint(int point) {
            this.point = point;
        }
    }
}
