// Stand-in for SwipeBackLayout's SwipeBackActivity (me.imid.swipebacklayout.lib.app): an AppCompatActivity whose
// content view is set inside a SwipeBackLayout.
package me.imid.swipebacklayout.lib.app;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SwipeBackActivity extends AppCompatActivity {
    private SwipeBackLayout swipeBackLayout;

    public SwipeBackLayout getSwipeBackLayout() {
        if (swipeBackLayout == null) swipeBackLayout = new SwipeBackLayout(this);
        return swipeBackLayout;
    }

    @Override
    public void setContentView(View view) {
        getSwipeBackLayout().removeAllViews();
        getSwipeBackLayout().addView(view);
        super.setContentView(getSwipeBackLayout());
    }
}
