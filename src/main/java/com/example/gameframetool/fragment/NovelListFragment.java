/*
 * Shows a paged, pull-to-refresh list of books for one gender value that arrives through the
 * fragment arguments. initData wires a SmartRefreshTool to the inner Adapter, and each load sends
 * a signed GET with the page, type 2 and the gender, then hands the rows, or null on error, to
 * handleData. Adapter ranks each row by its position, splits its tab text into labels shown by
 * LabelAdapter, and once the list has ended fills a footer from the book at index gender - 1.
 * Tapping a row passes a login check, posts the book id, then opens either a text reader or the
 * detail activity.
 */
package com.example.gameframetool.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.gameframetool.NovelDetailActivity;
import com.example.gameframetool.R;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseFragment;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.FragmentNovelListBinding;
import com.example.gameframetool.databinding.ItemNovelBinding;
import com.example.gameframetool.databinding.ItemNovelLabelBinding;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.SchoolBookEntity;
import com.example.gameframetool.tool.BookOpenUrl;
import com.example.gameframetool.tool.CopyTool;
import com.example.gameframetool.tool.MyAlertDialog;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.SmartRefreshTool;
import com.example.gameframetool.tool.UmShareTool;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * 网文列表
 */
public class NovelListFragment extends BaseFragment<FragmentNovelListBinding> {

    /**
     * Stores the gender under the "sex" key, which both getArgumentsVal and getMyTitle read back,
     * so instances should come from here to have arguments set.
     */
    public static NovelListFragment newInstance(int gender) {
        Bundle bundle = new Bundle();
        bundle.putInt("sex", gender);
        NovelListFragment fragment = new NovelListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public int gender;

    @Override
    public void getArgumentsVal(Bundle bundle) {
        super.getArgumentsVal(bundle);
        // Bundle.getInt returns 0 when the key is missing, which leaves gender at 0 and makes the
        // footer branch below skip.
        gender = bundle.getInt("sex");
    }

    @Override
    public String getMyTitle() {
        // Reads the arguments rather than the gender field, so it works even before
        // getArgumentsVal has run; any value other than 1 gives the second title.
        return getArguments().getInt("sex") == 1 ? "男生" : "女生";
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The adapter is a non-static inner class so it can read gender and the fragment's context
        // and resources.
        refreshTool.setupLinear(getActivity(), mBinding.refreshLayout, new NovelListFragment.Adapter(), new SmartRefreshTool.MyOnLoadMoreListener() {
            @Override
            public void load(boolean refresh) {
                Api api = Api.getInstance();
                // The refresh flag both picks the page through nextPage and is passed on to
                // handleData, so the tool knows whether to replace or append rows.
                int page = nextPage(refresh);
                JsonCallback<HttpEntity<ArrayList<SchoolBookEntity>>> callback = new JsonCallback<HttpEntity<ArrayList<SchoolBookEntity>>>() {
                    @Override
                    public void myOnSuccess(Response<HttpEntity<ArrayList<SchoolBookEntity>>> response) {
                        handleData(response.body().getData(), refresh, true);
                    }

                    @Override
                    public void onError(Response<HttpEntity<ArrayList<SchoolBookEntity>>> response) {
                        super.onError(response);
                        // Passing null with false lets the refresh tool end its loading state even
                        // though no rows arrived.
                        handleData(null, refresh, false);
                    }
                };
                try {
                    JSONObject json = new JSONObject();
                    json.put("page", page);
                    json.put("type", 2);
                    // The gender goes along as the last argument, so each gender fetches its own
                    // list; if building the JSON throws, no request is sent.
                    api.sendSignedGet(UrlCenter.getInstance().schoolBookPath, null, json, callback, gender);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Created with the fragment, so it exists before initData calls setupLinear on it.
     */
    public SmartRefreshTool refreshTool = new SmartRefreshTool() {
    };

    /**
     * Static because it needs no fragment state; each item is one label string.
     */
    public static class LabelAdapter extends MyBaseAdapter {

        public LabelAdapter(@Nullable List<String> data) {
            super(R.layout.item_novel_label, data);
        }

        public void bindLabel(ItemNovelLabelBinding itemBinding, String item) {
            itemBinding.nameText.setText(item);
        }

        @Override
        public void myConvert(Object binding, @NotNull MyBaseViewHolder viewHolder, Object item) {
            bindLabel((ItemNovelLabelBinding) binding, (String) item);
        }
    }

    public class Adapter extends MyBaseAdapter {

        public Adapter() {
            super(R.layout.item_novel, null);
        }

        @Override
        public int getFooterViewId() {
            return R.layout.list_bottom_novel;
        }

        @Override
        public void initFooterView(View footer) {
            // The bottom block is shown only once isEnd reports the last page; before that the
            // method returns with the block hidden.
            footer.findViewById(R.id.bottom).setVisibility(isEnd() ? View.VISIBLE : View.GONE);
            if (!isEnd()) return;
            // gender - 1 is used as a list index, so gender 1 reads the first book and gender 2
            // the second. With gender 0, or gender 2 and only one row loaded (1 > 1 is false), the
            // footer keeps its defaults.
            if (gender - 1 >= 0 && getData().size() > gender - 1) {
                SchoolBookEntity bookEntity = (SchoolBookEntity) getData().get(gender - 1);
                ImageView thumb = footer.findViewById(R.id.thumb);
                TextView name = footer.findViewById(R.id.wechat_name);
                TextView wxh = footer.findViewById(R.id.wxh_id);
                View wxhBg = footer.findViewById(R.id.wxid_bg);
                TextView copy = footer.findViewById(R.id.copy);

                MyGlide.getInstance().loadCircleImage(thumb, bookEntity.getWxoa());
                name.setText(bookEntity.getWechat_name());
                wxh.setText("微信号：" + bookEntity.getWechat_id());
                // Gender 1 picks one colour and drawable set; every other value picks the second
                // set.
                copy.setTextColor(Color.parseColor(gender == 1 ? "#333333" : "#ffffff"));
                wxhBg.setBackground(getResources().getDrawable(gender == 1 ? R.drawable.ic_novel_list_bottom_bg : R.drawable.ic_novel_list_bottom_bg_girl));
                copy.setBackground(getResources().getDrawable(gender == 1 ? R.drawable.shape_ffc600_co22 : R.drawable.shape_fe5282_co22));

                // The click copies the WeChat id first, then starts the share guide with the
                // book's share data, image and id.
                copy.setOnClickListener(v -> {
                    CopyTool.copyText(getContext(), bookEntity.getWechat_id());
                    UmShareTool.shareFollowGuide(getActivity(), bookEntity.getShare(), bookEntity.getWxoa(), bookEntity.getWechat_id());
                });
            }
        }

        @Override
        public void myConvert(Object binding, @NotNull MyBaseViewHolder viewHolder, Object data) {
            ItemNovelBinding itemBinding = (ItemNovelBinding) binding;
            SchoolBookEntity item = (SchoolBookEntity) data;

            // The rank is the item's indexOf position plus one. The first three rows get size 19
            // and a colour each for positions 0, 1 and 2; every later row gets size 13 and a
            // shared colour.
            itemBinding.number.setText("" + (getData().indexOf(item) + 1));
            if (getData().indexOf(item) < 3) {
                itemBinding.number.setTextSize(19);
                if (getData().indexOf(item) == 0) {
                    itemBinding.number.setTextColor(Color.parseColor("#FF9E3C"));
                } else if (getData().indexOf(item) == 1) {
                    itemBinding.number.setTextColor(Color.parseColor("#9C9C9C"));
                } else {
                    itemBinding.number.setTextColor(Color.parseColor("#EE8255"));
                }
            } else {
                itemBinding.number.setTextSize(13);
                itemBinding.number.setTextColor(Color.parseColor("#B2B2B2"));
            }
            // Author and word-count views are hidden when their text is empty; their text is still
            // set below.
            itemBinding.author.setVisibility(TextUtils.isEmpty(item.getAuthor()) ? View.GONE : View.VISIBLE);
            itemBinding.wordsNumber.setVisibility(TextUtils.isEmpty(item.getWord_size()) ? View.GONE : View.VISIBLE);
            // String.replace removes every ".txt" in the name, not only a trailing one.
            itemBinding.title.setText(item.getBook_name().replace(".txt", ""));
            itemBinding.describe.setText(item.getDescription());
            itemBinding.author.setText(item.getAuthor());
            itemBinding.wordsNumber.setText(item.getWord_size());
            MyGlide.getInstance().loadImage(itemBinding.thumb, item.getImage());

            // "、" takes priority over a space as separator, so "a、b c" gives the labels "a" and "b
            // c". Text with neither separator becomes a single label.
            if (!TextUtils.isEmpty(item.getTab())) {
                List<String> labels = new ArrayList<>();
                if (item.getTab().contains("、"))
                    labels.addAll(Arrays.asList(item.getTab().split("、")));
                else if (item.getTab().contains(" ")) {
                    labels.addAll(Arrays.asList(item.getTab().split(" ")));
                } else labels.add(item.getTab());
                // A new layout manager and adapter are set on each bind, because rows are
                // recycled; the else branch clears the adapter so a reused row does not show an
                // earlier row's labels.
                itemBinding.rvLabel.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                itemBinding.rvLabel.setAdapter(new LabelAdapter(labels));
            } else itemBinding.rvLabel.setAdapter(null);
            viewHolder.itemView.setOnClickListener(v -> {
                // The work runs inside the callback given to checkLogin. The id is posted with an
                // empty success handler before the book opens.
                MyAlertDialog.getInstance().checkLogin(getContext(), (dialog, which) -> {
                    Api.getInstance().postJsonById(item.getId(), new JsonCallback<HttpEntity<Object>>() {
                        @Override
                        public void myOnSuccess(Response<HttpEntity<Object>> response) {

                        }
                    });
                    // Empty content opens the book through BookOpenUrl. Otherwise the id must be
                    // non-empty, or nothing opens, and it must be numeric text, since
                    // Integer.parseInt throws on anything else.
                    if (TextUtils.isEmpty(item.getContent()))
                        BookOpenUrl.openTxtBook(getContext(), item);
                    else {
                        if (TextUtils.isEmpty(item.getId())) return;
                        NovelDetailActivity.start(getContext(), Integer.parseInt(item.getId()));
                    }
                });
            });
        }
    }
}
