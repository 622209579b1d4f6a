package com.example.gameframetool.tool;

import android.os.Handler;
import android.os.Message;

/**
 * Only message codes 1 and 2 are handled; any other value is ignored.
 */
public class CodeTool$3 extends Handler {
    @Override
    public void handleMessage(Message msg) {
        if(msg.what == 1) {
            throw null;
        }
        if(msg.what == 2){
            throw null;
        }
    }
}
