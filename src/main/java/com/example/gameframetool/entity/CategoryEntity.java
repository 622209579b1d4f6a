/*
 * Describes one category tab with its id, title, image and two server flags, plus the client-side
 * show flag.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;

/**
 * show is the client's own shown/hidden state of the tab; it is saved with the list.
 */
public class CategoryEntity implements Serializable {

    public int id;
    public String title;
    public String img;
    public int is_fixed;
    public int is_recommend;
    public boolean show;

    /**
     * Leaves show false, so a freshly built tab counts as hidden until setShow(true).
     */
    public CategoryEntity() {
    }

    /**
     * Builds a tab from a title alone; id stays 0, img null and show false.
     */
    public CategoryEntity(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public int getIs_fixed() {
        return is_fixed;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
