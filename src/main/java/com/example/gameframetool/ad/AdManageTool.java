/*
 * Looks up the ad settings for a named placement in the app's cached init data and picks one ad
 * from them. Callers use the shared object from getInstance. getAdBean reads the InitEntity from
 * LocalDb on every call, takes its advertisement section and switches on the AdManageEnum to
 * select that placement's Bean. getRandomAd and getType both build on getAdBean, so this class
 * keeps no placement data between calls. A missing init record, section or placement gives null
 * from the lookups and 0 from getType.
 */
package com.example.gameframetool.ad;

import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.AdManageEntity;
import com.example.gameframetool.entity.InitEntity;

import java.util.List;

public class AdManageTool {
    public static AdManageTool instance;
    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static AdManageTool getInstance() {
        if (instance == null) {
            instance = new AdManageTool();
        }
        return instance;
    }


    ///随机取广告
    public AdManageEntity.Bean.AdListBean getRandomAd(AdManageEnum value) {
        try {
            // Returns null here when there is no advertisement section at all or when that section
            // has no Bean for this placement.
            AdManageEntity.Bean adBean = getAdBean(value);
            if (adBean == null) {
                return null;
            }
            List<AdManageEntity.Bean.AdListBean> adList = adBean.getAdList();
            int size = adList.size();
            // Math.random() is in [0, 1), so index runs from 0 to size-1. For example, with 3 ads
            // and a random value of 0.7, the product is 2.1, which truncates to 2.
            int index = (int) (Math.random() * (size - 0) + 0);
            // An empty list gives index 0, and get(0) then throws. A null list throws at size().
            // Either exception is caught below, and the method returns null.
            return adList.get(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Placement keys: each constant selects the advertisement getter with the same name in
     * getAdBean, such as open_add selecting getOpen_add.
     */
    public enum AdManageEnum {
        open_add,
        home,
        community,
        sign,
        sign_double_gold,
        luck_draw,
        article,
        find,
        reward_ad_gold,
        reward_ad_sign,
        reward_open_emoji,
        emoji_info_banner,
        unlock_video_save_image,
        reward_unlock_video_save_image,
        unlock_expression_save_image,
        reward_unlock_expression_save_image,
        unlock_zhuanti_save_image,
        reward_unlock_zhuanti_save_image,
        unlock_make_expression,
        reward_unlock_make_expression,
        make_expression_preview,
        me_buy_vip
    }

    /**
     * Returns the Bean configured for one placement, or null when the init data, its advertisement
     * section or that placement's entry is absent.
     */
    public AdManageEntity.Bean getAdBean(AdManageEnum type) {
        AdManageEntity.Bean bean = null;

        AdManageEntity advertisement = null;
        try {
            // Any exception while reading the stored init data is printed and then treated as "no
            // advertisement section", so the method returns null instead of throwing.
            InitEntity initEntity = LocalDb.getInstance().getInitEntity();
            if (initEntity != null && initEntity.getAdvertisement() != null) {
                advertisement = initEntity.getAdvertisement();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (advertisement == null) {
            return null;
        }
        // Every constant of AdManageEnum has a case here. A new constant without a case would
        // leave bean null.
        switch (type) {
            case open_add:
                bean = advertisement.getOpen_add();
                break;
            case home:
                bean = advertisement.getHome();
                break;
            case community:
                bean = advertisement.getCommunity();
                break;
            case sign:
                bean = advertisement.getSign();
                break;
            case sign_double_gold:
                bean = advertisement.getSign_double_gold();
                break;
            case luck_draw:
                bean = advertisement.getLuck_draw();
                break;
            case article:
                bean = advertisement.getArticle();
                break;
            case find:
                bean = advertisement.getFind();
                break;
            case reward_ad_gold:
                bean = advertisement.getReward_ad_gold();
                break;
            case reward_ad_sign:
                bean = advertisement.getReward_ad_sign();
                break;
            case reward_open_emoji:
                bean = advertisement.getReward_open_emoji();
                break;
            case emoji_info_banner:
                bean = advertisement.getEmoji_info_banner();
                break;
            case unlock_video_save_image:
                bean = advertisement.getUnlock_video_save_image();
                break;
            case reward_unlock_video_save_image:
                bean = advertisement.getReward_unlock_video_save_image();
                break;
            case unlock_expression_save_image:
                bean = advertisement.getUnlock_expression_save_image();
                break;
            case reward_unlock_expression_save_image:
                bean = advertisement.getReward_unlock_expression_save_image();
                break;
            case unlock_zhuanti_save_image:
                bean = advertisement.getUnlock_zhuanti_save_image();
                break;
            case reward_unlock_zhuanti_save_image:
                bean = advertisement.getReward_unlock_zhuanti_save_image();
                break;
            case unlock_make_expression:
                bean = advertisement.getUnlock_make_expression();
                break;
            case reward_unlock_make_expression:
                bean = advertisement.getReward_unlock_make_expression();
                break;
            case make_expression_preview:
                bean = advertisement.getMake_expression_preview();
                break;
            case me_buy_vip:
                bean = advertisement.getMe_buy_vip();
                break;
        }
        return bean;
    }


    /**
     * Gives 0 when the placement has no Bean; otherwise returns the Bean's own type value
     * unchanged.
     */
    public int getType(AdManageEnum type) {
        AdManageEntity.Bean bean = getAdBean(type);

        if (bean == null) {
            return 0;
        }
        return bean.getType();
    }


}
