/*
 * Holds one entry's text, media links, counters and flags as a serializable bean with public
 * fields and getter/setter pairs, plus two nested serializable types: ZanListBean, a uid with a
 * nickname, and CommentBean, which reuses ZanListBean as its userInfo. The zan total is kept in
 * two fields, zan_count and zan_list_count, and both getters report the larger of the two.
 * zanlistAddMy and zanlistDelMy edit zan_list and those counts in place. They use the member
 * record cached in LocalDb under "http_memberInfo" and reach the list through getZan_list, which
 * first replaces a null list with an empty one.
 */
package com.example.gameframetool.entity;

import com.example.gameframetool.db.LocalDb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeEntity implements Serializable {

    public int id;
    public int uid;
    public String title;

    public String content;
    public int type;
    public int zan_count;
    public int zan_list_count;//点赞总数
    public int comment_count;
    public int share_count;
    public int category_id;
    public int sort;
    public String c_time;
    public int status;
    public String avatar;
    public String nickname;
    public String date_v;
    public String timeago;
    public int is_collect;
    public int is_zan;
    public int zan_num;

    public String getStatus_note() {
        return status_note;
    }

    public int getComment_count() {
        return comment_count;
    }

    public String status_note;

    public String img;
    public String video_img;
    public String video_url;
    public int  is_recommend;
    public List<String> pic;

    public List<CommentBean> comment;//储存评论
    public List<ZanListBean> zan_list;//点赞列表


    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    /**
     * Picks the larger field, so with zan_count 7 and zan_list_count 9 this returns 9.
     * getZan_list_count computes the same maximum, so the two getters agree whichever field was
     * written last.
     */
    public int getZan_count() {
        //zan_list_count 与 zan_count 取最大的
        return zan_list_count>zan_count?zan_list_count:zan_count;
    }

    public int getZan_list_count() {
        //zan_count 与 zan_list_count 取最大的
        return zan_count>zan_list_count?zan_count:zan_list_count;
    }

    public int getCategory_id() {
        return category_id;
    }

    public int getSort() {
        return sort;
    }

    public String getC_time() {
        return c_time;
    }

    public int getStatus() {
        return status;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDate_v() {
        return date_v;
    }

    public String getTimeago() {
        return timeago;
    }


    public int getIs_zan() {
        return is_zan;
    }

    public int getZan_num() {
        return zan_num;
    }

    public int getShare_count() {
        return share_count;
    }

    public String getNickname() {
        return nickname;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public String getImg() {
        return img;
    }

    public String getVideo_img() {
        return video_img;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public List<String> getPic() {
        return pic;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public String getVideo_url() {
        return video_url;
    }

    public int collect_num;
    public int is_like;


    /**
     * When comment is null, stores a new empty ArrayList and returns that same list, so items
     * added to the result stay on this object and later getter calls see them.
     */
    public List<CommentBean> getComment() {
        if(comment==null)comment=new ArrayList<>();
        return comment;
    }

    /**
     * Creates zan_list lazily in the same way, though code that reads the public field directly
     * can still see null.
     */
    public List<ZanListBean> getZan_list() {
        if(zan_list==null)zan_list=new ArrayList<>();
        return zan_list;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Writes only zan_count, so a lower value has no visible effect while zan_list_count is
     * higher: zan_count 2 with zan_list_count 5 still reads 5 from both getters.
     */
    public void setZan_count(int zan_count) {
        this.zan_count = zan_count;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setC_time(String c_time) {
        this.c_time = c_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDate_v(String date_v) {
        this.date_v = date_v;
    }

    public void setTimeago(String timeago) {
        this.timeago = timeago;
    }

    public void setIs_zan(int is_zan) {
        this.is_zan = is_zan;
    }

    public void setZan_list_count(int zan_list_count) {
        this.zan_list_count = zan_list_count;
    }

    public void setZan_num(int zan_num) {
        this.zan_num = zan_num;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    /**
     * Also forces is_unlike to -2, while setIs_unlike forces is_like to 2, so only the later of
     * the two calls keeps its argument: setIs_like(1) then setIs_unlike(0) leaves is_like 2 and
     * is_unlike 0.
     */
    public void setIs_like(int is_like) {
        this.is_like = is_like;
        is_unlike=-2;
    }

    public void setIs_unlike(int is_unlike) {
        this.is_unlike = is_unlike;
        is_like=2;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    public void setPic(List<String> pic) {
        this.pic = pic;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getIs_unlike() {
        return is_unlike;
    }

    public void setZan_list(List<ZanListBean> zan_list) {
        this.zan_list = zan_list;
    }

    public int is_unlike;

    /**
     * Has only the two-argument constructor, and serves both as each zan_list entry and as the
     * userInfo of a CommentBean.
     */
    public static class ZanListBean  implements Serializable {
        public ZanListBean(int uid, String nickname) {
            this.uid = uid;
            this.nickname = nickname;
        }

        public int uid;
        public String nickname;

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }


    }

    public static class CommentBean  implements Serializable {

        /**
         * The id argument becomes userInfo.uid, not this bean's uid, which stays 0 like moment_id
         * until its setter runs.
         */
        public CommentBean(String content, int id, String nickname) {
            this.content = content;
            setUserInfo(new ZanListBean(id,nickname));
        }

        public ZanListBean userInfo;
        public String content;
        public int moment_id;
        public  int uid;

        public String getContent() {
            return content;
        }

        public int getMoment_id() {
            return moment_id;
        }

        public int getUid() {
            return uid;
        }

        public ZanListBean getUserInfo() {
            return userInfo;
        }


        public void setContent(String content) {
            this.content = content;
        }

        public void setMoment_id(int moment_id) {
            this.moment_id = moment_id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUserInfo(ZanListBean userInfo) {
            this.userInfo = userInfo;
        }
    }


    /**
     * 点赞，本地添加自己的信息
     */
    public void zanlistAddMy(){
        try {
            // If the cached record is null or holds no data, a dereference on the next line
            // throws, and the catch prints it and leaves the list and count unchanged.
            HttpEntity<MemberInfoEntity> userinfo= (HttpEntity<MemberInfoEntity>)LocalDb.getInstance().readObject("http_memberInfo");
            // Inserts at index 0 so the current member comes first. No uid check is made, so two
            // calls add two entries and raise the count twice.
            getZan_list().add(0,new ZanListBean(userinfo.getData().getId(),userinfo.getData().getNickname()));
            // Adds one to the larger count: with zan_count 5 and zan_list_count 2, zan_list_count
            // becomes 6 while zan_count stays 5, and both getters then report 6.
            setZan_list_count(getZan_list_count()+1);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 取消点赞，本地去除自己的信息
     */
    public void zanlistDelMy(){
        // Reads the same cached record as zanlistAddMy, but the member id is dereferenced only
        // inside the loop. With an empty list, a null record throws nothing and the count still
        // drops. An exception in the loop happens before any removal, so the list and counts stay
        // unchanged.
        try {
            HttpEntity<MemberInfoEntity> userinfo= (HttpEntity<MemberInfoEntity>)LocalDb.getInstance().readObject("http_memberInfo");
            for (int i=0;i< getZan_list().size();i++){
                if(userinfo.getData().getId()==getZan_list().get(i).getUid()){
                    getZan_list().remove(i);
                    // Stops at the first entry whose uid matches, so if the uid appears more than
                    // once its later copies stay in the list.
                    break;
                }
            }
            // The count drops by one even when no entry matched. With zan_count 4 and
            // zan_list_count 2, both fields become 3 and both getters report 3.
            int count=getZan_list_count()-1;
            setZan_count(count);
            setZan_list_count(count);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
