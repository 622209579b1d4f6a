/*
 * A drawing surface that stacks movable MakeExpressionLayerView layers over a centred background
 * image, keeps at most one layer selected, and renders its parent view into a bitmap. init
 * rebuilds the children so the background ImageView is the first child and is drawn beneath every
 * layer. addView(MakeExpressionLayerView) records each layer and gives it a touch listener that
 * selects it on press, and on other actions passes the touch point to setSize. dispatchTouchEvent
 * also forwards single-pointer events to selectView before normal dispatch. saveImg clears every
 * selected flag before capturing.
 */
package com.example.gameframetool.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.gameframetool.tool.DpTool;
import com.example.gameframetool.tool.MyGlide;

import java.util.ArrayList;
import java.util.List;

public class MakeExpressionView extends FrameLayout {
    /**
     * Kept so init can create the background ImageView.
     */
    public Context context;
    /**
     * The layer that receives forwarded touches, or null. A layer's touch listener sets it, and it
     * is cleared on release unless the layer reports isEdit.
     */
    public MakeExpressionLayerView selectView;
    /**
     * Every layer added through addView(MakeExpressionLayerView), in the order added. The
     * background image is not in it, so selection loops touch layers only.
     */
    public List<MakeExpressionLayerView> listAddView = new ArrayList<>();
    public ImageView imageViewBg;


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only single-pointer gestures are forwarded, so a second finger stops forwarding to the
        // selected layer.
        if (selectView != null && ev.getPointerCount() == 1) {
            // Down, move and cancel are all forwarded with coordinates relative to this layout.
            if (ev.getAction() != MotionEvent.ACTION_UP) {
                float y = ev.getY();
                float x = ev.getX();
                selectView.myDispatchTouchEvent(ev.getAction(), x, y);
            } else {
                // The layer is told about the release first, and its isEdit answer then decides
                // whether it stays selected for the next gesture.
                selectView.up();
                if (!selectView.isEdit())
                    selectView = null;
            }

        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // When selectView is null, this clears the selected flag on every layer, so a tap that
            // starts outside any layer deselects them all.
            setSelectType(selectView);
        }
        // Normal dispatch always runs afterwards, so the children's own touch listeners still
        // receive the same event.
        return super.dispatchTouchEvent(ev);
    }


    public MakeExpressionView(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MakeExpressionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    public void init() {
        // Setting a click listener makes the layout clickable, so it takes touch streams even
        // where no layer is hit.
        setOnClickListener(v -> {

        });
        // The list is cleared together with the children so that it never refers to layers that
        // are no longer attached.
        listAddView.clear();
        removeAllViews();
        imageViewBg = new ImageView(context);
        addView(imageViewBg);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void addView(MakeExpressionLayerView View) {
        View.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                View.up();
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // 按下右下角区域时进入缩放模式
                if (View.getWidth() - DpTool.getInstance().dpToPx(30) < event.getX() && View.getWidth() > event.getX() && View.getHeight() - DpTool.getInstance().dpToPx(30) < event.getY() && View.getHeight() > event.getY()) {
                    View.setIsSize();
                }
                MakeExpressionLayerView tempView = (MakeExpressionLayerView) v;
                setSelectType(tempView);
                selectView = tempView;
            } else {
                // Any other action, mostly moves, passes the local touch point to the layer.
                View.setSize((int) event.getX(), (int) event.getY());
                // Flags are rebuilt only when the move lands on a layer other than the selected
                // one.
                if (v != selectView) {
                    for (MakeExpressionLayerView temp : listAddView)
                        temp.setSelectType(temp == v);
                }
                selectView = (MakeExpressionLayerView) v;
            }

            // Consuming every event keeps the rest of the gesture going to this layer.
            return true;
        });
        listAddView.add(View);
        // The newest layer becomes the only selected one.
        setSelectType(View);
        // super is required here: addView(layer) would resolve back to this overload and recurse.
        super.addView(View);
    }

    public void setBg(String imgUrl) {
        // The work is posted so that the parent has been laid out and has a size. The parent must
        // be a View, and the image is centred at 70% of it, for example 700x560 inside a 1000x800
        // parent.
        this.post(() -> {
                    LayoutParams layoutParams = new LayoutParams((int) (((View) this.getParent()).getWidth() * 0.7), (int) (((View) this.getParent()).getHeight() * 0.7));
                    layoutParams.gravity = Gravity.CENTER;
                    imageViewBg.setLayoutParams(layoutParams);
                    MyGlide.getInstance().loadImage(imageViewBg, imgUrl);
                }
        );

    }

    /**
     * Marks tempView as the only selected layer; passing null marks none.
     */
    public void setSelectType(MakeExpressionLayerView tempView) {
        for (MakeExpressionLayerView temp : listAddView)
            temp.setSelectType(temp == tempView);
    }

    public Bitmap saveImg() {
        // Deselects every layer so that none is captured in its selected state.
        setSelectType(null);
        // The parent is captured rather than this layout, so anything the parent draws is
        // included.
        return viewConversionBitmap((View) this.getParent());
    }

    /**
     * The width and height must be positive, because Bitmap.createBitmap throws on zero. The white
     * fill shows wherever the view is transparent, and layout() places the view at the origin with
     * its current size before it draws.
     */
    public Bitmap viewConversionBitmap(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }
}
