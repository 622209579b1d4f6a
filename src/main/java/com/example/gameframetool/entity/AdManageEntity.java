/*
 * Holds the ad setup for every slot, one Bean per public field, with a getter for each that
 * returns the field unchanged. A Bean gives the slot's type plus two lists, adList of
 * image-and-link pairs and videoList of richer entries with titles and video addresses. Nothing
 * here fills in defaults: a slot that is never set stays null, so callers check a Bean before
 * reading its type. All classes here are Serializable without a declared serialVersionUID, so
 * changing their fields changes the computed one, and copies serialized before such a change no
 * longer deserialize.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One Bean per ad slot, each named as the server sends it and as AdManageTool.AdManageEnum names it.
 */
public class AdManageEntity implements Serializable {

    public Bean open_add;
    public Bean home;
    public Bean community;
    public Bean sign;
    public Bean sign_double_gold;
    public Bean luck_draw;
    public Bean article;
    public Bean find;
    public Bean reward_ad_gold;
    public Bean reward_ad_sign;
    public Bean reward_open_emoji;
    public Bean emoji_info_banner;
    /**
     * The save-image and make-expression slots come in pairs, a plain one and a reward_ one, each
     * a separate Bean with its own type.
     */
    public Bean unlock_video_save_image;
    public Bean reward_unlock_video_save_image;
    public Bean unlock_expression_save_image;
    public Bean reward_unlock_expression_save_image;
    public Bean unlock_zhuanti_save_image;
    public Bean reward_unlock_zhuanti_save_image;
    public Bean unlock_make_expression;
    public Bean reward_unlock_make_expression;
    public Bean make_expression_preview;
    public Bean me_buy_vip;

    public Bean getOpen_add() {
        return open_add;
    }

    public Bean getHome() {
        return home;
    }

    public Bean getCommunity() {
        return community;
    }

    public Bean getSign() {
        return sign;
    }

    public Bean getSign_double_gold() {
        return sign_double_gold;
    }

    public Bean getLuck_draw() {
        return luck_draw;
    }

    public Bean getArticle() {
        return article;
    }

    public Bean getFind() {
        return find;
    }

    public Bean getReward_ad_gold() {
        return reward_ad_gold;
    }

    public Bean getReward_ad_sign() {
        return reward_ad_sign;
    }

    public Bean getReward_open_emoji() {
        return reward_open_emoji;
    }

    public Bean getEmoji_info_banner() {
        return emoji_info_banner;
    }

    public Bean getUnlock_video_save_image() {
        return unlock_video_save_image;
    }

    public Bean getReward_unlock_video_save_image() {
        return reward_unlock_video_save_image;
    }

    public Bean getUnlock_expression_save_image() {
        return unlock_expression_save_image;
    }

    public Bean getReward_unlock_expression_save_image() {
        return reward_unlock_expression_save_image;
    }

    public Bean getUnlock_zhuanti_save_image() {
        return unlock_zhuanti_save_image;
    }

    public Bean getReward_unlock_zhuanti_save_image() {
        return reward_unlock_zhuanti_save_image;
    }

    public Bean getUnlock_make_expression() {
        return unlock_make_expression;
    }

    public Bean getReward_unlock_make_expression() {
        return reward_unlock_make_expression;
    }

    public Bean getMake_expression_preview() {
        return make_expression_preview;
    }

    public Bean getMe_buy_vip() {
        return me_buy_vip;
    }

    /**
     * type 0 is no ad, 1 a local image from adList, 2 Pangle, 3 GDT.
     */
    public static class Bean implements Serializable {

        /**
         * An int that is never set stays 0, the no-ad value, so a Bean built without a type shows
         * no ad.
         */
        public int type;
        /**
         * Neither list is initialized, so an absent list is null rather than empty and must be
         * checked before iterating.
         */
        public List<AdListBean> adList;
        public List<VideoListBean> videoList;

        public int getType() {
            return type;
        }

        public List<AdListBean> getAdList() {
            return adList;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public static class AdListBean implements Serializable {

            public String img;
            public String url;

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class VideoListBean implements Serializable {

            public String title;
            public String subtitle;
            public String desc;
            public String img;
            public String url;
            /**
             * Each entry keeps two image-and-address pairs, img/url and video_img/video_url, as
             * separate fields.
             */
            public String video_img;
            public String video_url;
            public int jump_status;

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getDesc() {
                return desc;
            }

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }

            public String getVideo_img() {
                return video_img;
            }

            public String getVideo_url() {
                return video_url;
            }

            public int getJump_status() {
                return jump_status;
            }
        }
    }
}
