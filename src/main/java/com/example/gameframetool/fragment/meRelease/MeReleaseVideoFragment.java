/*
 * Lists one user's category-4 posts in a paged, refreshable linear list and opens a tapped post in
 * EmojibagActivity. initView picks the target user, then gives SmartRefreshTool an adapter and a
 * load listener. Each load asks Api.getCategoryUsers for the page that nextPage returns and passes
 * the result, or null on error, to handleData. The inner Adapter reads the fragment's targetUid
 * and refreshTool's page, so initView must run before items are bound or clicked.
 */
package com.example.gameframetool.fragment.meRelease;

import android.os.Bundle;
import android.view.View;

import com.example.gameframetool.EmojibagActivity;
import com.example.gameframetool.R;
import com.example.gameframetool.UserPublishActivity;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseFragment;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.FragmentMeReleaseVideoBinding;
import com.example.gameframetool.databinding.ItemUserVideoListBinding;
import com.example.gameframetool.entity.EmobjibagEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.SmartRefreshTool;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MeReleaseVideoFragment extends BaseFragment<FragmentMeReleaseVideoBinding> {

    public int targetUid;
    public SmartRefreshTool refreshTool = new SmartRefreshTool() {};

    @Override
    public String getMyTitle() {
        return "潮图语录";
    }

    @Override
    public void getArgumentsVal(Bundle argument) {
        super.getArgumentsVal(argument);
    }

    @Override
    public void initView() {
        // targetUid is fixed when the view is built and is read again by openVideo. When it is 0,
        // a clicked item is reopened by its nickname with type 2 instead of by uid with type 1. The
        // argument "uid" (UserPublishActivity) shows that creator's posts instead of one's own.
        targetUid = getArguments() != null ? getArguments().getInt("uid") : Api.getInstance().getCurrentUserId();
        refreshTool.setupLinear(getActivity(), ((FragmentMeReleaseVideoBinding) mBinding).refreshLayout,new Adapter(), new SmartRefreshTool.MyOnLoadMoreListener() {
            @Override
            public void load(boolean isRefresh) {
                // Category 4 here matches the category that openVideo sends on, so the opened
                // screen queries the same category.
                Api.getInstance().getCategoryUsers(targetUid, null,4, nextPage(isRefresh),new JsonCallback<HttpEntity<ArrayList<EmobjibagEntity>>>() {
                    @Override
                    public void myOnSuccess(Response<HttpEntity<ArrayList<EmobjibagEntity>>> response) {
                        handleData(response.body().getData(),isRefresh,true);
                    }

                    @Override
                    public void onError(Response<HttpEntity<ArrayList<EmobjibagEntity>>> response) {
                        super.onError(response);
                        // A failed request still reaches handleData, with null data, false, and
                        // the refresh flag of the request that failed.
                        handleData(null,isRefresh,false);
                    }
                });
            }
        });
    }

    @Override
    public void initData() {

    }

    public class Adapter extends MyBaseAdapter {

        public Adapter() {
            super(R.layout.item_user_video_list, null);
        }

        /**
         * Builds the query used with userCategoryListPath: category 4 plus either the item's
         * nickname with type 2 (targetUid 0) or targetUid with type 1 (uid 57 gives uid=57,
         * type=1).
         */
        public void openVideo(EmobjibagEntity item, View view) {
            MyMap ppp=new MyMap();
            ppp.putInt("category",4);
            if(targetUid==0){
                ppp.put("nickname",item.getNickname());
                ppp.putInt("type",2);
            }else{
                ppp.putInt("uid",targetUid);
                ppp.putInt("type",1);
            }
            // The whole loaded list, the tapped item's index and the current page are handed over;
            // indexOf returns the first equal entry, so repeated equal items open at the first
            // one's position.
            EmojibagActivity.start(getContext(),(ArrayList<EmobjibagEntity>) getData() , getData().indexOf(item), refreshTool.listener.page, UrlCenter.getInstance().userCategoryListPath,ppp);
        }


        public void bindItem(ItemUserVideoListBinding binding, EmobjibagEntity item) {
            binding.contentText.setText(item.getDescription());
            binding.nickname.setText(item.getNickname());
            MyGlide.getInstance().loadRatioImage(binding.image,item.getImage());
            MyGlide.getInstance().loadCircleImage(binding.userImage,item.getAvatar());
            // Tapping the avatar opens that author's publish page instead of the post.
            binding.userImage.setOnClickListener(v-> UserPublishActivity.start(getContext(),item.getUid(),item.getNickname(),1));
            binding.rootView.setOnClickListener(v->{
                openVideo(item,v);
            });
        }

        @Override
        public void myConvert(Object binding, @NotNull MyBaseViewHolder holder, Object item) {
            bindItem((ItemUserVideoListBinding) binding, (EmobjibagEntity) item);
        }
    }
}
