/*
 * Shows HTML-formatted text that collapses to a preview of about two and a half lines with a green
 * expand link, toggles between preview and full text on tap, and offers copying on long press.
 * mySetText stores the text, resets to the collapsed state and installs the tap toggle; updateText
 * does the measuring after layout. A long press highlights the view through isWholeSelect, which
 * onDraw paints as a translucent overlay, and opens a popup menu whose item copies wholeText;
 * choosing an item or dismissing the menu clears the highlight.
 */
package com.example.gameframetool.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.example.gameframetool.R;
import com.example.gameframetool.tool.CopyTool;
import com.example.gameframetool.tool.MyAlertDialog;
import com.example.gameframetool.tool.MyHtml;
import com.example.gameframetool.tool.MyLog;
import com.example.gameframetool.tool.ToastTool;

public class DynamicDescTextView extends AppCompatTextView {
    /**
     * True while the full text is shown; flipped by each tap and reset to false by mySetText.
     */
    public boolean isWhole = false;
    public boolean isWholeSelect = false;
    /**
     * Line count of the preview; the cut lands midway through line maxLine.
     */
    public int maxLine = 3;
    public Paint mPaint;
    /**
     * Black with a very low alpha, drawn over the text as the selection highlight.
     */
    public int color = Color.parseColor("#11000000");
    /**
     * Raw text kept for copying; the copy is skipped when it is null.
     */
    public String wholeText;

    public DynamicDescTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        mPaint = new Paint();
        // 去锯齿
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        // 设置画笔颜色
        mPaint.setColor(color);
        // The highlight and menu appear only when MyAlertDialog.checkLogin calls back the given
        // listener; returning true consumes the long press so no click follows.
        setOnLongClickListener(v -> {
            MyAlertDialog.getInstance().checkLogin(getContext(), (dialog, which) -> {
                setWholeSelect(true);
                myPopupMenu(v);
            });
            return true;
        });
    }


    public void mySetText(String text) {
        wholeText = text;
        isWhole = false;
        // Replaced on each call and bound to this call's text, so taps always toggle the latest
        // text; null text makes taps do nothing.
        setOnClickListener(view -> {
            if (text == null) {
                return;
            }
            isWhole = !isWhole;
            updateText(text);
        });
        if (text == null) {
            return;
        }
        updateText(text);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isWholeSelect) {
            canvas.drawColor(color);
        } else {
            // Color 0 is fully transparent, so the default blend leaves the drawn text unchanged.
            canvas.drawColor(0);
        }

    }

    public void setWholeSelect(boolean wholeSelect) {
        isWholeSelect = wholeSelect;
        requestLayout();
        invalidate();
    }


    private void myPopupMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.textview_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every menu item leads to the same copy action; the item itself is not checked.
                setWholeSelect(false);
                if (wholeText == null) {
                    return true;
                }
                CopyTool.copyText(getContext(), wholeText);
                ToastTool.show(getContext(), "内容已复制");
                return true;
            }
        });
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
                setWholeSelect(false);
            }
        });
        popupMenu.show();
    }

    public void updateText(String text) {
        // Posted so getWidth() returns the measured width; the layout depends on that width.
        post(new Runnable() {
            @Override
            public void run() {
                TextPaint textPaint = getPaint();
                CharSequence rendered = MyHtml.fromHtml(text);
                StaticLayout rStaticLayout = new StaticLayout(  rendered, textPaint, getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

                int index = 0;
                if (maxLine <= rStaticLayout.getLineCount()) {
                    int lines = rStaticLayout.getLineVisibleEnd(maxLine - 1);
                    int linesStart = rStaticLayout.getLineStart(maxLine - 1);
                    index = (lines - linesStart) / 2 + linesStart;
                }

                // Collapses only text of at least maxLine+2 lines, five by default, so three- and
                // four-line texts always show in full.
                if (rendered.length() > index && index != 0 && maxLine+2 <= rStaticLayout.getLineCount() && !isWhole) {
                    // Keeps the first index characters of the rendered text, with their styling,
                    // and appends the ellipsis and green expand label parsed from HTML.
                    setText( new SpannableStringBuilder(rendered.subSequence(0, index)).append(MyHtml.fromHtml("... <font color='#12D29D'>展开全部</font>")));
                } else {
                    setText( MyHtml.fromHtml(text));
                }
                MyLog.logError("DynamicDescTextView", "getWidth:"+getWidth());
            }
        });
    }


}
