/*
 * Shows keyword search results for expression sets as a paged linear list, each row holding a
 * title and a three-column grid of its pictures. The host search screen drives it through
 * setKeyword, reset and autoRefresh. setKeyword stores the keyword both in the arguments and in
 * the field that each load reads. initData connects SmartRefreshTool to AdapterResult and to a
 * listener that calls Api.searchByKeyword for the page from nextPage. Tapping a row or any of its
 * pictures goes through a login check before ExpressionInfoActivity opens for that set.
 */
package com.example.gameframetool.fragment.search;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gameframetool.ExpressionInfoActivity;
import com.example.gameframetool.R;
import com.example.gameframetool.SearchVideoActivity;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.FragmentSearchExpressionBinding;
import com.example.gameframetool.databinding.ItemExpressionInfoImageBinding;
import com.example.gameframetool.databinding.ItemSearchExpressionBinding;
import com.example.gameframetool.entity.EmojiIndexEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.tool.MyAlertDialog;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.SmartRefreshTool;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchExpressionFragment extends SearchVideoActivity.SearchBaseFragment<FragmentSearchExpressionBinding> {
    public String keyword;
    public SmartRefreshTool refreshTool=new SmartRefreshTool(){
        @Override
        public boolean shouldAutoLoad() {
            return true;
        }
    };

    @Override
    public void reset() {
        // These checks let reset be called before the list is set up; in that case it does
        // nothing.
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
        // The keyword is kept in the arguments under "search" so getArgumentsVal can read it back,
        // and in the field so the reload started here uses it at once.
        setArguments("search",keyword);
        this.keyword = keyword;
        autoRefresh();
    }

    @Override
    public void getArgumentsVal(Bundle argument) {
        super.getArgumentsVal(argument);
        // Bundle.getString yields null when no "search" entry exists, and that null keyword then
        // goes to searchByKeyword.
        keyword=argument.getString("search");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        refreshTool.setupLinear(getActivity(), ((FragmentSearchExpressionBinding) mBinding).refreshLayout,new AdapterResult(), new SmartRefreshTool.MyOnLoadMoreListener() {
            @Override
            public void load(boolean isRefresh) {
                Api.getInstance().searchByKeyword(keyword,nextPage(isRefresh),new JsonCallback<HttpEntity<ArrayList<EmojiIndexEntity.List1Bean>>>(){
                    @Override
                    public void myOnSuccess(Response<HttpEntity<ArrayList<EmojiIndexEntity.List1Bean>>> response) {
                        // When isErr reports an error body, the method returns before handleData,
                        // so that response adds nothing to the list.
                        if(isErr(response.body(),SearchExpressionFragment.this.getContext()))return;
                        handleData(response.body().getData(),isRefresh,true);
                    }

                    @Override
                    public void onError(Response<HttpEntity<ArrayList<EmojiIndexEntity.List1Bean>>> response) {
                        super.onError(response);
                        handleData(null,isRefresh,false);
                    }
                });
            }
        });
    }



    public class AdapterResult extends MyBaseAdapter {

        public AdapterResult() {
            super(R.layout.item_search_expression, null);
        }

        public void bindItem(ItemSearchExpressionBinding binding, EmojiIndexEntity.List1Bean item) {
            binding.titleText.setText(item.getTitle());
            // A fresh layout manager and nested adapter are set on every bind, so a recycled row
            // shows only the current item's pictures.
            binding.listView.setLayoutManager(new GridLayoutManager(getContext(),3,RecyclerView.VERTICAL,false));
            binding.listView.setAdapter(new AdapterResultImage(item.getPic(),item));
            // The click is wrapped in checkLogin, and ExpressionInfoActivity starts from the
            // dialog's click callback with the whole bean.
            binding.rootView.setOnClickListener(v->MyAlertDialog.getInstance().checkLogin(getContext(),new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ExpressionInfoActivity.start(getContext(),item);
                }
            }));
        }

        @Override
        public void myConvert(Object binding, @NotNull MyBaseViewHolder holder, Object item) {
            bindItem((ItemSearchExpressionBinding) binding, (EmojiIndexEntity.List1Bean) item);
        }
    }


    public class AdapterResultImage extends MyBaseAdapter {

        public EmojiIndexEntity.List1Bean bean;
        public AdapterResultImage(List data, EmojiIndexEntity.List1Bean bean) {
            super(R.layout.item_expression_info_image, data);
            this.bean=bean;
        }

        @Override
        public int getMaxCount() {
            // Reports 3 to MyBaseAdapter, matching the three columns that AdapterResult sets on
            // this grid.
            return 3;
        }

        public void bindItem(ItemExpressionInfoImageBinding binding, String item) {
            MyGlide.getInstance().loadImage(binding.image,item);
            // Any picture opens the set it belongs to, the bean passed to the constructor, not the
            // single image.
            binding.rootView.setOnClickListener(v->MyAlertDialog.getInstance().checkLogin(getContext(),(DialogInterface dialog, int which)->{
                ExpressionInfoActivity.start(getContext(),bean);
            }));
        }

        @Override
        public void myConvert(Object binding, @NotNull MyBaseViewHolder holder, Object item) {
            bindItem((ItemExpressionInfoImageBinding) binding, (String) item);
        }
    }
}
