/*
 * Holds the service's URL pieces as public, non-final strings on one shared instance, which
 * getInstance creates on its first call. Most values are path fragments with no leading slash.
 * vipBuyIndexPath, apiVersionPath, indexPhpPath and adPointPath begin with one. Two arrays group
 * some of these paths and are filled from the field values at construction. getHosts builds a list
 * of two alternate hosts on first use. A value assigned on the shared instance is seen by every
 * later reader of that instance.
 */
package com.example.gameframetool.api;

import java.util.ArrayList;
import java.util.List;

public class UrlCenter {
    /**
     * Null until getInstance first runs; any code can also reassign it because the field is
     * public.
     */
    public static UrlCenter instance;
    /**
     * Stays null until the first getHosts call fills it.
     */
    public List<String> hosts;

    /**
     * Holds the scheme and host only, with no trailing slash.
     */
    public String baseUrl = "https://service.example";
    public String vipBuyIndexPath = "/h5/vip/buyindex";
    /**
     * apiVersionPath and indexPhpPath both begin and end with a slash, unlike the relative paths
     * below, which have neither.
     */
    public String apiVersionPath = "/v1/";
    public String indexPhpPath = "/index.php/v4/new/";
    public String initDataPath = "base/initdata";
    public String openAdPath = "publics/openad";
    public String shareDownloadPath = "publics/sharedownload";
    public String aboutAgreementPath = "about/xieyi";
    public String aboutPrivacyPath = "about/yingsi";
    public String userInfoPath = "user/info";
    public String editUserInfoPath = "user/editinfo";
    public String feedbackPath = "user/feedback";
    public String uploadImagePath = "publics/uploadimg";
    public String loginPath = "auth/login";
    public String registerPath = "auth/register";
    public String forgetPasswordPath = "publics/forgetpwd";
    public String changePasswordPath = "user/changepassword";
    public String deleteUserPath = "user/deleteuser";
    public String appVersionPath = "publics/appversion";
    public String smsLocalPath = "publics/smslocal";
    public String smsAliPath = "publics/smsali";
    public String categoryLogTimesPath = "publics/categorylogtimes";
    public String tagsPath = "tags";
    public String refreshTokenPath = "publics/refreshtoken";
    public String followListPath = "user/followlist";
    public String userBaseInfoPath = "publics/userbaseinfo";
    public String userCategoryListPath = "publics/usercategorylist2";
    public String followPath = "user/follow";
    public String reportPath = "user/jubao";
    public String emojiBagListPath = "emojibag/list";
    public String collectEmojiBagPath = "user/collect_emojibag";
    public String likeEmojiBagPath = "user/like_emojibag";
    public String likedEmojiBagListPath = "user/like_emojibag_list";
    public String collectedEmojiBagListPath = "user/collect_emojibag_list";
    public String emojiBagSearchPath = "emojibag/search";
    public String oneClickLoginPath = "auth/shanyan";
    public String lastIncentiveVideoPointPath = "jifen/getlastincentivevideopoint";
    public String recommendEmojiListPath = "emoji/recommendlist";
    public String emojiCategoryPath = "emoji/category";
    /**
     * Unlike the other relative paths, this one ends with a slash.
     */
    public String emojiPathPrefix = "emoji/";
    public String emojiSearchPath = "emoji/search";
    public String collectEmojiPath = "emoji/collectemoji";
    public String collectedEmojiListPath = "user/collect_emoji_list";
    public String postMomentCommentPath = "user/postmomentcomment";
    public String emojiBagCategoryPath = "emojibag/category";
    public String shareEmojiBagTimesPath = "emojibag/shareemojibagtimes";
    public String specialTopicIndexPath = "zhuanti/getindex";
    public String specialTopicListPath = "zhuanti/list";
    public String stickerCategoryIndexPath = "sucaiimg/getcategoryindex";
    public String stickerCategoryMorePath = "sucaiimg/getcategorymore";
    public String emojiCategoryClickTimesPath = "emoji/categoryclicktimes";
    public String emojiCollectTimesPath = "emoji/collecttimes";
    public String emojiHotListPath = "emoji/hotlist";
    public String emojiBagHotListPath = "emojibag/hotlist";
    public String sougouCategoryPath = "sougoudoutu/getcategory";
    public String sougouCategoryListPath = "sougoudoutu/getcategorylist";
    public String bannerPath = "banner";
    public String sougouViewTimesPath = "sougoudoutu/viewtimes";
    public String dayFreeDownloadTimesPath = "user/getdayfreedownloadtimes";
    public String checkInInfoPath = "user/qiandaoinfo";
    public String activityIndexPath = "jifen/getactivityindex";
    public String activityDescPath = "jifen/getactivitydesc";
    public String exchangePath = "jifen/exchangeget";
    public String checkInPath = "user/qiandao";
    public String checkInDayPointPath = "user/qiandaodaypoint";
    public String appDownloadListPath = "jifen/getappdownlist";
    public String inputInvitationCodePath = "jifen/inputinvitationcode";
    public String myInvitationCodePath = "user/myinvitationcode";
    public String appDownloadPointPath = "jifen/getappdownpoint";
    public String isInputInvitationCodePath = "user/isinputinvitationcode";
    /**
     * Begins with a slash, unlike the relative paths around it.
     */
    public String adPointPath = "/ad/point/adpoint";
    public String userIdentifyInfoPath = "user/userIdentifyInfo";
    public String userIdentifyPath = "user/userIdentify";
    public String emojiBagDownloadTimesPath = "emojibag/downloadtimes";
    public String emojiDownTimesPath = "emoji/downtimes";
    public String specialTopicDownTimesPath = "zhuanti/downtimes";
    public String stickerAdOpenSourcePath = "sucaiimg/adopensource";
    public String schoolBookPath = "school/book";
    public String schoolViewBookPath = "school/viewBook";

    /**
     * Field initializers run in declaration order, so this array copies adPointPath's value when
     * the instance is built. Assigning adPointPath later does not change the array entry.
     */
    public String[] adPointPaths = new String[] {
            adPointPath,
    };

    /**
     * Built the same way: it holds the listed fields' values as they were at construction, not
     * live references to the fields.
     */
    public String[] loginRequiredPaths = new String[] {
            deleteUserPath,
            userInfoPath,
            uploadImagePath,
            editUserInfoPath,
            feedbackPath,
            changePasswordPath,
            refreshTokenPath,
            followListPath,
            followPath,
            collectEmojiBagPath,
            likeEmojiBagPath,
            likedEmojiBagListPath,
            collectedEmojiBagListPath,
            reportPath,
            lastIncentiveVideoPointPath,
            activityIndexPath,
            activityDescPath,
            exchangePath,
            checkInDayPointPath,
            inputInvitationCodePath,
            myInvitationCodePath,
            appDownloadListPath,
            appDownloadPointPath,
            isInputInvitationCodePath,
            collectEmojiPath,
            collectedEmojiListPath,
            postMomentCommentPath,
            stickerAdOpenSourcePath,
            dayFreeDownloadTimesPath,
            checkInInfoPath,
            checkInPath,
            userIdentifyInfoPath,
            userIdentifyPath,
    };

    /**
     * Creates the instance when the field is null and returns the stored one on every later call,
     * unless the field is reassigned.
     */
    public static UrlCenter getInstance() {
        if( instance == null ) {
            instance = new UrlCenter();
        }
        return instance;
    }

    /**
     * Builds the list once with two fixed entries and then returns the same mutable list, so
     * entries a caller adds or removes persist for later calls.
     */
    public List<String> getHosts() {
        if( hosts == null ) {
            hosts = new ArrayList<>();
            hosts.add("https://backup-one.example");
            hosts.add("https://backup-two.example");
        }
        return hosts;
    }
}
