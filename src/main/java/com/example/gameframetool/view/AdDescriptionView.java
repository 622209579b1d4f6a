/*
 * Draws an ad description of at most about two lines and ends it with an ad icon. The caller
 * stores the raw text with mySetText; onDraw then measures it at the canvas width, cuts it short
 * with an ellipsis when it runs past the second line, and appends the "/广告" marker.
 * setAdDescription swaps that three-character marker for an image span, and
 * VerticalCenterImageSpan draws the icon centered on the text line instead of on the baseline.
 */
package com.example.gameframetool.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.gameframetool.R;
import com.example.gameframetool.tool.DrawableTool;

@SuppressLint("AppCompatCustomView")
public class AdDescriptionView extends TextView {
    /**
     * Null means onDraw adds nothing beyond the TextView's own drawing; set it through mySetText
     * so layout and redraw are requested.
     */
    public String text;


    public AdDescriptionView( Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public void mySetText( String text){
        this.text = text;
        requestLayout();
        invalidate();
    }


    @Override
    public void onDraw( Canvas canvas) {
        super.onDraw(canvas);
        try {
            if(text == null){
                return;
            }
            TextPaint textPaint = getPaint();
            StaticLayout rStaticLayout = new StaticLayout(text, textPaint, canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
            // 超出前两行时截断，末尾追加广告标识
            int lines = rStaticLayout.getLineVisibleEnd(Math.min(1, rStaticLayout.getLineCount() - 1));
            // Cuts to 84% of the offset where the second line ends, leaving room for the suffix:
            // if that line ends at character 50, index is (int)(50*0.84) = 42. For one-line text
            // the first line's end is used instead.
            int index = (int)(lines * 0.84);
            // Truncates only when text continues past that line end; otherwise, or when index
            // rounds to 0, the whole text gets the plain suffix.
            if (text.length() > lines && index!=0) {
                rStaticLayout = new StaticLayout(setAdDescription(text.substring(0,index)+".../广告"), textPaint, canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
            }else{
                rStaticLayout = new StaticLayout(setAdDescription(text +"/广告"), textPaint, canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
            }

            canvas.save();
            rStaticLayout.draw(canvas);
            canvas.restore();
        } catch (Exception e) {
            e.toString();
        }
    }

    public SpannableString setAdDescription(String content) {
        SpannableString spannableString = new SpannableString(content);
        // Only content ending in the marker gets the icon, so other strings are returned as
        // unstyled spans.
        if(!content.endsWith("/广告")){
            return spannableString;
        }
        Drawable source = DrawableTool.getInstance().getDrawable2(R.mipmap.show_ad_icon);
        // The span covers the last three characters, exactly "/广告", so the icon is drawn in place
        // of the slash and label.
        spannableString.setSpan(new VerticalCenterImageSpan(source),content.length()-3,content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**垂直居中绘制的图片*/
    public static class VerticalCenterImageSpan extends ImageSpan {
        public VerticalCenterImageSpan(Drawable d) {
            super(d);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            Drawable b = getDrawable();
            // Centers the icon on the text's vertical middle: with baseline y=100, ascent -40 and
            // descent 10 the middle is (200-30)/2 = 85; a 20-pixel-high drawable then starts at 75
            // and spans 75 to 95.
            int transY = (y + y + fm.descent + fm.ascent) / 2 - b.getBounds().bottom/2;
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }

}
