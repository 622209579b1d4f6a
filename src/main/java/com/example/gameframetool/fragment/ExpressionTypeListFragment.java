/*
 * Shows one category's emoji sets as a paged three-column grid. getArgumentsVal takes the
 * CategoryEntity from the arguments, and initView wires a SmartRefreshTool to an
 * AdapterExpression. Each load posts the category id and page to the recommended-list path, then
 * passes the result, or a failure, to handleData.
 */
package com.example.gameframetool.fragment;

import android.os.Bundle;

import app.support.text.outline.StringAppender;

import com.example.gameframetool.adapter.AdapterExpression;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseFragment;
import com.example.gameframetool.databinding.FragmentExpressionTypeListBinding;
import com.example.gameframetool.entity.CategoryEntity;
import com.example.gameframetool.entity.EmojiIndexEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.SmartRefreshTool;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class ExpressionTypeListFragment extends BaseFragment<FragmentExpressionTypeListBinding> {

    public SmartRefreshTool refreshTool = new SmartRefreshTool();

    @Override
    public void autoRefresh() {
        super.autoRefresh();
        refreshTool.loadFirstPage();

    }

    @Override
    public void getArgumentsVal(Bundle bundle) {
        super.getArgumentsVal(bundle);

        // The bundle must hold a CategoryEntity under "data" before the first load, because load
        // reads category.getId() with no null check.
        category = (CategoryEntity) bundle.getSerializable("data");
    }

    public CategoryEntity category;

    @Override
    public void initView() {
        // Three columns; one load callback serves both refresh and load-more, told apart by
        // isRefresh.
        refreshTool.setupGrid(getActivity(), mBinding.refreshLayout, new AdapterExpression(), 3, new SmartRefreshTool.MyOnLoadMoreListener() {
            @Override
            public void load(boolean isRefresh) {
                Api api = Api.getInstance();
                int id = category.getId();
                int page = nextPage(isRefresh);
                JsonCallback<HttpEntity<ArrayList<EmojiIndexEntity.List1Bean>>> callback = new JsonCallback<HttpEntity<ArrayList<EmojiIndexEntity.List1Bean>>>() {
                    @Override
                    public void myOnSuccess(Response<HttpEntity<ArrayList<EmojiIndexEntity.List1Bean>>> response) {
                        // Passes the list with isRefresh, so the tool can tell a first-page result
                        // from a next-page one.
                        handleData(response.body().getData(), isRefresh, true);
                    }

                    @Override
                    public void onError(Response<HttpEntity<ArrayList<EmojiIndexEntity.List1Bean>>> response) {
                        super.onError(response);
                        // Failure is still reported, with null data and success false, so the tool
                        // learns that the load ended.
                        handleData(null, isRefresh, false);
                    }
                };
                // Category id 0 means the recommended list
                String url = UrlCenter.getInstance().recommendEmojiListPath;
                MyMap map = StringAppender.newMap("category_id", id);
                // Worked example: category id 5 sends category_id 5 with is_recommend 1, while id
                // 0 sends is_recommend 2.
                map.add("is_recommend", id != 0 ? 1 : 2);
                map.add("limit", api.pageSize);
                map.add("page", page);
                map.add("loginuid", api.getCurrentUserId());
                api.postRequest(url, map, callback);
            }
        });
    }

    @Override
    public void initData() {

    }



}
