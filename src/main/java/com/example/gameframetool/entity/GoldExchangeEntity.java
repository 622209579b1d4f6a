/*
 * Holds a balance, my_point, and under desc.jifen a list of items each with its own point price.
 * The list sits one level down, so reaching it takes getDesc().getJifen(); neither is initialized,
 * so either can be null and both need checking before iterating.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;
import java.util.List;

public class GoldExchangeEntity implements Serializable {

    public DescBean desc;
    public int my_point;

    public DescBean getDesc() {
        return desc;
    }

    public int getMy_point() {
        return my_point;
    }

    public static class DescBean implements Serializable {

        public List<JifenBean> jifen;

        public List<JifenBean> getJifen() {
            return jifen;
        }

        /**
         * An item that point points buy.
         */
        public static class JifenBean implements Serializable {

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
        }
    }
}
