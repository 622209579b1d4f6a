/*
 * Shows keyword search results for emoji bags in a paged two-column staggered grid and opens a
 * tapped one in EmojibagActivity. Like the expression search, it is driven by setKeyword, reset
 * and autoRefresh, and each load reads the keyword field set there. Each load posts limit, page,
 * keywords and the signed-in user's uid to emojiBagSearchPath, then passes the list, or null on
 * error, to handleData. openVideo hands the same path, keyword and uid, plus the current page, to
 * the opened screen.
 */
package com.example.gameframetool.fragment.search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.gameframetool.EmojibagActivity;
import com.example.gameframetool.R;
import com.example.gameframetool.SearchVideoActivity;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.FragmentSearchVideoBinding;
import com.example.gameframetool.databinding.ItemMeLikeEmojibagBinding;
import com.example.gameframetool.entity.EmobjibagEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.SmartRefreshTool;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class SearchVideoFragment extends SearchVideoActivity.SearchBaseFragment<FragmentSearchVideoBinding> {

    public String keyword;
    public SmartRefreshTool refreshTool=new SmartRefreshTool(){
        @Override
        public boolean shouldAutoLoad() {
            return true;
        }
    };

    @Override
    public void reset() {
        // Clears the bound list in place and redraws it; if the list is not set up yet, the call
        // does nothing.
        if(refreshTool!=null&&refreshTool.recyclerView!=null){
            refreshTool.recyclerView.myGetAdapter().getData().clear();
            refreshTool.recyclerView.myGetAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void autoRefresh() {
        if(refreshTool!=null){
            refreshTool.loadFirstPage();
        }
    }

    @Override
    public void setKeyword(String keyword) {
        // Storing the keyword under "search" lets getArgumentsVal restore it, and the field is set
        // before autoRefresh so the first-page load sends the new word.
        setArguments("search",keyword);
        this.keyword = keyword;
        autoRefresh();
    }

    @Override
    public void getArgumentsVal(Bundle argument) {
        super.getArgumentsVal(argument);
        keyword=argument.getString("search");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        refreshTool.setup(getActivity(), ((FragmentSearchVideoBinding) mBinding).refreshLayout,new Adapter(),new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL), new SmartRefreshTool.MyOnLoadMoreListener() {
            @Override
            public void load(boolean isRefresh) {
                Api api = Api.getInstance();
                // The keyword is read once per load, so a change after this point affects only
                // later loads.
                String searchKeyword = keyword;
                int page = nextPage(isRefresh);
                JsonCallback<HttpEntity<ArrayList<EmobjibagEntity>>> callback = new JsonCallback<HttpEntity<ArrayList<EmobjibagEntity>>>() {
                    @Override
                    public void myOnSuccess(Response<HttpEntity<ArrayList<EmobjibagEntity>>> response) {
                        handleData(response.body().getData(),isRefresh,true);
                    }

                    @Override
                    public void onError(Response<HttpEntity<ArrayList<EmobjibagEntity>>> response) {
                        super.onError(response);
                        handleData(null,isRefresh,false);
                    }
                };
                String url = UrlCenter.getInstance().emojiBagSearchPath;
                MyMap map = new MyMap();
                // The request body is built by hand here: page size from Api, page from nextPage,
                // the search word and the signed-in user's id.
                map.putInt("limit", api.pageSize);
                map.putInt("page", page);
                map.put("keywords", searchKeyword);
                map.putInt("uid", api.getCurrentUserId());
                api.postRequest(url, map, callback);
            }
        });
    }



    public class Adapter extends MyBaseAdapter {

        public Adapter() {
            super(R.layout.item_me_like_emojibag, null);
        }

        public void openVideo(EmobjibagEntity item, View view) {
            MyMap map = new MyMap();
            // Only keywords and uid go into this map; the page is passed separately as
            // refreshTool's current page, and no limit is included.
            map.put("keywords", keyword);
            map.putInt("uid", Api.getInstance().getCurrentUserId());
            EmojibagActivity.start(getContext(),(ArrayList<EmobjibagEntity>) getData() , getData().indexOf(item), refreshTool.listener.page,UrlCenter.getInstance().emojiBagSearchPath,map);
        }


        public void bindItem(ItemMeLikeEmojibagBinding binding, EmobjibagEntity item) {
            // Every bind sets the ratio first, so a recycled view never keeps an old value: the
            // item at index 0 gets 1f (square) and every other item gets 0.8f, so index 3 shows at
            // 0.8.
            binding.image.setRatio(1f);
            if(getData().indexOf(item)!=0){
                binding.image.setRatio(0.8f);
            }
            MyGlide.getInstance().loadImageWithSize(binding.image,item.getImage(),400);
            binding.title.setText(item.getTitle());
            binding.rootView.setOnClickListener(v->{
                openVideo(item,v);
            });
        }

        @Override
        public void myConvert(Object binding, @NotNull MyBaseViewHolder holder, Object item) {
            bindItem((ItemMeLikeEmojibagBinding) binding, (EmobjibagEntity) item);
        }
    }
}
