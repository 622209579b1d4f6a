/*
 * Holds a list of children, each an item with id, title, desc, a cover img and a pic list of
 * further image strings. The outer class has nothing but that list, which stays null unless set,
 * so callers check it before iterating.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;
import java.util.List;

public class SpecialContentListEntity implements Serializable {

    public List<ChildrenBean> children;

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public static class ChildrenBean implements Serializable {

        public int id;
        public String title;
        public String desc;
        public String img;
        public List<String> pic;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public List<String> getPic() {
            return pic;
        }
    }
}
