/*
 * Shows the user's liked emoji bags in a two-column vertical staggered grid that loads page by
 * page. initData hands SmartRefreshTool an Adapter, the layout manager and a load listener. Each
 * load gets the page number from nextPage, posts limit and page to the liked-bag list path, and
 * returns the data or a null failure to handleData. The flow matches the collected emoji bag
 * fragment, except that it uses the liked endpoint and a sized image load.
 */
package com.example.gameframetool.fragment.meLike;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.gameframetool.EmojibagActivity;
import com.example.gameframetool.R;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseFragment;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.FragmentMeLikeVideoBinding;
import com.example.gameframetool.databinding.ItemMeLikeEmojibagBinding;
import com.example.gameframetool.entity.EmobjibagEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.SmartRefreshTool;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MeLikeVideoFragment extends BaseFragment<FragmentMeLikeVideoBinding> {


    public SmartRefreshTool refreshTool = new SmartRefreshTool() {
    };

    /**
     * Android recreates fragments through this public no-argument constructor, so it must remain.
     */
    public MeLikeVideoFragment() {
    }

    @Override
    public void initView() {


    }


    @Override
    public String getMyTitle() {
        // This title text is the same as the collected emoji bag tab's title.
        return "潮图语录";
    }

    @Override
    public void initData() {

        // Setup runs in initData, so mBinding.refreshLayout must be ready by the time initData is
        // called.
        refreshTool.setup(getActivity(), mBinding.refreshLayout, new Adapter(), new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL),
                new SmartRefreshTool.MyOnLoadMoreListener() {
                    @Override
                    public void load(boolean isFirstPage) {
                        Api api = Api.getInstance();
                        int page = nextPage(isFirstPage);
                        JsonCallback<HttpEntity<ArrayList<EmobjibagEntity>>> callback = new JsonCallback<HttpEntity<ArrayList<EmobjibagEntity>>>() {
                            @Override
                            public void myOnSuccess(Response<HttpEntity<ArrayList<EmobjibagEntity>>> response) {
                                // Success hands the body's data list back with the request's
                                // isFirstPage flag and true.
                                handleData(response.body().getData(), isFirstPage, true);
                            }

                            @Override
                            public void onError(Response<HttpEntity<ArrayList<EmobjibagEntity>>> response) {
                                super.onError(response);
                                // After base error handling, null and false mark this page load as
                                // failed without clearing the page flag.
                                handleData(null, isFirstPage, false);

                            }
                        };
                        String url = UrlCenter.getInstance().likedEmojiBagListPath;
                        MyMap map = new MyMap();
                        map.add("limit", api.pageSize);
                        map.add("page", page);
                        api.postRequest(url, map, callback);
                    }
                });

    }


    public class Adapter extends MyBaseAdapter<ItemMeLikeEmojibagBinding, EmobjibagEntity> {

        public Adapter() {
            super(R.layout.item_me_like_emojibag, null);
        }

        @Override
        public void myConvert(ItemMeLikeEmojibagBinding mBinding, @NotNull MyBaseViewHolder holder, EmobjibagEntity item) {
            // Resetting to 1 before the check matters because recycled views keep the last ratio.
            // Without it, a view rebound to the first item could stay at 0.8; for example, index 0
            // gets 1 and index 2 gets 0.8.
            mBinding.image.setRatio(1);
            // indexOf finds the first equal element, so duplicates of the first item also keep
            // ratio 1.
            if (getData().indexOf(item)!=0){
                mBinding.image.setRatio(0.8f);
            }
            // Same loading as the collected fragment, but through loadImageWithSize with a fixed
            // size argument.
            MyGlide.getInstance().loadImageWithSize(mBinding.image,item.getImage(),400);
            mBinding.title.setText(item.getTitle());
            mBinding.rootView.setOnClickListener(v ->{
                // Passes the loaded list, tapped position, current listener page, the liked-bag
                // path and an empty map, so the viewer gets this tab's endpoint rather than the
                // collected one.
                EmojibagActivity.start(getContext(), (ArrayList<EmobjibagEntity>) getData(),  getData().indexOf(item),refreshTool.listener.page,UrlCenter.getInstance().likedEmojiBagListPath, new MyMap());
            });
        }


    }


}
