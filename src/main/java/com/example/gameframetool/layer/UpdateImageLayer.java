/*
 * Lets the user pick images from the album or take a photo, then returns them to the caller.
 * getIntentVal reads the album limit, initView wires both buttons, and myOnChoiceImage receives
 * the chosen images, sets them as the result and closes the layer.
 */
package com.example.gameframetool.layer;

import android.content.Intent;

import com.example.gameframetool.base.BaseLayerActivity;
import com.example.gameframetool.databinding.LayerUpdateImageBinding;
import com.example.gameframetool.entity.UpdateImageEntity;
import com.example.gameframetool.tool.ChoiceImageTool;

import java.util.ArrayList;

public class UpdateImageLayer extends BaseLayerActivity<LayerUpdateImageBinding> {
    public int imageCount = 1;

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        // A missing "numCount" extra keeps the album limit at 1.
        imageCount = intent.getIntExtra("numCount", 1);
    }

    @Override
    public void initView() {
        mBinding.album.setOnClickListener(v -> ChoiceImageTool.chooseImageWithLimit(getContext(), imageCount));
        mBinding.camera.setOnClickListener(v -> ChoiceImageTool.takePicture(getContext()));
    }

    @Override
    public void initData() {
    }

    @Override
    public void myOnChoiceImage(ArrayList<UpdateImageEntity> images) {
        super.myOnChoiceImage(images);
        // -1 is the value of Activity.RESULT_OK; the image list goes back under the "images" key.
        setResult(-1, new Intent().putExtra("images", images));
        finish();
    }
}
