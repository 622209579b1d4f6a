/*
 * Holds a bundle of settings: an AdManageEntity, an AppmodelBean of seven int flags, a JifenBean
 * wrapping a BaseBean of two String values, a list of JubaoReasonBean id/title pairs and two kefu
 * strings. Each nested type declared here implements Serializable and exposes public fields with
 * plain accessors. getAppmodel is the only getter that substitutes a default, so every other
 * nested object or list reads as null when the source left it out.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;
import java.util.List;

public class InitEntity implements Serializable {


    /**
     * appmodel : {"biu_expression":2,"community":2,"find":0,"forget_pwd":2,"fulixiazai":2,"home":2,"task":2}
     * jifen : {"base":{"emoji_need_point":"10","moment_put_point":"10"}}
     * jubao_reason : [{"id":2,"title":"标签/内容分类错误"},{"id":3,"title":"侵犯我的权益"},{"id":4,"title":"虚假消息或谣言"},{"id":7,"title":"尽管是骗人的..."}]
     */

    public AdManageEntity advertisement;
    /**
     * getAppmodel stores and returns a new AppmodelBean when this is null, so a missing appmodel
     * reads exactly like one with all seven flags at 0, and callers cannot tell the two apart.
     */
    public AppmodelBean appmodel;
    /**
     * No default is created for this field, so reaching emoji_need_point means passing two links
     * that may be null: first jifen, then its base.
     */
    public JifenBean jifen;
    /**
     * Returned as is by getJubao_reason, so it may be null, and nothing here sorts or deduplicates
     * its entries.
     */
    public List<JubaoReasonBean> jubao_reason;
    public String kefu_qq;
    public String kefu_time;

    public AdManageEntity getAdvertisement() {
        return advertisement;
    }

    public AppmodelBean getAppmodel() {
        if(appmodel==null)appmodel=new AppmodelBean();
        return appmodel;
    }

    public JifenBean getJifen() {
        return jifen;
    }

    public List<JubaoReasonBean> getJubao_reason() {
        return jubao_reason;
    }

    public String getKefu_qq() {
        return kefu_qq;
    }

    public String getKefu_time() {
        return kefu_time;
    }

    public void setAdvertisement(AdManageEntity advertisement) {
        this.advertisement = advertisement;
    }

    public void setAppmodel(AppmodelBean appmodel) {
        this.appmodel = appmodel;
    }

    public void setJifen(JifenBean jifen) {
        this.jifen = jifen;
    }

    public void setJubao_reason(List<JubaoReasonBean> jubao_reason) {
        this.jubao_reason = jubao_reason;
    }

    public void setKefu_qq(String kefu_qq) {
        this.kefu_qq = kefu_qq;
    }

    public void setKefu_time(String kefu_time) {
        this.kefu_time = kefu_time;
    }


    /**
     * Each flag is an int with no range check, and a fresh instance, such as the one getAppmodel
     * creates, has every flag at 0.
     */
    public static class AppmodelBean implements Serializable{
        /**
         * biu_expression : 2
         * community : 2
         * find : 0
         * forget_pwd : 2
         * fulixiazai : 2
         * home : 2
         * task : 2
         */

        public int biu_expression;//表情
        public int community;//社区
        public int find;//我的
        public int forget_pwd;//忘记密码
        public int fulixiazai;//福利下载
        public int home;//首页
        public int task;//任务

        public int getBiu_expression() {
            return biu_expression;
        }

        public int getCommunity() {
            return community;
        }

        public int getFind() {
            return find;
        }

        public int getForget_pwd() {
            return forget_pwd;
        }

        public int getFulixiazai() {
            return fulixiazai;
        }

        public int getHome() {
            return home;
        }

        public int getTask() {
            return task;
        }

        public void setBiu_expression(int biu_expression) {
            this.biu_expression = biu_expression;
        }

        public void setCommunity(int community) {
            this.community = community;
        }

        public void setFind(int find) {
            this.find = find;
        }

        public void setForget_pwd(int forget_pwd) {
            this.forget_pwd = forget_pwd;
        }

        public void setFulixiazai(int fulixiazai) {
            this.fulixiazai = fulixiazai;
        }

        public void setHome(int home) {
            this.home = home;
        }

        public void setTask(int task) {
            this.task = task;
        }
    }

    /**
     * Wraps a single BaseBean and creates nothing lazily, so getBase returns null when base was
     * never set.
     */
    public static class JifenBean implements Serializable{
        /**
         * base : {"emoji_need_point":"10","moment_put_point":"10"}
         */

        public BaseBean base;

        public BaseBean getBase() {
            return base;
        }

        public void setBase(BaseBean base) {
            this.base = base;
        }

        /**
         * Both values are Strings, quoted in the sample above, so any arithmetic on them needs a
         * parse first, and nothing here checks that they are numeric.
         */
        public static class BaseBean implements Serializable{
            /**
             * emoji_need_point : 10
             * moment_put_point : 10
             */

            public String emoji_need_point;
            public String moment_put_point;

            public String getEmoji_need_point() {
                return emoji_need_point;
            }

            public String getMoment_put_point() {
                return moment_put_point;
            }

            public void setEmoji_need_point(String emoji_need_point) {
                this.emoji_need_point = emoji_need_point;
            }

            public void setMoment_put_point(String moment_put_point) {
                this.moment_put_point = moment_put_point;
            }
        }
    }

    /**
     * Pairs an int id with a title; an id of 0 may be unset or an explicit 0, and the bean cannot
     * tell which.
     */
    public static class JubaoReasonBean implements Serializable{
        /**
         * id : 2
         * title : 标签/内容分类错误
         */

        public int id;
        public String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
