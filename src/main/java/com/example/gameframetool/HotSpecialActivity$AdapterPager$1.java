package com.example.gameframetool;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.SgCategoryEntity;
import com.example.gameframetool.entity.SgCategoryListEntity;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.SmartRefreshTool;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * Loads one category's items a page at a time. The adapterPager argument is not kept.
 */
public class HotSpecialActivity$AdapterPager$1 extends SmartRefreshTool.MyOnLoadMoreListener {

    public final SgCategoryEntity category;
    public HotSpecialActivity$AdapterPager$1(HotSpecialActivity.AdapterPager adapterPager, SgCategoryEntity item) {
        this.category=item;
    }

    @Override
    public void load(boolean refresh) {
        Api api = Api.getInstance();
        int id = category.getId();
        // The page number comes from the base listener, which is told whether this is a refresh.
        int page = nextPage(refresh);
        JsonCallback callback = new JsonCallback<HttpEntity<ArrayList<SgCategoryListEntity>>>() {
            @Override
            public void myOnSuccess(Response<HttpEntity<ArrayList<SgCategoryListEntity>>> response) {
                // Success passes the list straight to handleData, with no isErr check. A failure
                // passes null and false so handleData knows the load failed.
                handleData(response.body().getData(),refresh,true);
            }

            @Override
            public void onError(Response<HttpEntity<ArrayList<SgCategoryListEntity>>> response) {
                super.onError(response);
                handleData(null,refresh,false);
            }
        };
        String url = UrlCenter.getInstance().sougouCategoryListPath;
        MyMap map = new MyMap();
        // Request parameters are the category id, the shared Api page size and the page number.
        map.add("category_id", id);
        map.add("limit", api.pageSize);
        map.add("page", page);
        api.postRequest(url, map, callback);
    }
}
