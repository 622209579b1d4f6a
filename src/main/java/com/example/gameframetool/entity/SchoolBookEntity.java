/*
 * Holds a flat serializable record of 26 public fields, 24 of them Strings and two ints,
 * action_code and status, each with a getter and a setter that only read or write it. Nothing is
 * parsed, checked or derived here, so fields named for times, prices, sizes and links are carried
 * as text. Any conversion falls to the code that reads them.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;

public class SchoolBookEntity implements Serializable {

    /**
     * One of the two int fields; an unset value reads as 0, which cannot be told apart from an
     * explicit 0.
     */
    public int action_code;
    public String author;
    public String book_name;
    public String book_url;
    public String content;
    /**
     * create_time and update_time are unparsed Strings, so comparing two records by them is only a
     * text comparison.
     */
    public String create_time;
    public String description;
    public String free_time;
    public String h5_url;
    /**
     * id is a String here, unlike the int ids elsewhere in this package such as HomeEntity.id. It
     * therefore needs equals rather than == and is null, not 0, when unset.
     */
    public String id;
    /**
     * image and image_x are independent, and neither getter falls back to the other when one of
     * them is null.
     */
    public String image;
    public String image_x;
    public String nex_chapter;
    /**
     * Held as text with no numeric check, so any arithmetic on it needs a parse that this class
     * never does.
     */
    public String original_price;
    public String share;
    /**
     * Like action_code, this field reads 0 when unset.
     */
    public int status;
    public String tab;
    public String title;
    public String update_time;
    /**
     * The wechat_* and wx* Strings are set one by one with no link kept between them, so updating
     * one leaves the rest as they were.
     */
    public String wechat_id;
    public String wechat_keyword;
    public String wechat_name;
    public String wechat_title;
    /**
     * word_size is a String, so sorting or summing by it needs a conversion first.
     */
    public String word_size;
    public String wx_follow;
    public String wxoa;

    public int getAction_code() {
        return action_code;
    }

    public String getAuthor() {
        return author;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getBook_url() {
        return book_url;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDescription() {
        return description;
    }

    public String getFree_time() {
        return free_time;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImage_x() {
        return image_x;
    }

    public String getNex_chapter() {
        return nex_chapter;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getShare() {
        return share;
    }

    public int getStatus() {
        return status;
    }

    public String getTab() {
        return tab;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getWechat_id() {
        return wechat_id;
    }

    public String getWechat_keyword() {
        return wechat_keyword;
    }

    public String getWechat_name() {
        return wechat_name;
    }

    public String getWechat_title() {
        return wechat_title;
    }

    public String getWord_size() {
        return word_size;
    }

    public String getWx_follow() {
        return wx_follow;
    }

    public String getWxoa() {
        return wxoa;
    }

    public void setAction_code(int action_code) {
        this.action_code = action_code;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setBook_url(String book_url) {
        this.book_url = book_url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFree_time(String free_time) {
        this.free_time = free_time;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImage_x(String image_x) {
        this.image_x = image_x;
    }

    public void setNex_chapter(String nex_chapter) {
        this.nex_chapter = nex_chapter;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setWechat_id(String wechat_id) {
        this.wechat_id = wechat_id;
    }

    public void setWechat_keyword(String wechat_keyword) {
        this.wechat_keyword = wechat_keyword;
    }

    public void setWechat_name(String wechat_name) {
        this.wechat_name = wechat_name;
    }

    public void setWechat_title(String wechat_title) {
        this.wechat_title = wechat_title;
    }

    public void setWord_size(String word_size) {
        this.word_size = word_size;
    }

    public void setWx_follow(String wx_follow) {
        this.wx_follow = wx_follow;
    }

    public void setWxoa(String wxoa) {
        this.wxoa = wxoa;
    }
}
