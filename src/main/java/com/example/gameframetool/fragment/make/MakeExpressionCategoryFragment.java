/*
 * Shows one sticker subcategory as a paged, refreshable list and hands a tapped sticker's image to
 * a MakeInterface listener. The parent passes in the subcategory and its parent category as
 * serialized arguments. initData connects a SmartRefreshTool to the inner Adapter, and each load
 * posts the category id, page size, page and user id to the sticker list endpoint. VIP stickers
 * whose ad_open is not 1 are locked for non-VIP users. Tapping one stores it as pendingPic and
 * starts an unlock flow, and markUnlocked, reached from that flow or from a matching OK activity
 * result, marks it open locally and reports the unlock to the server.
 */
package com.example.gameframetool.fragment.make;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.gameframetool.R;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseFragment;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.base.UnlockBaseLayer;
import com.example.gameframetool.databinding.FragmentMakeExpressionCategoryBinding;
import com.example.gameframetool.databinding.ItemMakeExpressionBinding;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.SucaiImgCategoryEntity;
import com.example.gameframetool.entity.SucaiImgContentEntity;
import com.example.gameframetool.interfaces.MakeInterface;
import com.example.gameframetool.layer.UnlockMakeExpressionLayer;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.MyAlertDialog;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.SmartRefreshTool;
import com.example.gameframetool.tool.ToastTool;
import com.example.gameframetool.tool.VipTool;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MakeExpressionCategoryFragment extends BaseFragment<FragmentMakeExpressionCategoryBinding> {
    public SmartRefreshTool refreshTool = new SmartRefreshTool() {};
    /**
     * Read from the "data" argument. Its id becomes the category_id of every page request, so it
     * must be set before initData runs a load.
     */
    public SucaiImgCategoryEntity.ChildrenBean selectedChild;
    public Adapter adapter;
    public MakeInterface listener;
    /**
     * Parent category, read from "categoryEntity". Its title decides which listener method a tap
     * calls.
     */
    public SucaiImgCategoryEntity category;
    @Override
    public void initView() {
    }
    @Override
    public void OnTokenUpdateResume() {
        super.OnTokenUpdateResume();
        // Reloads the list from scratch each time the base class runs its token-update resume
        // step, which isTokenUpdateOnResume enables by returning true.
        initData();
    }
    public MakeExpressionCategoryFragment(MakeInterface listener){
        this.listener = listener;
    }
    @Override
    public void getArgumentsVal(Bundle arguments) {
        super.getArgumentsVal(arguments);
        // These keys match the ones MakeExpressionFragment sets on each child it creates.
        selectedChild = (SucaiImgCategoryEntity.ChildrenBean) arguments.getSerializable("data");
        category = (SucaiImgCategoryEntity) arguments.getSerializable("categoryEntity");
    }

    @Override
    public boolean isTokenUpdateOnResume() {
        return true;
    }

    @Override
    public void initData() {
        // The adapter is created once and then reused. On later calls its rows are emptied and
        // redrawn, so the new setup starts from an empty list instead of old rows.
        if(adapter == null)adapter = new Adapter();
        else{
            adapter.getData().clear();
            adapter.notifyDataSetChanged();

        }
        // Each load builds one POST for one page. The refresh flag goes both to nextPage and to
        // handleData.
        refreshTool.setup(getActivity(), mBinding.refreshLayout,adapter,4, new SmartRefreshTool.MyOnLoadMoreListener() {
            @Override
            public void load(boolean refresh) {
                Api api = Api.getInstance();
                int categoryId = selectedChild.getId();
                int page = nextPage(refresh);
                JsonCallback<HttpEntity<ArrayList<SucaiImgContentEntity.PicBean>>> callback = new JsonCallback<HttpEntity<ArrayList<SucaiImgContentEntity.PicBean>>>(){

                            @Override
                            public void myOnSuccess(Response<HttpEntity<ArrayList<SucaiImgContentEntity.PicBean>>> response) {
                                // A successful reply passes its list with true. An error still
                                // calls handleData, with null and false, so every load gets a
                                // completion call.
                                handleData(response.body().getData(),refresh,true);
                            }

                            @Override
                            public void onError(Response<HttpEntity<ArrayList<SucaiImgContentEntity.PicBean>>> response) {
                                super.onError(response);
                                handleData(null,refresh,false);
                            }

                        };
                String url = UrlCenter.getInstance().stickerCategoryMorePath;
                MyMap map = new MyMap();
                map.add("category_id", categoryId);
                map.add("limit", api.pageSize);
                map.add("page", page);
                map.add("uid", api.getCurrentUserId());
                api.postRequest(url, map, callback);
            }
        });
    }

    public class Adapter extends MyBaseAdapter<ItemMakeExpressionBinding, SucaiImgContentEntity.PicBean> {

        public SucaiImgContentEntity.PicBean pendingPic;

        public Adapter(){super(R.layout.item_make_expression, null);}

        /**
         * The lock badge is hidden first because rows are reused, and it reappears only for VIP
         * stickers when the user is not VIP. With ad_open 1 it shows the unlocked image and a tap
         * goes straight through. Otherwise it shows the lock image, and a tap starts the unlock
         * flow.
         */
        public void bindItem(ItemMakeExpressionBinding binding, SucaiImgContentEntity.PicBean bean) {
            MyGlide.getInstance().loadImage(binding.image,bean.getImg());
            binding.makeLockIng.setVisibility(View.GONE);
            boolean needsUnlock = false;
            if(bean.getIs_vip()==1 && !VipTool.getInstance().isVip()){
                binding.makeLockIng.setVisibility(View.VISIBLE);
                if(bean.getAd_open()==1){
                    binding.makeLockIng.setImageResource(R.mipmap.make_unlock);
                }else{
                    binding.makeLockIng.setImageResource(R.mipmap.make_lock);
                    needsUnlock = true;
                }
            }
            // A copy is needed because the click lambda can only capture an effectively final
            // local.
            boolean finalNeedsUnlock = needsUnlock;
            binding.rootView.setOnClickListener(v -> MyAlertDialog.getInstance().runIfAuthorized(getContext(), (dialog, which) -> {
                // locked items are remembered and go through the unlock flow first
                if (finalNeedsUnlock) {
                    pendingPic = bean;
                    MyAlertDialog.getInstance().checkLogin(getContext(), (dialog1, which1) -> {
                        UnlockBaseLayer.FreeHintShow freeHintShow = new UnlockBaseLayer.FreeHintShow() {
                            @Override
                            public void onFreeHintShow(boolean unlocked, int freeCountRemaining) {
                                // The calls below always pass -1. A VIP user therefore gets the
                                // plain success toast and the row is marked unlocked. A non-VIP
                                // user is sent to the unlock screen, whose OK result later reaches
                                // markUnlocked through onActivityResult.
                                if (unlocked) {
                                    if (freeCountRemaining == -1 || freeCountRemaining == 0) {
                                        ToastTool.show(Adapter.this.getContext(), "解锁成功！");
                                    } else {
                                        // With 3 free uses remaining, the toast reports 2, the
                                        // count left after this use.
                                        ToastTool.show(Adapter.this.getContext(), "解锁成功！免费次数剩余" + (freeCountRemaining - 1) + "次");
                                    }
                                    adapter.markUnlocked();
                                } else {
                                    UnlockMakeExpressionLayer.openMakeExpression(Adapter.this.getContext());
                                }
                            }
                        };
                        if (VipTool.getInstance().isVip()) {
                            freeHintShow.onFreeHintShow(true, -1);
                        } else {
                            freeHintShow.onFreeHintShow(false, -1);
                        }
                    });
                    return;
                }
                // Stickers in the category whose title equals this fixed string go to onFailure,
                // and every other category goes to onSuccess, both with the sticker's image value.
                if(category.getTitle().equals("身体")){
                    if(listener!=null)listener.onFailure(bean.getImg());
                }else{
                    if(listener!=null)listener.onSuccess(bean.getImg());
                }
            }));
        }

        public void markUnlocked() {
            // This does nothing until a locked sticker has been tapped. pendingPic is not cleared
            // here, so a later call repeats the update for the same sticker.
            if (pendingPic == null) return;
            SucaiImgContentEntity.PicBean bean = pendingPic;
            // With ad_open set to 1, the rebind shows the unlocked badge and the next tap skips
            // the unlock flow.
            bean.setAd_open(1);
            notifyItemChanged(getData().indexOf(pendingPic));
            Api api = Api.getInstance();
            int id = pendingPic.getId();
            String url = UrlCenter.getInstance().stickerAdOpenSourcePath;
            MyMap map = new MyMap();
            map.add("id", id);
            map.add("uid", api.getCurrentUserId());
            // The server is told about the unlock with Api.emptyCallback, so nothing here reacts
            // to the reply.
            api.postRequest(url, map, Api.emptyCallback);
        }

        @Override
        public void myConvert(ItemMakeExpressionBinding binding, @NotNull MyBaseViewHolder holder, SucaiImgContentEntity.PicBean bean) {
            bindItem(binding, bean);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result under the request code registered for the unlock layer counts. Any
        // other result leaves the pending sticker locked.
        if (adapter != null && resultCode == Activity.RESULT_OK
                && requestCode == ActivityForResultTool.getInstance().getRequestCode(UnlockMakeExpressionLayer.layerClass)) {
            adapter.markUnlocked();
        }
    }
}
