package com.example.gameframetool;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.ActivitySelectImageBinding;
import com.example.gameframetool.databinding.ItemSelectImageBinding;
import com.example.gameframetool.layer.ImageSaveLayer;
import com.example.gameframetool.layer.PowerApplyLayer;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.MyAlertDialog;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.ToastTool;

import java.util.List;

/**
 * Full-screen viewer for a list of image URLs; a save can be reported to the server using the id,
 * url and idName extras.
 */
public class SelectImageActivity extends BaseActivity<ActivitySelectImageBinding> {

    public List<String> images;
    public int itemId;
    public String idName;
    public String url;

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        itemId = intent.getIntExtra("id", 0);
        url = intent.getStringExtra("url");
        idName = intent.getStringExtra("idName");
        images = getIntent().getStringArrayListExtra("data");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Start page; defaults to the first image.
        int index = getIntent().getIntExtra("index", 0);

        // finishAfterTransition lets the return transition play, while a tap on an image calls
        // finish() directly.
        mBinding.close.setOnClickListener(v -> finishAfterTransition());
        mBinding.pager.setOnClickListener(v -> finishAfterTransition());
        mBinding.pager.setAdapter(new Adapter(images));
        mBinding.pager.setCurrentItem(index, false);
    }

    public class Adapter extends MyBaseAdapter<ItemSelectImageBinding, String> {

        public Adapter(List<String> data) {
            super(R.layout.item_select_image, data);
        }

        @Override
        public void myConvert(ItemSelectImageBinding binder, MyBaseViewHolder helper, String item) {
            bindItem(binder, item);
        }

        public void bindItem(ItemSelectImageBinding binder, String item) {
            MyGlide.getInstance().loadImage(binder.selectImage, item);
            binder.selectImage.setOnClickListener(v -> finish());
            binder.selectImage.setOnLongClickListener(v -> {
                ImageSaveLayer.launch(getContext(), item);
                return true;
            });

            // Login is checked before storage permission; the save only starts after both pass.
            binder.saveImage.setOnClickListener(v -> MyAlertDialog.getInstance().checkLogin(getContext2(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (!PowerApplyLayer.checkStoragePermission(getContext()))
                        return;

                    MyGlide.getInstance().loadThenClick(item, getContext2().getWindow().getDecorView(), resource -> {
                        if (resource != null) {
                            // Only a successful save is reported.
                            reportSave();
                            ToastTool.show(getContext2(), "保存图片成功！");
                        } else {
                            ToastTool.show(getContext2(), "保存图片失败！");
                        }
                    });
                }
            }));
        }
    }

    /**
     * All three extras are required; itemId 0 or a missing url or idName sends nothing. The body
     * is a single entry, idName mapped to itemId.
     */
    public void reportSave() {
        if (itemId == 0 || url == null || idName == null) return;
        Api api = Api.getInstance();
        MyMap map = new MyMap();
        map.put(idName, itemId);
        JsonCallback callback = Api.defaultCallback;
        api.postRequest(url, map, callback).a(callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A save made through the long-press layer counts the same as the button once it returns
        // RESULT_OK.
        int code = ActivityForResultTool.getInstance().getRequestCode(ImageSaveLayer.class);
        if (code == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                reportSave();
            }
        }
    }
}
