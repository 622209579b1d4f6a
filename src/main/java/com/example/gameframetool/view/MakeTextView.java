/*
 * A View that draws one line of text centred in its bounds, in one of six fill colours, with an
 * optional black outline, white outline or offset shadow underneath. Two paints share the text
 * size: mPaint fills the text, and mPaintStroke draws the effect before the fill. setTextSize
 * updates both paints and rescales the stroke width. Every setter stores its value and calls
 * updataUi. That triggers a re-measure, where onMeasure sizes the view from textW and textH, and a
 * redraw, where onDraw positions the text from its bounds and the font metrics.
 */
package com.example.gameframetool.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.gameframetool.tool.DpTool;

public class MakeTextView extends View {

    /**
     * The fill paint; onDraw overwrites its colour from colorType every time it draws.
     */
    public Paint mPaint = new Paint();
    /**
     * The effect paint; each effect case in onDraw resets its colour and style.
     */
    public Paint mPaintStroke = new Paint();
    /**
     * The size in pixels applied to both paints.
     */
    public int textSize;

    /**
     * The stroke width as a fraction of the text size; for example, 60px text gives a 4.8px
     * stroke.
     */
    public float strokeBl = 0.08f;
    public int effectType = 0;//特效种类  0无 1黑色 2白色 3阴影
    /**
     * Values 0 to 5 pick a colour in onDraw; any other value keeps the paint's last colour.
     */
    public int colorType = 1;// 填充颜色种类

    public int getColorType() {
        return colorType;
    }

    public int getEffectType() {
        return effectType;
    }

    public String getText() {
        return text;
    }

    public int getTextSize() {
        return textSize;
    }

    public String text;

    public MakeTextView(Context context) {
        super(context);
        init();
    }

    public MakeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * A layout is requested as well as a redraw, because the measured width depends on the text
     * and its size.
     */
    private void updataUi() {
        requestLayout();
        invalidate();
    }

    public void init() {
        // The default size is 20dp, converted to pixels.
        textSize = DpTool.getInstance().dpToPx(20);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);// 设置画笔为抗锯齿
        mPaint.setColor(0xff000000); // 设置画笔颜色
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setTextSize(textSize);

        mPaintStroke.setStyle(Paint.Style.FILL);
        mPaintStroke.setAntiAlias(true);// 设置画笔为抗锯齿
        mPaintStroke.setColor(0xff45aaa1); // 设置画笔描边颜色
        mPaintStroke.setTextAlign(Paint.Align.LEFT);
        mPaintStroke.setTextSize(textSize);
        // The width is derived after setTextSize, so the ratio applies to the size just set.
        mPaintStroke.setStrokeWidth(mPaintStroke.getTextSize() * strokeBl);
        mPaintStroke.setStyle(Paint.Style.STROKE);//设置空心
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setText supplies a string.
        if (text == null)
            return;
        Rect rect = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), rect);
        Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
        // For example, in a view 200px wide with text 120px wide, the text starts at x = 40.
        int baseline = getMeasuredWidth() / 2 - rect.width() / 2;// 水平居中算法
        // For example, with height 100, top -40 and bottom 10: (100 - 10 - 40) / 2 + 40 = 65.
        int baseline2 = ((getMeasuredHeight() - fontMetrics.bottom) + (fontMetrics.top)) / 2 - fontMetrics.top;// 垂直居中算法
        switch (colorType) { // 填充颜色种类
            case 0:// 0亮白色
                mPaint.setColor(0xffffffff);
                break;
            case 1:// 1纯黑色
                mPaint.setColor(0xff000000);
                break;
            case 2:
                mPaint.setColor(0xff9a91be);
                break;
            case 3:
                mPaint.setColor(0xffb73138);
                break;
            case 4:
                mPaint.setColor(0xfff08c5b);
                break;
            case 5:// 5黄色
                mPaint.setColor(0xfff4ce47);
                break;
        }
        switch (effectType) {//特效种类  0无 1黑色 2白色 3阴影
            case 1:// 1黑色
                mPaintStroke.setColor(0xff000000); // 设置画笔描边颜色
                mPaintStroke.setStyle(Paint.Style.STROKE);
                canvas.drawText(text, baseline, baseline2, mPaintStroke);
                break;
            case 2:// 2白色
                mPaintStroke.setStyle(Paint.Style.STROKE);
                mPaintStroke.setColor(0xffffffff); // 设置画笔描边颜色
                canvas.drawText(text, baseline, baseline2, mPaintStroke);
                break;
            case 3:// 3阴影
                // Integer subtraction lowers the alpha byte. An opaque fill such as 0xff000000
                // becomes 0x33000000, which keeps the RGB and is mostly transparent.
                mPaintStroke.setColor(mPaint.getColor() - 0xcc000000); // 设置画笔描边颜色
                mPaintStroke.setStyle(Paint.Style.FILL);
                // The shadow is shifted right and down by half the stroke width.
                canvas.drawText(text, baseline + mPaintStroke.getStrokeWidth() * 0.5f, baseline2 + mPaintStroke.getStrokeWidth() * 0.5f, mPaintStroke);
                break;
        }
        // The fill is drawn last so that it sits on top of any outline or shadow.
        canvas.drawText(text, baseline, baseline2, mPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super.onMeasure runs first, but the size given to the view ignores the incoming measure
        // specs.
        int width = textW() + getPaddingLeft() + getPaddingRight();
        int height = textH() + getPaddingTop() + getPaddingBottom();
        // The width is at least the height, so short or empty text still gets a square box.
        width = Math.max(width, height);
        setMeasuredDimension(width, height);
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
        updataUi();
    }

    public void setEffectType(int effectType) {
        //0为无特效 1为黑色描边 2为白色描边 3为阴影
        this.effectType = effectType;
        updataUi();
    }

    public void setText(String text) {
        this.text = text;
        updataUi();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        mPaint.setTextSize(textSize);
        mPaintStroke.setTextSize(textSize);
        mPaintStroke.setStrokeWidth(mPaintStroke.getTextSize() * strokeBl);
        updataUi();
    }

    public int textH() {
        // The height depends only on textSize, passed through dpToPx and halved; the string's
        // content does not affect it.
        return (int) (DpTool.getInstance().dpToPx(textSize) * 0.5);// 用于计算字符串的高度
    }

    public int textW() {
        if (text == null)
            return 0;
        Rect rect = new Rect();
        // Measured with the stroke paint, which shares the fill paint's text size.
        mPaintStroke.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }
}
