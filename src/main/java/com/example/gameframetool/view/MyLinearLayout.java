/*
 * A LinearLayout that paints a rounded-rectangle background before its children. The background is
 * either a solid fill or outline in radiu_color, or a linear gradient from radiu_color to
 * radiu_color2 along the layout's orientation. The values come from XML attributes in the
 * attribute constructor, or from setters that each trigger relayout and redraw. A radiu_color2 of
 * -2 means no second colour, and radiu_type picks which corners look rounded by pushing the
 * rectangle past one edge.
 */
package com.example.gameframetool.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.example.gameframetool.R;
import com.example.gameframetool.tool.Jz16;

public class MyLinearLayout extends LinearLayout {

    public int getRadiu_color() {
        return radiu_color;
    }

    private void updataUi() {
        requestLayout();
        invalidate();
    }

    /**
     * Drawing here rather than in onDraw runs even for ViewGroups that skip onDraw, and the
     * drawing comes before super.dispatchDraw so the children paint on top.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }

        Paint paint = new Paint();
        paint.setStrokeWidth(radiu_width);
        float radiu = this.radiu;
        // The radius is clamped to half the smaller side using integer halves; for example, a
        // 100x40 view with radius 50 draws with 20, which gives a pill shape.
        if (radiu > getHeight() / 2) {
            radiu = getHeight() / 2;
        }
        if (radiu > getWidth() / 2) {
            radiu = getWidth() / 2;
        }

        RectF rectF = null;

        if (radiu_type == 0) {
            // Type 0 is inset by half the stroke so an outline stays fully inside the view.
            rectF = new RectF(0 + paint.getStrokeWidth() / 2, 0 + paint.getStrokeWidth() / 2, getWidth() - paint.getStrokeWidth() / 2, getHeight() - paint.getStrokeWidth() / 2);
        } else if (radiu_type == 1) {
            // Types 1 to 4 push the rectangle 200px past one edge (bottom, left, top, right), so
            // that edge's corners fall outside the view and only the opposite corners show
            // rounded.
            rectF = new RectF(0, 0, getWidth(), getHeight() + 200);
        } else if (radiu_type == 2) {
            rectF = new RectF(-200, 0, getWidth(), getHeight());
        } else if (radiu_type == 3) {
            rectF = new RectF(0, -200, getWidth(), getHeight());
        } else if (radiu_type == 4) {
            rectF = new RectF(0, 0, getWidth() + 200, getHeight());
        }
        // -2 is the "no gradient" marker, so that exact colour value cannot serve as a gradient
        // end.
        if (radiu_color2 == -2) {
            if (isFill) {
                paint.setStyle(Paint.Style.FILL);
            } else {
                paint.setStyle(Paint.Style.STROKE);
            }
            paint.setColor(radiu_color);
            paint.setAntiAlias(true);
            canvas.drawRoundRect(rectF, radiu, radiu, paint);
        } else {
            // The paint colour comes from whichever colour Jz16.getAlpha rates higher, with ties
            // going to radiu_color. The shader supplies the colours, but the paint's alpha still
            // applies to it.
            if (Jz16.getAlpha(radiu_color) >= Jz16.getAlpha(radiu_color2)) {
                paint.setColor(radiu_color);
            } else {
                paint.setColor(radiu_color2);
            }
            paint.setAntiAlias(true);
            // Gradients are always filled, whatever isFill says.
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(20);
            // A vertical layout runs the gradient top to bottom and a horizontal one runs it left
            // to right; CLAMP repeats the end colours beyond that span.
            paint.setShader(getOrientation() == VERTICAL ? new LinearGradient(0, 0 + paint.getStrokeWidth() / 2, 0 - paint.getStrokeWidth() / 2, getHeight() - paint.getStrokeWidth() / 2, radiu_color, radiu_color2, Shader.TileMode.CLAMP) : new LinearGradient(0 + paint.getStrokeWidth() / 2, 0 + paint.getStrokeWidth() / 2, getWidth() - paint.getStrokeWidth() / 2, 0 - paint.getStrokeWidth() / 2, radiu_color, radiu_color2, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(rectF, radiu, radiu, paint);
        }
        super.dispatchDraw(canvas);
    }

    public float getRadiu() {
        return radiu;
    }

    public boolean isFill() {
        return isFill;
    }

    public int getRadiu_color2() {
        return radiu_color2;
    }

    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.MyLinearLayout);
        radiu = mTypedArray.getDimension(R.styleable.MyLinearLayout_mRadius, 0);
        radiu_color = mTypedArray.getColor(R.styleable.MyLinearLayout_mRadiusColor, 0);
        // The default of -2 keeps the background single-coloured unless the second-colour
        // attribute is set.
        radiu_color2 = mTypedArray.getColor(R.styleable.MyLinearLayout_mRadiusColor2, -2);
        isFill = mTypedArray.getBoolean(R.styleable.MyLinearLayout_mRadiusIsFill, true);
        radiu_type = mTypedArray.getInteger(R.styleable.MyLinearLayout_mRadiusType, 0);
        radiu_width = mTypedArray.getDimension(R.styleable.MyLinearLayout_mRadiusWidth, 3);
        mTypedArray.recycle();
    }

    public MyLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is not passed on; only the attribute set is read.
        this(context, attrs);
    }

    public void setRadiu(float radiu) {
        this.radiu = radiu;
        updataUi();
    }

    public void setRadiu_color(int radiu_color) {
        this.radiu_color = radiu_color;
        updataUi();
    }

    public void setRadiu_color2(int radiu_color2) {
        this.radiu_color2 = radiu_color2;
        updataUi();
    }

    public void setFill(boolean fill) {
        isFill = fill;
        updataUi();
    }

    /**
     * -2 means no gradient; any other value is used as the gradient end colour.
     */
    public int radiu_color2 = -2;
    public float radiu;//背景圆角
    public int radiu_color;//背景颜色
    /**
     * Only 0 to 4 are handled in dispatchDraw.
     */
    public int radiu_type = 0;
    public float radiu_width = 3;// 描边宽度
    public boolean isFill = true;// true 实心 false空心
}
