/*
 * Binds the daily task screen, which combines a nested top bar, three recycler lists and sign-in
 * text views under a FrameLayout root. bind searches the tree for eleven ids in a fixed order and
 * wraps the included top bar in its own IncludeTop2Binding before calling the constructor. A
 * missing view ends the search and raises NullPointerException naming that id. Some fields use
 * names that differ from their ids, for example continuityHintText for continuityHint and
 * signRewardLayer for signReward, so search by id when tracing a field back to the layout.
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

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;
import com.example.gameframetool.view.MyRecyclerView;

/**
 * 每日任务
 */
public final class ActivityTaskBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * 连续签到提示
     */
    @NonNull
    public final TextView continuityHintText;

    /**
     * 连续签到天数
     */
    @NonNull
    public final TextView continuitySign;

    /**
     * A nested binding rather than a View, so the top bar's children are reached through it. bind
     * builds it from the view found under include_top.
     */
    @NonNull
    public final IncludeTop2Binding topInclude;

    /**
     * 连续签到
     */
    @NonNull
    public final MyRecyclerView recyclerViewContinuitySign;

    /**
     * 金币兑换
     */
    @NonNull
    public final MyRecyclerView recyclerViewGoldExchange;

    /**
     * 每日任务
     */
    @NonNull
    public final MyRecyclerView recyclerViewTask;

    /**
     * Filled from the view with id signReward, not from an id named signRewardLayer.
     */
    @NonNull
    public final MyLinearLayout signRewardLayer;

    /**
     * 签到奖励
     */
    @NonNull
    public final TextView signRewardText;

    @NonNull
    public final TextView totalPoint;

    public ActivityTaskBinding(@NonNull FrameLayout rootView, @NonNull TextView continuityHint,
            @NonNull TextView continuitySign, @NonNull IncludeTop2Binding includeTop,
            @NonNull MyRecyclerView recyclerViewContinuitySign,
            @NonNull MyRecyclerView recyclerViewGoldExchange,
            @NonNull MyRecyclerView recyclerViewTask, @NonNull LinearLayout signInfo,
            @NonNull MyLinearLayout signReward, @NonNull TextView signRewardText,
            @NonNull ImageView topBg, @NonNull TextView totalPoint) {
        this.rootView = rootView;
        this.continuityHintText = continuityHint;
        this.continuitySign = continuitySign;
        this.topInclude = includeTop;
        this.recyclerViewContinuitySign = recyclerViewContinuitySign;
        this.recyclerViewGoldExchange = recyclerViewGoldExchange;
        this.recyclerViewTask = recyclerViewTask;
        this.signRewardLayer = signReward;
        this.signRewardText = signRewardText;
        this.totalPoint = totalPoint;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, then delegates to bind; the returned
        // binding's root is not yet part of any hierarchy.
        return bind(inflater.inflate(R.layout.activity_task, null, false));
    }

    @NonNull
    public static ActivityTaskBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is assigned before each search, so when a break leaves the block, id still names the
        // view that could not be found.
        missingId: {
            id = R.id.continuityHint;
            TextView continuityHint = rootView.findViewById(id);
            if (continuityHint == null) {
                break missingId;
            }

            id = R.id.continuity_sign;
            TextView continuitySign = rootView.findViewById(id);
            if (continuitySign == null) {
                break missingId;
            }

            id = R.id.include_top;
            // Looked up as a plain View and checked for null before being passed to
            // IncludeTop2Binding.bind, which builds the nested binding from this subtree.
            View includeTop = rootView.findViewById(id);
            if (includeTop == null) {
                break missingId;
            }
            IncludeTop2Binding binding_includeTop = IncludeTop2Binding.bind(includeTop);

            id = R.id.recycler_view_continuity_sign;
            MyRecyclerView recyclerViewContinuitySign = rootView.findViewById(id);
            if (recyclerViewContinuitySign == null) {
                break missingId;
            }

            id = R.id.recyclerViewGoldExchange;
            MyRecyclerView recyclerViewGoldExchange = rootView.findViewById(id);
            if (recyclerViewGoldExchange == null) {
                break missingId;
            }

            id = R.id.recyclerViewTask;
            MyRecyclerView recyclerViewTask = rootView.findViewById(id);
            if (recyclerViewTask == null) {
                break missingId;
            }

            id = R.id.signInfo;
            LinearLayout signInfo = rootView.findViewById(id);
            if (signInfo == null) {
                break missingId;
            }

            id = R.id.signReward;
            MyLinearLayout signReward = rootView.findViewById(id);
            if (signReward == null) {
                break missingId;
            }

            id = R.id.signRewardText;
            TextView signRewardText = rootView.findViewById(id);
            if (signRewardText == null) {
                break missingId;
            }

            id = R.id.top_bg;
            ImageView topBg = rootView.findViewById(id);
            if (topBg == null) {
                break missingId;
            }

            id = R.id.total_point;
            TextView totalPoint = rootView.findViewById(id);
            if (totalPoint == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root; a layout whose root has another type fails
            // here with ClassCastException.
            return new ActivityTaskBinding((FrameLayout) rootView, continuityHint, continuitySign,
                    binding_includeTop, recyclerViewContinuitySign, recyclerViewGoldExchange,
                    recyclerViewTask, signInfo, signReward, signRewardText, topBg, totalPoint);
        }
        // Reached only after a break. For example, if recyclerViewTask is absent, the five lookups
        // before it succeed, id holds R.id.recyclerViewTask, and the message ends with that id's
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
