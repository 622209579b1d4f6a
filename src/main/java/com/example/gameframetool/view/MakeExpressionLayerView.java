/*
 * An abstract, movable, resizable and rotatable layer for an expression editor, placed by top-left
 * margins inside a FrameLayout parent. init inflates the subclass layout once, wires the delete,
 * edit and done buttons, then after layout centers itself and becomes visible; subclasses supply
 * the layout, content binding, rotation offset and, optionally, their own resizing.
 * dispatchTouchEvent records where a touch landed inside the layer and handles two-finger pinch
 * resizing. myDispatchTouchEvent takes coordinates from the caller and either drags the layer or
 * rotates it. The isSize and isDoubleFingers flags choose the mode; up, or the ACTION_UP branch in
 * dispatchTouchEvent, resets it.
 */
package com.example.gameframetool.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.example.gameframetool.R;
import com.example.gameframetool.tool.DpTool;

public abstract class MakeExpressionLayerView extends FrameLayout {
    /**
     * Current left and top margins in the parent; also the corner used as the rotation reference
     * and the limit for resize clamping.
     */
    public float x;
    public float y;

    /**
     * Touch offset inside the layer captured on ACTION_DOWN; both being 0 means no drag anchor,
     * which disables dragging in myDispatchTouchEvent.
     */
    public float xDeviation;
    public float yDeviation;

    /**
     * Half the finger distance from the previous two-finger event; 0 means there is no previous
     * sample yet.
     */
    public float lastDistance;
    public View view_make;
    public View make_content;
    public View select_view;
    public View edit;
    public View edit_ing;


    public OnClickListener editOnClickListener;
    public OnClickListener editNextOnClickListener;

    public Context context;

    public boolean isEdit = false;
    public boolean isSize = false;
    public boolean isDoubleFingers = false;// 双指
    /**
     * The same LayoutParams object as make_content's, changed in place by the resize methods.
     */
    public ViewGroup.LayoutParams imageLayoutParams ;

    public abstract int getlayoutId();

    public abstract void setMakeContent(String content);

    public abstract float getDeviation();


    public MakeExpressionLayerView(@NonNull Context context) {
        super(context);
        this.context = context;

    }

    /**
     * Builds the views only on the first call, guarded by view_make being null, but sets content
     * on every call; the context must be an Activity because of the inflater cast. Returns this
     * for chaining.
     */
    @SuppressLint("ClickableViewAccessibility")
    public MakeExpressionLayerView init(String content) {
        if (view_make == null) {
            // An empty listener still makes the frame clickable, so it consumes touches that land
            // on it.
            setOnClickListener(v -> {
            });

            view_make = ((Activity) context).getLayoutInflater().inflate(getlayoutId(), null);
            // Kept invisible until the posted centering runs, so the layer never appears at the
            // top-left first.
            view_make.setVisibility(INVISIBLE);
            View del_view = view_make.findViewById(R.id.del);
            make_content = view_make.findViewById(R.id.make_content);
            select_view = view_make.findViewById(R.id.select_view);

            edit = view_make.findViewById(R.id.edit);
            edit_ing = view_make.findViewById(R.id.edit_ing);

            imageLayoutParams = make_content.getLayoutParams();
            addView(view_make);
            // setMargins later casts these to FrameLayout.LayoutParams, which works once a
            // FrameLayout parent has converted them in addView.
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Removes this layer from its parent, then notifies editNextOnClickListener with this
            // layer as the view.
            del_view.setOnClickListener((v) -> {

                ViewGroup parent = (ViewGroup) getParent();
                if (parent != null) {
                    parent.removeView(this);
                }

                if (editNextOnClickListener != null) {
                    editNextOnClickListener.onClick(this);
                }
            });

            if(edit != null){
                // The text subclass sets isEdit in its constructor, before init, so its edit
                // button starts hidden.
                if(isEdit){
                    edit.setVisibility(GONE);
                }
                edit.setOnClickListener(v ->  {
                    setEdit(true);
                    if (editOnClickListener != null) {
                        editOnClickListener.onClick(this);
                    }
                });
            }
            if(edit_ing != null){
                edit_ing.setOnClickListener(v -> {
                    setEdit(false);
                });
            }
            // Runs after layout so both sizes are known and centers the layer: a 400x300 layer in
            // a 1080x1920 parent gets margins 340 and 810.
            post(new Runnable() {
                @Override
                public void run() {
                    int parentWidth = ((View) getParent()).getWidth();
                    int parentHeight = ((View) getParent()).getHeight();
                    int width = getWidth();
                    int height = getHeight();
                    x = (parentWidth - width) / 2;
                    y = (parentHeight - height) / 2;
                    setMargins(x, y);
                    view_make.setVisibility(VISIBLE);

                }
            });
        }
        setMakeContent(content);
        return this;
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Takes a new anchor on ACTION_DOWN or whenever no anchor is set.
        if (event.getAction() == MotionEvent.ACTION_DOWN || (xDeviation == 0 && yDeviation == 0)) {
            xDeviation = event.getX();
            yDeviation = event.getY();
        }
        if(event.getPointerCount() == 2) {
            setDoubleFingers();
            float offsetXOne = event.getX(0);
            float offsetYOne = event.getY(0);
            float offsetXTwo = event.getX(1);
            float offsetYTwo = event.getY(1);
            // Uses x plus y distance rather than the straight-line distance: fingers at (100,200)
            // and (300,260) give 200+60 = 260, so d = 130.
            float distance = Math.abs(offsetXOne - offsetXTwo) + Math.abs(offsetYOne - offsetYTwo);
            float d = distance / 2.0f;
            // Needs a previous sample and a change; the difference from the previous d becomes the
            // width change in setSize2.
            if (lastDistance != 0 && d != 0 && (lastDistance != d)) {
                setSize2(d,lastDistance);
            }
            lastDistance = d;

        }
        // ACTION_UP ends the gesture: it clears two-finger mode, the distance sample and the drag
        // anchor so the next touch starts fresh.
        if (event.getAction() == MotionEvent.ACTION_UP){
            isDoubleFingers = false;
            lastDistance = 0;
            xDeviation = 0;
            yDeviation = 0;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * pointerId is not used. In rotation mode the angle from the touch to the layer's top-left
     * corner, in degrees plus getDeviation(), is applied negated. Otherwise a set anchor drags:
     * anchor (20,30) and touch (500,700) give margins (480,670).
     */
    public void myDispatchTouchEvent( int pointerId, float x1, float y1) {
        if (isSize || isDoubleFingers) {
            if(!isDoubleFingers) {
                float disdance = (float) (Math.atan2(x - x1, y - y1) * 180 / Math.PI + getDeviation());
                setRotation(-disdance);
            }
        } else if (xDeviation != 0 && yDeviation != 0) {
            x = x1 - xDeviation;
            y = y1 - yDeviation;
            setMargins((int) x, (int) y);
        }
    }


    /**
     * Unlike ACTION_UP it leaves lastDistance as it is, so a stale sample can stay until
     * dispatchTouchEvent clears it.
     */
    public void up() {
        isSize = false;
        isDoubleFingers = false;
        xDeviation = 0;
        yDeviation = 0;
    }


    /**
     * Truncates to whole pixels and always sets right and bottom margins to 0.
     */
    public void setMargins(float x, float y) {
        FrameLayout.LayoutParams parent = (FrameLayout.LayoutParams) getLayoutParams();
        parent.setMargins((int)x,(int)y,0,0);
        setLayoutParams(parent);
    }


    /**
     * The two modes exclude each other; each setter clears the other flag.
     */
    public void setIsSize() {
        isSize = true;
        isDoubleFingers = false;
    }

     public void setDoubleFingers() {
        isDoubleFingers = true;
        isSize = false;
    }

    /**
     * Averages x and y with integer division, then clamps between 50dp and the room left to the
     * right and below: x=300, y=500 gives 400, but with parent width 1080 and this.x 800 the width
     * becomes 280.
     */
    public void setSize(int x, int y) {
        if (isSize) {
            float f = (x + y) / 2;
            int max = (int) Math.min(Math.min(Math.max(f, DpTool.getInstance().dpToPx(50)), ((View) getParent()).getWidth() - this.x), ((View) getParent()).getHeight() - this.y);
            ViewGroup.LayoutParams param = imageLayoutParams;
            param.width = max;
            make_content.setLayoutParams(param);
        }
    }
    public void setSize2(float a ,float b) {
        if (isDoubleFingers) {
            // Adds the distance change a-b to the current width and applies the same 50dp minimum
            // and parent-edge limits as setSize.
            int max = (int) Math.min(Math.min(Math.max(a - b + imageLayoutParams.width, DpTool.getInstance().dpToPx(50)), ((View) getParent()).getWidth() - this.x), ((View) getParent()).getHeight() - this.y);
            ViewGroup.LayoutParams param = imageLayoutParams;
            param.width = max;
            make_content.setLayoutParams(param);
        }
    }

    public View getMake_content() {
        return make_content;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Deselecting ends edit mode first, which can fire editNextOnClickListener.
     */
    public void setSelectType(boolean flog) {
        if (!flog) {
            setEdit(false);
        }
        select_view.setVisibility(flog?VISIBLE:INVISIBLE);
    }

    public void setEdit(boolean flog) {
        // Fires only on a change from editing to not editing, so repeated setEdit(false) calls
        // notify once.
        if(isEdit && !flog && editNextOnClickListener != null) {
            editNextOnClickListener.onClick(this);
        }
        isEdit = flog;
        if(edit != null){
            edit.setVisibility(flog?GONE:VISIBLE);
        }
    }

    public MakeExpressionLayerView setEditOnClickListener(OnClickListener editOnClickListener) {
        this.editOnClickListener = editOnClickListener;
        return this;
    }

    public MakeExpressionLayerView setEditNextOnClickListener(OnClickListener editNextOnClickListener) {
        this.editNextOnClickListener = editNextOnClickListener;
        return this;
    }
}
