/*
 * Holds one feed item: its author (uid, nickname, avatar), its title and description, and its
 * media as a cover image, a video_url and a pic list of image strings. type decides which of these
 * a screen uses, per the class comment.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An emoji bag of the feed. type 1 is a video, 14 a video saved as it is.
 */
public class EmobjibagEntity implements Serializable {

    public int id;
    public int type;
    public int uid;
    public String nickname;
    public String avatar;
    public String title;
    public String description;
    public String image;
    public String video_url;
    public List<String> pic;
    public int like_num;
    public int is_zan;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getVideo_url() {
        return video_url;
    }

    public List<String> getPic() {
        return pic;
    }

    public int getLike_num() {
        return like_num;
    }

    /**
     * like_num is the one field with a setter, so a list can change the count in place without
     * refetching the item; is_zan has none and keeps its loaded value unless the public field is
     * written.
     */
    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getIs_zan() {
        return is_zan;
    }
}
