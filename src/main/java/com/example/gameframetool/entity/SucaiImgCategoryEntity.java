/*
 * Holds a two-level category tree: one top category with id and title, and under it children that
 * carry only an id and title of their own. Children have no list beneath them, so the tree is
 * exactly two levels deep.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;
import java.util.List;

public class SucaiImgCategoryEntity implements Serializable {

    public int id;
    public String title;
    public List<ChildrenBean> children;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public static class ChildrenBean implements Serializable {

        public int id;
        public String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
