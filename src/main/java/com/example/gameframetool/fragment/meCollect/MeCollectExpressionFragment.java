/*
 * Shows the user's collected expressions in a three-column grid that loads page by page. initView
 * gives SmartRefreshTool an AdapterExpression and a load listener. Each load gets its page number
 * from nextPage, posts limit and page to the collected-expression list path, and reports either
 * the returned list or a null failure to handleData. Unlike the emoji bag fragments, setup happens
 * in initView and initData does nothing.
 */
package com.example.gameframetool.fragment.meCollect;

import com.example.gameframetool.adapter.AdapterExpression;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseFragment;
import com.example.gameframetool.databinding.FragmentMeCollectExpressionBinding;
import com.example.gameframetool.entity.EmojiIndexEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.SmartRefreshTool;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class MeCollectExpressionFragment extends BaseFragment<FragmentMeCollectExpressionBinding>  {
    public SmartRefreshTool refreshTool = new SmartRefreshTool() {
    };

    @Override
    public void initView() {
        // The 3 is the grid's column count, and the response elements are
        // EmojiIndexEntity.List1Bean rather than emoji bag entities.
        refreshTool.setupGrid(getActivity(), mBinding.refreshLayout, new AdapterExpression(false), 3,
                new SmartRefreshTool.MyOnLoadMoreListener() {
                    @Override
                    public void load(boolean isFirstPage) {
                        Api api = Api.getInstance();
                        int page = nextPage(isFirstPage);
                        JsonCallback<HttpEntity<ArrayList<EmojiIndexEntity.List1Bean>>> callback = new JsonCallback<HttpEntity<ArrayList<EmojiIndexEntity.List1Bean>>>() {
                            @Override
                            public void myOnSuccess(Response<HttpEntity<ArrayList<EmojiIndexEntity.List1Bean>>> response) {
                                // Success forwards the body's data with the original isFirstPage
                                // flag and true.
                                handleData(response.body().getData(), isFirstPage, true);
                            }

                            @Override
                            public void onError(Response<HttpEntity<ArrayList<EmojiIndexEntity.List1Bean>>> response) {
                                super.onError(response);
                                // On failure the base handler runs first, then null with false
                                // tells the tool this load produced no data.
                                handleData(null, isFirstPage, false);

                            }
                        };
                        String url = UrlCenter.getInstance().collectedEmojiListPath;
                        MyMap map = new MyMap();
                        // limit and page are the only parameters, so paging depends entirely on
                        // the value nextPage returned.
                        map.add("limit", api.pageSize);
                        map.add("page", page);
                        api.postRequest(url, map, callback);
                    }
                });
    }

    @Override
    public String getMyTitle() {
        return "表情包";
    }

    @Override
    public void initData() {

    }
}
