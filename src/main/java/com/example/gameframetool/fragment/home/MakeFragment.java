/*
 * Hosts the make screen. MakeInterface callbacks deliver image urls, which are stacked as layer
 * views on the make canvas, or an error text, which is set as its background. An inner multi-type
 * adapter styles the color and effect rows. initData and initView are empty, so the fragment does
 * nothing until those callbacks arrive.
 */
package com.example.gameframetool.fragment.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.gameframetool.base.BaseFragment;
import com.example.gameframetool.base.MyBaseMultiStateAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.FragmentMakeBinding;
import com.example.gameframetool.databinding.MakeType1Binding;
import com.example.gameframetool.databinding.MakeType2Binding;
import com.example.gameframetool.interfaces.MakeInterface;
import com.example.gameframetool.view.MakeExpressionImageLayerView;
import com.example.gameframetool.view.MyLinearLayout;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MakeFragment extends BaseFragment<FragmentMakeBinding> implements MakeInterface {
    ArrayList<Object> listData = new ArrayList<>();
    public MakeFragment(){
    }

    @Override
    public String getMyTitle() {
        return "制作";
    }

    @Override
    public String getMyTag() {
        return "home_make";
    }

    /**
     * Multi-type adapter whose items are Integers: 0 binds a color row and 1 binds an effect row,
     * while any other value binds nothing.
     */
    public class AdapterType extends MyBaseMultiStateAdapter{
        protected AdapterType() {
            super(null,null);
        }
        @Override
        public void convert(@NotNull MyBaseViewHolder holder, Object o) {
            MyBaseViewHolder myHolder = (MyBaseViewHolder)holder;
            if (((Integer) o) == 0) {
                MakeType1Binding binding = MakeType1Binding.bind(myHolder.itemView);
                bindType1Click(binding,binding.color1,0);
            }else if (((Integer) o) == 1) {
                MakeType2Binding binding = MakeType2Binding.bind(myHolder.itemView);
                bindType2Click(binding,binding.effect1,binding.effect1Text,0);
            }
        }

        /**
         * Returning the position gives every row its own view type, so no two rows share a holder
         * type.
         */
        @Override
        public int getItemViewType(Object o, int position) {
            return position;
        }

        /**
         * Clicking the given view reveals all six color swatches and hides the clicked view
         * itself, so it works as an expand button. Here it is wired only to color1.
         */
        public void bindType1Click(MakeType1Binding binding, View view,int id) {
            view.setOnClickListener(v->{
                binding.color1.setVisibility(View.VISIBLE);
                binding.color2.setVisibility(View.VISIBLE);
                binding.color3.setVisibility(View.VISIBLE);
                binding.color4.setVisibility(View.VISIBLE);
                binding.color5.setVisibility(View.VISIBLE);
                binding.color6.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
            });
        }

        /**
         * Makes the four effects act as a single-choice group. A click resets every border color
         * to 0 and greys every label, then gives the clicked layout and its label the highlight
         * color 0xff12d29d.
         */
        public void bindType2Click(MakeType2Binding binding, MyLinearLayout l,TextView view,int id) {
            l.setOnClickListener(v->{
                binding.effect1.setRadiu_color(0);
                binding.effect2.setRadiu_color(0);
                binding.effect3.setRadiu_color(0);
                binding.effect4.setRadiu_color(0);
                binding.effect1Text.setTextColor(0xff666666);
                binding.effect2Text.setTextColor(0xff666666);
                binding.effect3Text.setTextColor(0xff666666);
                binding.effect4Text.setTextColor(0xff666666);
                l.setRadiu_color(0xff12d29d);
                view.setTextColor(0xff12d29d);
            });
        }
    }
    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    /**
     * Each delivered url adds a new layer on top of those already on the canvas; none are removed.
     */
    @Override
    public void onSuccess(String url) {
        mBinding.make.addView(new MakeExpressionImageLayerView(getContext()).init(url));
    }

    /**
     * The failure text is passed to setBg as it is.
     */
    @Override
    public void onFailure(String errMsg) {
        mBinding.make.setBg(errMsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }
}
