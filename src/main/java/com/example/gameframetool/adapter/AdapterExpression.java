/*
 * Binds emoji list entries into item_exprssion_theme_image rows. The base adapter calls myConvert
 * with each row's binding and item; myConvert casts them and hands them to bindItem. bindItem
 * loads the entry's image, shows its title and attaches a click handler. That handler goes through
 * MyAlertDialog.checkLogin before opening ExpressionInfoActivity for the entry.
 */
package com.example.gameframetool.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.example.gameframetool.ExpressionInfoActivity;
import com.example.gameframetool.R;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.ItemExprssionThemeImageBinding;
import com.example.gameframetool.entity.EmojiIndexEntity;
import com.example.gameframetool.tool.MyAlertDialog;
import com.example.gameframetool.tool.MyGlide;

import org.jetbrains.annotations.NotNull;

public class AdapterExpression extends MyBaseAdapter {
    public AdapterExpression( ) {
        // Starts with null data, so the rows come from data supplied to the base adapter
        // afterwards.
        super(R.layout.item_exprssion_theme_image, null);
    }

    public AdapterExpression(boolean dragOut) {
        super(R.layout.item_exprssion_theme_image, null);
    }

    @Override
    public void myConvert(Object binding, @NotNull MyBaseViewHolder helper, Object item) {
        // The casts require every row to use this layout's binding and every item to be an
        // EmojiIndexEntity.List1Bean; any other type throws ClassCastException.
        bindItem((ItemExprssionThemeImageBinding) binding, (EmojiIndexEntity.List1Bean) item);
    }

    public void bindItem(ItemExprssionThemeImageBinding binding, EmojiIndexEntity.List1Bean bean) {


        // Passes 200 as the size argument to MyGlide's sized load for the row's image view.
        MyGlide.getInstance().loadImageWithSize(binding.image,bean.getImg(),200);


        binding.title.setText( bean.getTitle());

        // Each bind sets a new listener, replacing the previous one, so a reused row always opens
        // the entry it currently shows.
        binding.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener passed to checkLogin captures this row's bean; when invoked, it
                // starts ExpressionInfoActivity with that entry.
                MyAlertDialog.getInstance().checkLogin(getContext(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ExpressionInfoActivity.start(getContext(),bean);
                    }
                });
            }
        });




    }



}
