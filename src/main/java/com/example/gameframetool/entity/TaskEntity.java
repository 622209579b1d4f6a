/*
 * Holds a point count and a list of task entries as one serializable data object, with plain
 * getters and setters for every field and no checks in any of them. Each ListBean carries the
 * text, link, image and status fields of one entry, and both classes implement Serializable so the
 * whole object can be passed between Android components.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;
import java.util.List;

public class TaskEntity implements Serializable {

    /**
     * Public, so callers can read and write it directly as well as through the accessors; both
     * ways give the same value.
     */
    public int my_point;
    /**
     * Stays null until setList is called or a deserializer fills it, so code iterating it must
     * handle null.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public int getMy_point() {
        return my_point;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMy_point(int my_point) {
        this.my_point = my_point;
    }

    /**
     * Static nested, so it can be created without an enclosing TaskEntity, and Serializable, which
     * is required for a TaskEntity with a non-empty list to serialize.
     */
    public static class ListBean implements Serializable {

        public String title;
        public String desc;
        public String todo;
        public String url;
        public String note;
        /**
         * Primitive int, so an entry with no stored value reads as 0; the code itself gives its
         * values no meaning.
         */
        public int click_status;
        public String img;
        public String mes;

        public int getClick_status() {
            return click_status;
        }

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public String getMes() {
            return mes;
        }

        public String getNote() {
            return note;
        }

        public String getTitle() {
            return title;
        }

        public String getTodo() {
            return todo;
        }

        public String getUrl() {
            return url;
        }

        public void setClick_status(int click_status) {
            this.click_status = click_status;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setMes(String mes) {
            this.mes = mes;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTodo(String todo) {
            this.todo = todo;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
