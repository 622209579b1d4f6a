/*
 * An ImageView that keeps a width-to-height ratio, mRatio, by rewriting the incoming measure specs
 * as EXACTLY sizes before the normal ImageView measurement runs. With a ratio of 0 the specs pass
 * through untouched. setRatio changes the ratio at runtime and requests a new layout.
 */
package com.example.gameframetool.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.example.gameframetool.R;

@SuppressLint("AppCompatCustomView")
public class RatioImageView extends ImageView {

    public float mRatio=0.0f;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attr) {
        super(context, attr);
        TypedArray ta = context.obtainStyledAttributes(attr, R.styleable.RatioImageView);
        // Only this constructor reads the attribute, taken from the first entry of the styleable.
        // The other two leave mRatio at 0, so they measure like a plain ImageView until setRatio
        // is called.
        mRatio = ta.getFloat(0, 0.0f);
        ta.recycle();
    }

    public RatioImageView(Context context, AttributeSet attr, int defStyleRes) {
        super(context, attr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the sizes are read and the spec modes are ignored, so an AT_MOST bound is treated
        // like an exact size.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if(mRatio!=0.0f){
            if(width<=0){//no width given, derive it from height
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (height*mRatio),View.MeasureSpec.EXACTLY);
            }else{
                // Example with mRatio 2, width 800 and max height 300: 800/2 = 400 exceeds 300, so
                // the height becomes 300 and the width shrinks to 300*2 = 600 to keep the ratio.
                if(getMaxHeight()>0){
                    float mayRatio = width/mRatio;
                    if(mayRatio>getMaxHeight()){
                        heightMeasureSpec =View.MeasureSpec.makeMeasureSpec(getMaxHeight(),View.MeasureSpec.EXACTLY);
                        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (getMaxHeight()*mRatio),View.MeasureSpec.EXACTLY);
                    }else{
                        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) mayRatio,View.MeasureSpec.EXACTLY);
                    }
                }else{
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (width/mRatio),View.MeasureSpec.EXACTLY);
                }

            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRatio(float ratio){
        this.mRatio=ratio;
        requestLayout();
        invalidate();
    }

}
