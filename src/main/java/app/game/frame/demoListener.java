package app.game.frame;

import android.content.Context;
import android.view.View;

import com.example.gameframetool.LoginActivity;

/**
 * The way in when one-key login cannot be used or did not finish: the phone and password login.
 * Called with a null view.
 */
public class demoListener implements View.OnClickListener {
    public Context context;

    public demoListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.startLogin(context);
    }
}
