/*
 * A text view that copies its whole text on demand. A long press hands a callback to
 * MyAlertDialog.getInstance().checkLogin, and when that callback runs, the view tints itself and
 * opens a popup menu anchored to itself. Choosing a menu item copies the full text through
 * CopyTool and shows a toast, and choosing or dismissing clears the tint. The isWholeSelect flag
 * is the only state linking these steps to onDraw, and setWholeSelect changes it and triggers a
 * redraw.
 */
package com.example.gameframetool.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.example.gameframetool.R;
import com.example.gameframetool.tool.CopyTool;
import com.example.gameframetool.tool.MyAlertDialog;
import com.example.gameframetool.tool.ToastTool;

public class NewTextView extends AppCompatTextView {
    public boolean isWholeSelect = false;//true：全选，false：不全选
    public Paint mPaint;
    /**
     * Low-alpha tint painted over the whole view while isWholeSelect is true.
     */
    public int color = Color.parseColor("#11000000");

    public NewTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NewTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init(){
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);

        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                MyAlertDialog.getInstance().checkLogin(getContext(), (dialogInterface, i) -> {
                    setWholeSelect(true);
                    myPopupMenu(v);
                });
                // Returning true consumes the long press, so no other long-click handling runs,
                // even if the callback is never invoked.
                return true;
            }
        });
    }

    private void myPopupMenu(View v){
        PopupMenu pop = new PopupMenu(getContext(),v);

        pop.getMenuInflater().inflate(R.menu.textview_menu,pop.getMenu());

        pop.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The handler ignores which item was picked, so every entry in the inflated menu
                // performs the copy.
                setWholeSelect(false);
                CopyTool.copyText(getContext(), getText().toString());
                ToastTool.showToast(getContext(),"内容已复制");
                return true;
            }
        });
        pop.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
                setWholeSelect(false);
            }
        });
        pop.show();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // This runs after super.onDraw, so the tint overlays the text. Drawing Color.TRANSPARENT
        // with drawColor's default blending leaves the pixels unchanged.
        if(isWholeSelect){
            canvas.drawColor(color);
        }else{
            canvas.drawColor(Color.TRANSPARENT);
        }
    }


    public void setWholeSelect(boolean wholeSelect) {
        isWholeSelect = wholeSelect;
        requestLayout();
        invalidate();
    }
}
