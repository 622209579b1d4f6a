/*
 * Holds two counters, today_video_count and day_max_times, plus an InfoBean of date_v, point,
 * trans_id and uid, all as serializable beans with public fields and plain accessors. No rule
 * links the counters here: a today_video_count above day_max_times is stored as given, and info
 * stays null until set.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;

public class LastAdPointEntity  implements Serializable {

    /**
     * day_max_times : 10
     * info : {"date_v":"2020-12-01","point":20,"trans_id":"bdfr_20201201_7781","uid":26}
     * today_video_count : 0
     */

    public int day_max_times;
    public InfoBean info;
    /**
     * Both counters are ints that read 0 when unset, so a record that was never filled reports a
     * zero count against a zero maximum.
     */
    public int today_video_count;

    public int getDay_max_times() {
        return day_max_times;
    }

    public InfoBean getInfo() {
        return info;
    }

    public int getToday_video_count() {
        return today_video_count;
    }

    public void setDay_max_times(int day_max_times) {
        this.day_max_times = day_max_times;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setToday_video_count(int today_video_count) {
        this.today_video_count = today_video_count;
    }

    /**
     * InfoBean implements Serializable, so a LastAdPointEntity can be Java-serialized
     * while info is non-null.
     */
    public static class InfoBean implements Serializable {
        /**
         * date_v : 2020-12-01
         * point : 20
         * trans_id : bdfr_20201201_7781
         * uid : 26
         */

        public String date_v;
        /**
         * point is an int here, while date_v and trans_id are Strings kept as given with no format
         * check.
         */
        public int point;
        public String trans_id;
        public int uid;

        public String getDate_v() {
            return date_v;
        }

        public int getPoint() {
            return point;
        }

        public String getTrans_id() {
            return trans_id;
        }

        public int getUid() {
            return uid;
        }

        public void setDate_v(String date_v) {
            this.date_v = date_v;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setTrans_id(String trans_id) {
            this.trans_id = trans_id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
