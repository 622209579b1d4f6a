/*
 * Refreshes the first fragment in a subclass's EmojibagFragment3 list when a login broadcast
 * arrives. sendLoginBroadcast uses this class's toString, "class " followed by its full name, as
 * the action, and onReceive matches that same string.
 */
package com.example.gameframetool.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.gameframetool.fragment.EmojibagFragment3;

import java.util.ArrayList;

public abstract class LoginBroadcastReceiver extends BroadcastReceiver {

    // Fragments whose first entry is refreshed after a login broadcast.
    protected abstract ArrayList<EmojibagFragment3> getEmojibagFragments();

    @Override
    public void onReceive(Context context, Intent intent) {
       // Any exception, including one from a null action, is printed rather than thrown.
       try {
           String action = intent.getAction();
           if(action.equals(LoginBroadcastReceiver.class.toString())){
               ArrayList<EmojibagFragment3> emojibagFragments = getEmojibagFragments();
               // A null or empty list is ignored.
               if (emojibagFragments != null && !emojibagFragments.isEmpty()) {
                   emojibagFragments.get(0).autoRefresh();
               }
           }

       }catch (Exception e){
           e.printStackTrace();
       }
    }
    public static void sendLoginBroadcast(Context context){
        try {
            context.sendBroadcast(new Intent(LoginBroadcastReceiver.class.toString()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
