/*
 * Binds RecyclerView rows through view binding. The static bind(View) of B is found by reflection,
 * from the type argument or from the row layout name, and each convert call rebinds the row view
 * for myConvert. Optional header and footer rows shift data rows by one. Ads registered with
 * addAdView appear at data positions 2 and 10. operationitem and operationViewmBinding, set from
 * outside, pick the item that updateItem replaces and del removes.
 */
package com.example.gameframetool.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.gameframetool.App;
import com.example.gameframetool.R;
import com.example.gameframetool.ad.AdTool;
import com.example.gameframetool.adapter.ItemTouchHelperAdapter;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * B is the binding class with a static bind(View); T is the item type.
 */
public abstract class MyBaseAdapter<B, T> extends BaseAdapter<T> implements ItemTouchHelperAdapter {

    /**
     * 底部多加一ITEM_TYPE_FOOTER
     */
    public static final int ITEM_TYPE_FOOTER = 2;
    /**
     * 顶部多加一ITEM_TYPE_TOP
     */
    public static final int ITEM_TYPE_TOP = 3;

    /**
     * Created once in onCreateViewHolder and reused by every footer holder, as HeaderView is for
     * the header.
     */
    public View FooterView;
    public View HeaderView;

    /**
     * This field and operationViewmBinding must both be non-null for updateItem or del to act.
     */
    public T operationitem;
    public B operationViewmBinding;

    public Method methodInflate;

    public MyBaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
        init();
        // A subclass that names no binding class binds rows through its layout's binding, e.g.
        // item_follow gives ItemFollowBinding.
        if (methodInflate == null && layoutResId != 0) {
            try {
                StringBuilder name = new StringBuilder("com.example.gameframetool.databinding.");
                for (String part : App.context.getResources().getResourceEntryName(layoutResId).split("_"))
                    name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
                methodInflate = Class.forName(name.append("Binding").toString()).getMethod("bind", View.class);
            } catch (Exception e) {
                // If this lookup also fails, methodInflate stays null, and convert prints an
                // exception for each row without calling myConvert.
                e.printStackTrace();
            }
        }
    }

    /**
     * Key 0 holds the ad for data position 2 and key 1 the ad for data position 10; other keys are
     * never shown.
     */
    public Map<Integer, AdTool.LoadAdListObj> adView = new HashMap<>();

    public void addAdView(int pos, AdTool.LoadAdListObj view) {
        adView.put(pos, view);
        // Refreshes the row at that data position, shifted by the header. Example: with a header,
        // key 0 refreshes row 3 when there are more than 3 rows.
        int offset = isHeaderView() ? 1 : 0;
        if (pos == 0) {
            if (getItemCount() > 2 + offset) {
                notifyItemChanged(2 + offset);
            }
        } else if (pos == 1) {
            if (getItemCount() > 10 + offset) {
                notifyItemChanged(10 + offset);
            }
        }
    }

    @Override
    public final void convert(@NotNull MyBaseViewHolder baseViewHolder, T item) {
        try {
            // A binding is made afresh on each call; a failure is printed and the row keeps its
            // old content.
            myConvert((B) methodInflate.invoke(null, baseViewHolder.itemView), baseViewHolder, item);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public abstract void myConvert(B viewBinding, @NotNull MyBaseViewHolder baseViewHolder, T item);

    /**
     * The header and the footer count as one extra row each, and getMaxCount caps the total
     * including them. Example: 25 items plus a footer is 26, and a cap of 20 gives 20.
     */
    @Override
    public int getItemCount() {
        int count = super.getItemCount() + (isHeaderView() ? 1 : 0) + (isFooterView() ? 1 : 0);
        if (getMaxCount() != -1 && count > getMaxCount()) return getMaxCount();
        return count;
    }

    /**
     * 不直接在MyBaseAdapter中写动作
     */
    public void setStatus() {

    }

    /**
     * The header is at position 0 and the footer right after the data rows. Ordinary rows
     * are type 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && isHeaderView()) return ITEM_TYPE_TOP;
        else if (position == getData().size() + (isHeaderView() ? 1 : 0) && isFooterView()) {
            // Each type query for the footer also refreshes its content once the footer view
            // exists.
            if (isFooterView() && FooterView != null) initFooterView(FooterView);
            return ITEM_TYPE_FOOTER;
        }
        return 1;
    }

    /**
     * In a grid the header takes the whole row.
     */
    @Override
    protected boolean isFixedViewType(int type) {
        return super.isFixedViewType(type) || type == ITEM_TYPE_TOP;
    }

    public void initFooterView(View view) {

    }

    public void initHeaderView(View view) {
    }

    /**
     * -1 means no cap.
     */
    public int getMaxCount() {
        return -1;
    }

    public View getFooterView() {
        return null;
    }

    /**
     * A footer exists when either a view or a non-zero layout id is given; the same rule holds for
     * the header.
     */
    public boolean isFooterView() {
        return getFooterView() != null || getFooterViewId() != 0;
    }

    public int getFooterViewId() {
        return 0;
    }

    public View getHeaderView() {
        return null;
    }

    public boolean isHeaderView() {
        return getHeaderView() != null || getHeaderViewId() != 0;
    }

    public int getHeaderViewId() {
        return 0;
    }

    //创建 ViewHolder 的方法中调用
    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_TOP) {
            if (HeaderView == null) {
                HeaderView = getHeaderView();
                // Built once and shared; its LayoutParams become full width and wrap height,
                // whatever the layout set.
                if (HeaderView == null) HeaderView = LayoutInflater.from(parent.getContext()).inflate(getHeaderViewId(), parent, false);
                HeaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new MyBaseViewHolder(HeaderView);
        } else if (viewType == ITEM_TYPE_FOOTER) {
            if (FooterView == null) {
                FooterView = getFooterView();
                if (FooterView == null) FooterView = LayoutInflater.from(parent.getContext()).inflate(getFooterViewId(), parent, false);
                FooterView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new MyBaseViewHolder(FooterView);
        }

        return super.onCreateViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(MyBaseViewHolder holder, int position) {
        // Header and footer only get their init hooks, not the base binding.
        if (getItemViewType(position) == ITEM_TYPE_TOP) {
            initHeaderView(HeaderView);
        } else if (getItemViewType(position) == ITEM_TYPE_FOOTER) {
            initFooterView(FooterView);
        } else {
            if (isHeaderView()) {
                // From here on, position is the data index.
                position--;
            }

            View ad_layout = holder.itemView.findViewById(R.id.ad_layout);
            View ad_view = holder.itemView.findViewById(R.id.ad);

            // Holders are recycled, so the ad container is emptied and hidden first; otherwise a
            // row could show another row's ad.
            if (ad_view != null && ad_view instanceof ViewGroup) {
                ad_view.setVisibility(View.GONE);
                ((ViewGroup) ad_view).removeAllViews();
            }
            if (ad_layout != null && ad_view instanceof ViewGroup) {
                ad_layout.setVisibility(View.GONE);
            }

            AdTool.AdInfo info = null;
            // An empty ad map, a row other than data positions 2 and 10, or a row with no ad
            // container binds normally.
            if (adView.isEmpty() || !(position == 2 || position == 10) || ad_view == null) {
                super.onBindViewHolder(holder, position);
                return;
            }
            View adview = null;
            if (position == 2 && adView.containsKey(0)) {
                adview = (View) adView.get(0).data;
                info = adView.get(0).info;
            } else if (position == 10 && adView.containsKey(1)) {
                adview = (View) adView.get(1).data;
                info = adView.get(1).info;
            }

            // The ad layout is shown whenever ad info exists, even if the ad view is missing.
            if (info != null && ad_layout != null) {
                ad_layout.setVisibility(View.VISIBLE);
            }
            if (adview == null) {
                super.onBindViewHolder(holder, position);
                return;
            }

            //解决view不能重复添加
            if (adview.getParent() != null) ((ViewGroup) adview.getParent()).removeView(adview);
            ((ViewGroup) ad_view).addView(adview);
            ad_view.setVisibility(View.VISIBLE);

            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Finds bind on the binding class the subclass names; when it names none, methodInflate stays
     * null here and the constructor looks the binding up from the row layout.
     */
    public void init() {
        try {
            Class clazz = (Class) ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // 通过反射获得bind方法
            methodInflate = clazz.getMethod("bind", (Class[]) new Class[]{View.class});
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

    }

    public B getViews(int position) {
        try {
            // Binds the view with id context at that position, and returns null on any failure.
            return (B) methodInflate.invoke(null, getViewByPosition(position, R.id.context));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public void updateItem(Object item) {
        // The item must have the same runtime class as operationitem; the element that indexOf
        // finds through equals is replaced.
        if (operationViewmBinding != null && operationitem != null && item != null && (operationitem.getClass() == item.getClass())) {
            try {
                setData(getData().indexOf(operationitem), (T) item);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void updateItem(Intent intent) {
        // Takes the Serializable "item" extra from the intent.
        if (intent != null && intent.getSerializableExtra("item") != null)
            updateItem(intent.getSerializableExtra("item"));
    }

    public void del() {
        if (operationViewmBinding != null && operationitem != null) remove(operationitem);
    }


    @Override
    public void onItemDissmiss(int position) {
        // The position is used both as the data index and as the notified row.
        getData().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        Collections.swap(getData(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }
}
