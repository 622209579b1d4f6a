/*
 * Runs an editor where text and image layers are stacked on the `make` canvas view, then passes a
 * bitmap of the canvas to MakeExpressionCompleteActivity. The typeface button, behind
 * MyAlertDialog.checkLogin, adds a new text layer and opens the text input and style panels. Each
 * edit in `textEdit` is pushed into `mBinding.make.selectView` by a text watcher. A two-page
 * ViewPager2 built by AdapterType (colour options, effect options) applies choices to that same
 * selected layer, but only while it is an editable text layer. Sticker categories fetched from the
 * server each become one MakeExpressionFragment under the tab strip, and those fragments get the
 * activity's initData, onResume and onActivityResult calls forwarded to them.
 */
package com.example.gameframetool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.base.BaseFragment;
import com.example.gameframetool.base.MyBaseMultiStateAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.ActivityMakeBinding;
import com.example.gameframetool.databinding.MakeType1Binding;
import com.example.gameframetool.databinding.MakeType2Binding;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.SucaiImgCategoryEntity;
import com.example.gameframetool.fragment.make.MakeExpressionFragment;
import com.example.gameframetool.interfaces.MakeInterface;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.MyAlertDialog;
import com.example.gameframetool.tool.MyInputMethodManager;
import com.example.gameframetool.tool.MyLog;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.view.MakeExpressionImageLayerView;
import com.example.gameframetool.view.MakeExpressionLayerView;
import com.example.gameframetool.view.MakeExpressionTextLayerView;
import com.example.gameframetool.view.MakeTextView;
import com.example.gameframetool.view.MyLinearLayout;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MakeActivity extends BaseActivity<ActivityMakeBinding> implements MakeInterface {

    /**
     * Used both as the Intent target and as the key for ActivityForResultTool's request code, so
     * both stay in step.
     */
    public static Class<?> activityClass = MakeActivity.class;

    /**
     * The Context must really be an Activity because of the cast, and the request code comes from
     * ActivityForResultTool keyed on this class.
     */
    public static void launch(Context activity) {
        ((Activity) activity).startActivityForResult(
                new Intent(((Activity) activity), activityClass),
                ActivityForResultTool.getInstance().getRequestCode(activityClass)
        );
    }

    /**
     * Empty until the category request returns; each pass of that request can replace its
     * contents.
     */
    public ArrayList<MakeExpressionFragment> fragments = new ArrayList<>();

    /**
     * Written by the top-right "next" handler right before MakeExpressionCompleteActivity starts,
     * and read by that activity's initData; being static, it only ever holds the latest capture.
     */
    public static Bitmap screenshot;

    /**
     * MakeInterface callback: adds the image at the path as a new image layer on top of the
     * canvas.
     */
    @Override
    public void onSuccess(String path) {
        mBinding.make.addView(new MakeExpressionImageLayerView(getContext()).init(path));
    }

    /**
     * MakeInterface callback: here the path becomes the canvas background instead of a layer.
     */
    @Override
    public void onFailure(String path) {
        mBinding.make.setBg(path);
    }

    /**
     * Two fixed pages whose items are the ints 0 and 1; each bind syncs the option highlights to
     * the selected text layer's current colour and effect.
     */
    public class AdapterType extends MyBaseMultiStateAdapter {

        public AdapterType(Context context) {
            super(context, new ArrayList<>(Arrays.asList(0, 1)), new int[]{R.layout.make_type1, R.layout.make_type2});
        }

        @Override
        public int getItemViewType(Object o, int i) {
            // The view type is the position, so page 0 inflates make_type1 and page 1 make_type2;
            // this only holds while the item list [0, 1] matches the order of the layout array.
            return i;
        }

        @Override
        public void convert(@NotNull MyBaseViewHolder helper, Object itemObject) {
            MyBaseViewHolder viewHolder = ((MyBaseViewHolder) helper);
            Integer item = ((Integer) itemObject);
            if (item == 0) {
                MakeType1Binding binding = MakeType1Binding.bind(viewHolder.itemView);
                bindColorOption(binding, binding.color1, 0);
                bindColorOption(binding, binding.color2, 1);
                bindColorOption(binding, binding.color3, 2);
                bindColorOption(binding, binding.color4, 3);
                bindColorOption(binding, binding.color5, 4);
                bindColorOption(binding, binding.color6, 5);
            } else {
                if (item == 1) {
                    MakeType2Binding binding = MakeType2Binding.bind(viewHolder.itemView);
                    bindEffectOption(binding, binding.effect1, binding.effect1Text, 0);
                    bindEffectOption(binding, binding.effect2, binding.effect2Text, 1);
                    bindEffectOption(binding, binding.effect3, binding.effect3Text, 2);
                    bindEffectOption(binding, binding.effect4, binding.effect4Text, 3);
                }
            }
        }

        /**
         * A click clears the ring colour and greys the text on all four effect options, highlights
         * the clicked one, then sets `type` on the selected layer if it is an editable text layer.
         */
        public void bindEffectOption(MakeType2Binding binding, MyLinearLayout view, TextView textView, int type) {
            view.setOnClickListener(v -> {
                binding.effect1.setRadiu_color(0);
                binding.effect2.setRadiu_color(0);
                binding.effect3.setRadiu_color(0);
                binding.effect4.setRadiu_color(0);
                binding.effect1Text.setTextColor(0xFF666666);
                binding.effect2Text.setTextColor(0xFF666666);
                binding.effect3Text.setTextColor(0xFF666666);
                binding.effect4Text.setTextColor(0xFF666666);

                view.setRadiu_color(0xFF12D29D);
                textView.setTextColor(0xFF12D29D);

                if ((mBinding.make.selectView != null) && (mBinding.make.selectView.isEdit())) {
                    if ((mBinding.make.selectView instanceof MakeExpressionTextLayerView)) {
                        ((MakeTextView) mBinding.make.selectView.getMake_content()).setEffectType(type);
                    }
                }

            });


            // On bind, the option whose type equals the layer's current effect is clicked, so the
            // page opens with that option already highlighted; for example, effect 2 highlights
            // effect3.
            if ((mBinding.make.selectView != null) && (mBinding.make.selectView.isEdit())) {
                if ((mBinding.make.selectView instanceof MakeExpressionTextLayerView)) {
                    if (((MakeTextView) mBinding.make.selectView.getMake_content()).getEffectType() == type) {
                        view.performClick();
                    }
                }
            }


        }

        /**
         * The chosen colour is shown by hiding its view while the other five stay visible, so
         * exactly one of the six is GONE after a click.
         */
        public void bindColorOption(MakeType1Binding binding, View view, int type) {
            view.setOnClickListener(v -> {
                binding.color1.setVisibility(View.VISIBLE);
                binding.color2.setVisibility(View.VISIBLE);
                binding.color3.setVisibility(View.VISIBLE);
                binding.color4.setVisibility(View.VISIBLE);
                binding.color5.setVisibility(View.VISIBLE);
                binding.color6.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
                if ((mBinding.make.selectView != null) && (mBinding.make.selectView.isEdit())) {
                    if ((mBinding.make.selectView instanceof MakeExpressionTextLayerView)) {
                        ((MakeTextView) mBinding.make.selectView.getMake_content()).setColorType(type);
                    }
                }
            });

            // On bind, this clicks the option that matches the layer's colour type, so the
            // matching option is hidden when the page appears, as in the effect page.
            if ((mBinding.make.selectView != null) && (mBinding.make.selectView.isEdit())) {
                if ((mBinding.make.selectView instanceof MakeExpressionTextLayerView)) {
                    if (((MakeTextView) mBinding.make.selectView.getMake_content()).getColorType() == type) {
                        view.performClick();
                    }
                }
            }
        }

    }

    @Override
    public void initData() {
        // Forwards only to the fragments already in the list, which is empty before the category
        // response arrives.
        if (fragments != null) {
            for (MakeExpressionFragment fragment : fragments) {
                fragment.initData();
            }
        }
    }

    @Override
    public String getMyTitle() {
        return "制作";
    }

    @Override
    public boolean isSwipeBack() {
        return false;
    }

    @Override
    public void initView() {
        mBinding.topRightNext.setOnClickListener(view -> {
            MyAlertDialog.getInstance().checkLogin(getContext(), (dialogInterface, i) -> {
                // The canvas is captured into the static field before the launch so that the next
                // screen's initData can read it.
                screenshot = mBinding.make.saveImg();
                MakeExpressionCompleteActivity.launch(getContext());
            });
        });

        mBinding.makeTypeface.setOnClickListener(view -> {
            MyAlertDialog.getInstance().checkLogin(getContext(), (dialogInterface, i) -> {
                // The older layer's "Next" runs here, before the panels open for the new one.
                mBinding.make.setSelectType(null);
                mBinding.textEditLayout.setVisibility(View.VISIBLE);
                mBinding.textColorLayout.setVisibility(View.VISIBLE);
                showKeyboard();

                // Next on this layer hides both panels, drops the selection and hides the
                // keyboard; tapping the layer to edit it later reopens the colour panel and makes
                // it the selected layer again.
                MakeExpressionLayerView v = new MakeExpressionTextLayerView(getContext()).init(null).setEditNextOnClickListener(view1 -> {
                    mBinding.textEditLayout.setVisibility(View.GONE);
                    mBinding.textColorLayout.setVisibility(View.GONE);
                    mBinding.make.selectView = null;
                    MyInputMethodManager.hideKeyboard(getContext());
                }).setEditOnClickListener(view1 -> {
                    mBinding.textColorLayout.setVisibility(View.VISIBLE);

                    mBinding.make.selectView = (MakeExpressionTextLayerView) view1;
                    mBinding.make.setSelectType(mBinding.make.selectView);
                });

                // The text field is cleared only after selectView points at the new layer, so any
                // watcher update from the clear goes to this layer and not to the one edited
                // before.
                mBinding.make.selectView = v;
                mBinding.make.addView(v);
                mBinding.textEdit.setText("");
                mBinding.make.setSelectType(mBinding.make.selectView);
            });
        });
        // The empty click listeners make these panels consume taps, so touches on them do not fall
        // through to the canvas underneath.
        mBinding.textEditLayout.setOnClickListener(view -> {

        });
        mBinding.textColorLayout.setOnClickListener(view -> {

        });
        // Reopens the input and, for an editable text layer, fills it with the layer's text and
        // puts the cursor at the end; the fill passes back through the watcher with the same text.
        mBinding.startTextEdit.setOnClickListener(view -> {
            mBinding.textEditLayout.setVisibility(View.VISIBLE);
            showKeyboard();

            if (mBinding.make.selectView != null) {
                if (mBinding.make.selectView != null) {
                    if (mBinding.make.selectView.isEdit()) {

                        if (mBinding.make.selectView instanceof MakeExpressionTextLayerView) {
                            MakeTextView text = (MakeTextView) mBinding.make.selectView.getMake_content();
                            if (text.getText() == null) {
                                return;
                            }
                            mBinding.textEdit.setText(text.getText());
                            mBinding.textEdit.setSelection(text.getText().length());
                        }
                    }
                }
            }
        });
        // Leaving the colour panel ends edit mode on the selected layer and clears the selection,
        // so later watcher and option events are ignored until a layer is selected again.
        mBinding.textColorLayoutBack.setOnClickListener(view -> {
            if (mBinding.make.selectView != null) {
                mBinding.make.selectView.setEdit(false);
                mBinding.make.selectView = null;
            }
            mBinding.textColorLayout.setVisibility(View.GONE);
        });

        // The active tab keeps its label as text and the inactive one keeps it as hint with empty
        // text. Clicking the inactive tab swaps the two and moves to page 0; clicking the active
        // tab does nothing.
        mBinding.typeColor.setOnClickListener(view -> {
            TextView one = (TextView) view;
            TextView two = mBinding.typeEffect;
            if (one.getText().toString().isEmpty()) {
                one.setText(one.getHint());
                one.setHint("");
                two.setHint(two.getText());
                two.setText("");

                mBinding.viewPager.setCurrentItem(0);
            }
        });
        // Mirror of typeColor for page 1.
        mBinding.typeEffect.setOnClickListener(view -> {
            TextView one = (TextView) view;
            TextView two = mBinding.typeColor;
            if (one.getText().toString().isEmpty()) {
                one.setText(one.getHint());
                one.setHint("");
                two.setHint(two.getText());
                two.setText("");

                mBinding.viewPager.setCurrentItem(1);
            }
        });

        // A new adapter is set so that both option pages rebind against the selected layer's
        // current colour and effect.
        mBinding.textOk.setOnClickListener(view -> {
            mBinding.textEditLayout.setVisibility(View.GONE);
            mBinding.viewPager.setAdapter(new AdapterType(getContext()));
            MyInputMethodManager.hideKeyboard(getContext());
        });
        mBinding.textEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MyLog.logError("selectView", "" + mBinding.make.selectView);
                // Each change is written into the layer with init(text), but only while the
                // selection is an editable text layer.
                if ((mBinding.make.selectView != null) && (mBinding.make.selectView.isEdit())) {
                    if ((mBinding.make.selectView instanceof MakeExpressionTextLayerView)) {

                        mBinding.make.selectView.init(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.textEdit.setOnEditorActionListener((textView, i, keyEvent) -> {

            // Only a key event with KEYCODE_ENTER is handled here, doing the same as textOk; a
            // null event returns false.
            if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                mBinding.textEditLayout.setVisibility(View.GONE);
                mBinding.viewPager.setAdapter(new AdapterType(getContext()));
                MyInputMethodManager.hideKeyboard(getContext());
                return true;
            }
            return false;
        });

        mBinding.viewPager.setAdapter(new AdapterType(getContext()));
        // Swipes keep the tab labels in step by clicking the matching tab. The click is posted
        // instead of run inside the callback, and the tab's own setCurrentItem then targets the
        // page already shown.
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                mBinding.viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        if (position == 0) {
                            mBinding.typeColor.performClick();
                        } else {
                            mBinding.typeEffect.performClick();
                        }
                    }
                });
            }
        });

        // Load the sticker categories and build one fragment per category
        Api.getInstance().postRequest(
                UrlCenter.getInstance().stickerCategoryIndexPath,
                new MyMap()
                        .putInt("limit", 1),
                new JsonCallback<HttpEntity<ArrayList<SucaiImgCategoryEntity>>>() {
                    @Override
                    public void myOnSuccess(Response<HttpEntity<ArrayList<SucaiImgCategoryEntity>>> response) {
                        // On an error body, isErr is left to report it and nothing else in the
                        // screen changes.
                        if (isErr(response.body(), MakeActivity.this.getContext())) {
                            return;
                        }

                        List<SucaiImgCategoryEntity> list = response.body().getData();
                        // On a repeat load, the old fragments are removed with
                        // executePendingTransactions so the removal finishes now, before new ones
                        // are added. commitAllowingStateLoss keeps it from throwing after the
                        // state has been saved.
                        boolean listIsNull = fragments.size() == 0;
                        if (!listIsNull) {
                            try {
                                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                if (fragments.size() != 0) {
                                    for (MakeExpressionFragment favFragment : fragments) {
                                        fragmentTransaction.remove(favFragment);
                                    }
                                }
                                fragmentTransaction.commitAllowingStateLoss();
                                getSupportFragmentManager().executePendingTransactions();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (mBinding.contentsMake.getAdapter() != null) {
                                fragments.clear();
                                mBinding.contentsMake.getAdapter().notifyDataSetChanged();
                                mBinding.contentsMake.setAdapter(null);
                            }
                        }
                        // titles[i] and the i-th category share an index with the fragments added
                        // in this loop.
                        String[] titles = new String[list.size()];

                        for (int i = 0; i < list.size(); i++) {
                            SucaiImgCategoryEntity item = list.get(i);
                            titles[i] = item.getTitle();
                            // Each fragment receives its category entity under the key "data".
                            fragments.add((MakeExpressionFragment) new MakeExpressionFragment(MakeActivity.this).setArguments("data", item));
                        }

                        // The tab strip is bound to the content pager with the titles and
                        // fragments, and then the first tab is selected.
                        mBinding.tabs.setViewPager(mBinding.contentsMake, titles, MakeActivity.this.getContext(), (ArrayList) fragments);
                        mBinding.tabs.setCurrentTab(0);
                        mBinding.tabs.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The completion screen's "完成" button returns -999; this screen passes the same code to
        // its own caller and finishes, so the whole make flow closes in one step. Any other result
        // goes to every fragment.
        if (resultCode == -999) {
            setResult(-999);
            finish();
        } else {
            for (BaseFragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fragments get onResume forwarded by hand, whether or not the framework also calls it on
        // them.
        for (BaseFragment fragment : fragments) {
            fragment.onResume();
        }
    }

    /**
     * textEdit is made focusable and given focus so that the input method targets it, and then the
     * soft keyboard is toggled; a missing InputMethodManager skips the toggle.
     */
    public void showKeyboard() {
        mBinding.textEdit.setFocusable(true);
        mBinding.textEdit.setFocusableInTouchMode(true);
        mBinding.textEdit.requestFocus();
        // 显示软键盘
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
