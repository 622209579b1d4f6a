package app.game.frame.login.click;

import android.content.Context;
import android.view.View;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.example.gameframetool.LoginActivity;

/**
 * "Other login" on the one-key authorisation page: closes that page and opens the phone and
 * password login.
 */
public class other_Click implements View.OnClickListener {
    public Context context;

    public other_Click(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        OneKeyLoginManager.getInstance().closeAuthPage();
        LoginActivity.startLogin(context);
    }
}
