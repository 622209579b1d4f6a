/*
 * A text layer for the expression editor that starts in edit mode and resizes by changing its font
 * size rather than its width. Size gestures scale the text size, and the rotation offset shrinks
 * as the text gets wider relative to its height.
 */
package com.example.gameframetool.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.example.gameframetool.R;
import com.example.gameframetool.tool.DpTool;

public class MakeExpressionTextLayerView extends MakeExpressionLayerView {
    public MakeExpressionTextLayerView(@NonNull Context context) {
        super(context);
        // Runs before init, while edit is still null, so only isEdit changes here; init later
        // hides the edit button because of it.
        setEdit(true);
    }


    @Override
    public int getlayoutId() {
        return R.layout.view_make_text;
    }

    public MakeTextView getMakeTextView() {
        return (MakeTextView) getMake_content();
    }

    @Override
    public void setMakeContent(String content) {
        if (content == null) {
            return;
        }
        getMakeTextView().setText(content);
    }

    @Override
    public void setSize(int x, int y) {
        try {

        if (isSize) {
            // Float division by the aspect ratio from bs(), at least 1, so wide text grows more
            // slowly; the result is floored at 10 pixels and then converted to dp for setTextSize.
            float f = (x + y) / bs();
            f = Math.max(f, 10);
            getMakeTextView().setTextSize(DpTool.getInstance().pxToDp(f));
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSize2(float a, float b) {
        if (isDoubleFingers) {
            MakeTextView makeTextView = getMakeTextView();
            // Adds the finger-distance change to the current size and floors the result at 10
            // before converting back to dp.
            float f = a - b + DpTool.getInstance().dpToPx(makeTextView.getTextSize());
            f = Math.max(f, 10);
            makeTextView.setTextSize(DpTool.getInstance().pxToDp(f));
        }
    }


    public float bs() {
        try {
            MakeTextView text = getMakeTextView();
            float height = text.textH();
            float width = text.textW() +0f;
            // Width over height, floored at 1 so the divisor in setSize never shrinks the size;
            // any exception falls back to 1.
            float aspectRatio = width / height;
            aspectRatio = Math.max(aspectRatio, 1);
            return aspectRatio;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    @Override
    public float getDeviation() {
        try {
            MakeTextView text = getMakeTextView();
            float height = text.textH();
            float width = text.textW() +0f;
            float aspectRatio = width / height;
            // Ratio 1 gives 135 - 36*0.5 = 117 and ratio 2 gives 135 - 27 = 108; wider text
            // approaches 99. On an exception it falls back to 135.
            return (float) (135.0 - 36.0 * (1 - Math.pow(0.5,aspectRatio)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 135;
    }
}
