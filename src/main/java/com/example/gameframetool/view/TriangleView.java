/*
 * A view that fills a single triangle in a configured color, with its apex pointing left, up,
 * right or down for direction 0 to 3. onMeasure stores the size in mWidth and mHeight, and onDraw
 * builds the triangle from those cached values. Drawing therefore depends on measurement having
 * run first.
 */
package com.example.gameframetool.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.gameframetool.R;

public class TriangleView extends View {

    public Paint mPaint;
    public int mWidth;
    public int mHeight;
    public int color;
    public int direction;
    public TriangleView(Context context) {
        super(context);
        init();
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is dropped. Delegating to the two-argument constructor still reads the
        // styled attributes.
        this(context, attrs);
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TriangleView);
        color = ta.getColor(0, 0);
        direction = ta.getInt(1, 0);
        ta.recycle();

        // init must run after the attributes are read, because the paint takes the color at that
        // moment. Assigning the color field later does not recolor the paint.
        init();
    }


    public void init(){
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Path path = new Path();
        // Midpoints use integer division, so a width of 25 puts the apex at x 12.
        if(direction == 0) {//left triangle
            path.moveTo(0, mHeight/2);
            path.lineTo(mWidth, 0);//top
            path.lineTo(mWidth, mHeight);//bottom
        }else if(direction == 1){//top triangle
            path.moveTo(mWidth/2, 0);
            path.lineTo(0, mHeight);//bottom
            path.lineTo(mWidth, mHeight);//bottom
        }else if(direction == 2){//right triangle
            path.moveTo(mWidth, mHeight/2);
            path.lineTo(0, 0);//top
            path.lineTo(0, mHeight);//bottom
        }else if(direction == 3){//bottom triangle
            path.moveTo(mWidth/2, mHeight);
            path.lineTo(0, 0);//top
            path.lineTo(mWidth, 0);//top
        }
        // A direction outside 0 to 3 leaves the path empty, so nothing is drawn.
        path.close();
        canvas.drawPath(path, mPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The raw spec sizes are used whatever the mode, so wrap_content takes the full size the
        // parent offers.
        mWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        mHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mWidth, mHeight);
    }
}
