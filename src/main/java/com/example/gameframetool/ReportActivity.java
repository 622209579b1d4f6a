/*
 * Lets the user pick one reason from the report reasons cached in LocalDb's InitEntity, then
 * submits a report for the content named by the launch extras. start passes an id and a type, and
 * the button reads them back together with the chosen reason's id. selectedReason is shared by the
 * adapter, which draws the chosen row as selected, and by the button, which refuses to submit
 * until it is set. On success the screen shows a toast and closes.
 */
package com.example.gameframetool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.ActivityReportBinding;
import com.example.gameframetool.databinding.ItemReportBinding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.InitEntity;
import com.example.gameframetool.tool.DrawableTool;
import com.example.gameframetool.tool.ToastTool;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ReportActivity extends BaseActivity<ActivityReportBinding> {

    public static Class activityClass = ReportActivity.class;

    /**
     * The cast requires an Activity context. The id and type are read back in the report button
     * handler.
     */
    public static void start(Context context, int id, int type) {
        Activity activity = (Activity) context;
        activity.startActivity(new Intent(activity, activityClass)
                .putExtra("id", id)
                .putExtra("type", type));
    }

    @Override
    public String getMyTitle() {
        return "举报原因";
    }

    @Override
    public void initData() {
        // The list comes from the cached InitEntity. A null entity here would throw
        // NullPointerException.
        InitEntity initEntity = LocalDb.getInstance().getInitEntity();
        mBinding.list.setAdapter(new Adapter(initEntity.getJubao_reason()));
    }

    @Override
    public void initView() {
        mBinding.list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        mBinding.reportButton.setOnClickListener(v -> {
            // Nothing is chosen until a row is tapped, so an immediate press only shows a toast.
            if (selectedReason == null) {
                ToastTool.show(getContext(), "未选择举报原因！");
                return;
            }
            // Missing extras fall back to id 0 and type 1.
            Api.getInstance().reportContent(getIntent().getIntExtra("id", 0)
                    , getIntent().getIntExtra("type", 1)
                    , selectedReason.getId(), new JsonCallback<HttpEntity>() {

                        @Override
                        public void myOnSuccess(Response<HttpEntity> response) {
                            // There is no onError override, so a failed request gets only
                            // JsonCallback's default handling and the screen stays open.
                            if (isErr(response.body(), ReportActivity.this.getContext()))
                                return;
                            ToastTool.show(ReportActivity.this.getContext(), "举报成功！");
                            ReportActivity.this.finish();
                        }
                    });
        });
    }

    /**
     * Holds the single chosen reason. It is compared by reference in bindReason, so it matches
     * only the exact object held in the adapter's list.
     */
    public InitEntity.JubaoReasonBean selectedReason;

    public class Adapter extends MyBaseAdapter {

        public Adapter(@Nullable List data) {
            super(R.layout.item_report, data);
        }

        @Override
        public void myConvert(Object baseViewHolder, MyBaseViewHolder myBaseViewHolder, Object o) {
            bindReason((ItemReportBinding) baseViewHolder, (InitEntity.JubaoReasonBean) o);
        }

        public void bindReason(ItemReportBinding baseViewHolder, InitEntity.JubaoReasonBean o) {
            baseViewHolder.checkBox.setText(o.getTitle());
            // Both branches set a drawable, so a recycled row never keeps a stale checked icon
            // from another reason.
            if (selectedReason == o)
                baseViewHolder.checkBox.setCompoundDrawables(DrawableTool.getInstance().getDrawable2(R.mipmap.checkbox2_select), null, null, null);
            else
                baseViewHolder.checkBox.setCompoundDrawables(DrawableTool.getInstance().getDrawable2(R.mipmap.checkbox2_unchecked), null, null, null);
            baseViewHolder.checkBox.setOnClickListener(v -> {
                InitEntity.JubaoReasonBean last = selectedReason;
                selectedReason = o;
                // The tapped row is updated in place instead of being rebound.
                baseViewHolder.checkBox.setCompoundDrawables(DrawableTool.getInstance().getDrawable2(R.mipmap.checkbox2_select), null, null, null);
                // Only the previous row is rebound, and it now draws unchecked. For example,
                // moving from the reason at index 0 to index 2 redraws row 2 directly and notifies
                // row 0. Tapping the already chosen reason changes nothing.
                if (last != o && last != null)
                    notifyItemChanged(getData().indexOf(last));
            });
        }

    }
}
