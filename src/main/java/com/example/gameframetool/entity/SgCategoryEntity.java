/*
 * Holds one category entry: id, title and image, each returned unchanged by its getter.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;

public class SgCategoryEntity implements Serializable {

    public int id;
    public String title;
    public String img;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }
}
