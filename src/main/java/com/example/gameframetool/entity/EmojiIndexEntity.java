/*
 * The outer class declares no fields; its content is the nested List1Bean, one expression set.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;
import java.util.List;

public class EmojiIndexEntity implements Serializable {

    /**
     * One expression set: its cover img and the picture URLs in pic.
     */
    public static class List1Bean implements Serializable {

        public int id;
        public String title;
        public String img;
        public List<String> pic;
        /**
         * Has no setter, so a collect toggle has to write the public field directly; a list of pic
         * strings may be null when unset.
         */
        public int is_collect;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public List<String> getPic() {
            return pic;
        }

        public int getIs_collect() {
            return is_collect;
        }
    }
}
