/*
 * Binds the user detail screen, which shows avatar, nickname, sign, gender icon, follow, fan and
 * like counters, follow buttons, and a tabbed pager of published content. bind looks up all
 * seventeen child views in a fixed order and constructs the binding only after every one is found.
 * The first id that cannot be found is reported in a NullPointerException. The SlidingTabLayout in
 * tabs and the ViewPager in contentsHomePublish are exposed as separate fields; this binding does
 * not connect them to each other.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;
import com.example.gameframetool.view.RatioImageView;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * 用户详情
 */
public final class ActivityUserPublishBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound together with follow; both references exist in every binding, and nothing here sets
     * which one is visible.
     */
    @NonNull
    public final MyLinearLayout alreadyFollow;

    @NonNull
    public final ViewPager contentsHomePublish;

    @NonNull
    public final TextView fansCount;

    /**
     * 关注
     */
    @NonNull
    public final MyLinearLayout follow;

    @NonNull
    public final TextView followCount;

    @NonNull
    public final RatioImageView image;

    @NonNull
    public final ImageView ivBack;

    /**
     * A TextView here, whereas ActivityUserInfoBinding binds its nickname id as an EditText. Ids
     * are resolved within each layout, so each binding types the view to match its own layout.
     */
    @NonNull
    public final TextView nickname;

    @NonNull
    public final RatioImageView publishBg;

    @NonNull
    public final TextView pyqCount;

    @NonNull
    public final MyLinearLayout setUserInfo;

    @NonNull
    public final ImageView sex;

    /**
     * 个性签名
     */
    @NonNull
    public final TextView sign;

    @NonNull
    public final SlidingTabLayout tabs;

    /**
     * A FrameLayout here, while ActivityTaskBinding binds a top_bg id as an ImageView. The type
     * only has to match the element in this layout.
     */
    @NonNull
    public final FrameLayout topBg;

    @NonNull
    public final MyLinearLayout userImageLayout;

    @NonNull
    public final TextView zanCount;

    public ActivityUserPublishBinding(@NonNull LinearLayout rootView,
            @NonNull MyLinearLayout alreadyFollow, @NonNull ViewPager contentsHomePublish,
            @NonNull TextView fansCount, @NonNull MyLinearLayout follow,
            @NonNull TextView followCount, @NonNull RatioImageView image,
            @NonNull ImageView ivBack, @NonNull TextView nickname,
            @NonNull RatioImageView publishBg, @NonNull TextView pyqCount,
            @NonNull MyLinearLayout setUserInfo, @NonNull ImageView sex, @NonNull TextView sign,
            @NonNull SlidingTabLayout tabs, @NonNull FrameLayout topBg,
            @NonNull MyLinearLayout userImageLayout, @NonNull TextView zanCount) {
        this.rootView = rootView;
        this.alreadyFollow = alreadyFollow;
        this.contentsHomePublish = contentsHomePublish;
        this.fansCount = fansCount;
        this.follow = follow;
        this.followCount = followCount;
        this.image = image;
        this.ivBack = ivBack;
        this.nickname = nickname;
        this.publishBg = publishBg;
        this.pyqCount = pyqCount;
        this.setUserInfo = setUserInfo;
        this.sex = sex;
        this.sign = sign;
        this.tabs = tabs;
        this.topBg = topBg;
        this.userImageLayout = userImageLayout;
        this.zanCount = zanCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserPublishBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, and delegates to bind for the seventeen lookups.
        return bind(inflater.inflate(R.layout.activity_user_publish, null, false));
    }

    @NonNull
    public static ActivityUserPublishBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A failed lookup breaks out with id still set to that lookup's id, so the error below
        // names the first missing view in this order.
        missingId: {
            id = R.id.already_follow;
            MyLinearLayout alreadyFollow = rootView.findViewById(id);
            if (alreadyFollow == null) {
                break missingId;
            }

            id = R.id.contents_home_publish;
            ViewPager contentsHomePublish = rootView.findViewById(id);
            if (contentsHomePublish == null) {
                break missingId;
            }

            id = R.id.fansCount;
            TextView fansCount = rootView.findViewById(id);
            if (fansCount == null) {
                break missingId;
            }

            id = R.id.follow;
            MyLinearLayout follow = rootView.findViewById(id);
            if (follow == null) {
                break missingId;
            }

            id = R.id.followCount;
            TextView followCount = rootView.findViewById(id);
            if (followCount == null) {
                break missingId;
            }

            id = R.id.image;
            RatioImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = rootView.findViewById(id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.publish_bg;
            RatioImageView publishBg = rootView.findViewById(id);
            if (publishBg == null) {
                break missingId;
            }

            id = R.id.pyqCount;
            TextView pyqCount = rootView.findViewById(id);
            if (pyqCount == null) {
                break missingId;
            }

            id = R.id.set_user_info;
            MyLinearLayout setUserInfo = rootView.findViewById(id);
            if (setUserInfo == null) {
                break missingId;
            }

            id = R.id.sex;
            ImageView sex = rootView.findViewById(id);
            if (sex == null) {
                break missingId;
            }

            id = R.id.sign;
            TextView sign = rootView.findViewById(id);
            if (sign == null) {
                break missingId;
            }

            id = R.id.tabs;
            // The variable type is inferred for findViewById, so if the element with this id is
            // not a SlidingTabLayout from com.flyco.tablayout, the assignment fails with
            // ClassCastException rather than returning null.
            SlidingTabLayout tabs = rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.top_bg;
            FrameLayout topBg = rootView.findViewById(id);
            if (topBg == null) {
                break missingId;
            }

            id = R.id.user_image_layout;
            MyLinearLayout userImageLayout = rootView.findViewById(id);
            if (userImageLayout == null) {
                break missingId;
            }

            id = R.id.zanCount;
            TextView zanCount = rootView.findViewById(id);
            if (zanCount == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityUserPublishBinding((LinearLayout) rootView, alreadyFollow,
                    contentsHomePublish, fansCount, follow, followCount, image, ivBack, nickname,
                    publishBg, pyqCount, setUserInfo, sex, sign, tabs, topBg, userImageLayout,
                    zanCount);
        }
        // Reached only after a break. For example, if tabs is missing, the thirteen lookups before
        // it succeed, id is R.id.tabs, and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
