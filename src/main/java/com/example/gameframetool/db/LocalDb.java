/*
 * Stores app state in SharedPreferences through one lazily created instance. Plain strings and
 * flags (token, user phone, the love_http value, switches) each live in their own named
 * preferences file. Objects such as the history list, the cached init response and
 * VideoDayShowCount are Java-serialized and Base64-encoded into the default preferences by
 * saveObject, and readObject reads them back. Every call reaches storage through App.context, so
 * that must be set first, and most methods swallow exceptions and return an empty or false
 * default.
 */
package com.example.gameframetool.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.preference.PreferenceManager;

import com.example.gameframetool.App;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.InitEntity;
import com.example.gameframetool.tool.DataTool;
import com.example.gameframetool.tool.MyLog;
import com.lzy.okgo.model.Response;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class LocalDb {
    public static LocalDb instance;
    public String tokenKey = "TOKEN";
    public String userPhoneKey = "USER_PHONE";
    public String historyKey = "HISTORY";
    public String videoDayShowKey = "video_day_show";
    public String loveHttpKey = "love_http";

    public static LocalDb getInstance() {
        if (instance == null) {
            instance = new LocalDb();
        }
        return instance;
    }

    /**
     * Rewrites the stored list only when key was present, matching entries with equals; an absent
     * key leaves storage untouched.
     */
    public void removeHistory(String key) {
        ArrayList tempHs = getHistory();
        if (tempHs.contains(key)) {
            tempHs.remove(key);

            try {
                saveObject(tempHs, historyKey);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any read or cast failure is printed and, like a missing entry, yields a new empty list, so
     * callers never get null from here.
     */
    public ArrayList getHistory() {
        ArrayList data = null;
        try {
            data = (ArrayList) readObject(historyKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data == null) {
            data = new ArrayList();
        }
        return data;
    }

    public InitEntity getInitEntity() {
        try {
            // Expects an HttpEntity under this key in the default preferences whose data is an
            // InitEntity; a missing entry or a cast failure returns null.
            HttpEntity httpEntity = (HttpEntity) readObject("http_appInit2");
            if (httpEntity == null) {
                return null;
            }
            return (InitEntity) httpEntity.getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getLoveHttp() {
        try {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences(loveHttpKey,
                    Context.MODE_PRIVATE);
            return sharedPreferences.getString(loveHttpKey, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public Object readObject(String key) {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(getContext());
        try {
            String productBase64 = sharedPreferences.getString(key, "");

            // An absent key reads as the empty-string default, which maps to null here; a null
            // stored by saveObject is non-empty text and decodes to null instead.
            if (productBase64 == null || productBase64.equals("")) {
                return null;
            }
            byte[] base64 = Base64.decode(productBase64.getBytes(), Base64.NO_WRAP);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);

            ObjectInputStream ois = new ObjectInputStream(bais);
            Object product = ois.readObject();
            bais.close();
            ois.close();
            return product;
        } catch (Exception e) {
        }
        // Any decode or deserialization failure, such as ClassNotFoundException or
        // InvalidClassException, is swallowed and reads as null.
        return null;
    }

    public boolean getSwitch(String key) {
        try {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("switch",
                    Context.MODE_PRIVATE);
            // Flags live in the "switch" file under key plus "_switch", the same name setSwitch
            // writes; an unset flag reads as false.
            return sharedPreferences.getBoolean(key + "_switch", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public String getToken() {
        try {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences(tokenKey,
                    Context.MODE_PRIVATE);
            return sharedPreferences.getString(tokenKey, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public Context getContext() {
        return App.context;
    }

    public String getUserPhone() {
        try {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences(userPhoneKey,
                    Context.MODE_PRIVATE);
            return sharedPreferences.getString(userPhoneKey, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public VideoDayShowCount getVideoDayShowCount() {
        try {
            VideoDayShowCount data = (VideoDayShowCount) readObject(videoDayShowKey);
            if (data == null) {
                data = new VideoDayShowCount();
            }

            // The day string comes from DataTool.formatTimestamp on the current millis; a stored
            // date that differs, or none at all, resets showCount to 5.
            String nowDay = DataTool.formatTimestamp(new Date().getTime() + "");
            if (data.date == null || !data.date.equals(nowDay)) {
                data.date = nowDay;
                data.showCount = 5;
            }

            // The reset is applied only to the returned object; storage keeps the old record until
            // saveObject is called with videoDayShowKey.
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setToken(String token) {
        try {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences(tokenKey,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(tokenKey, token);
            // commit writes synchronously; its boolean result is dropped here.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUserPhone(String phone) {
        try {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences(userPhoneKey,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(userPhoneKey, phone);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addHistory(String key) {
        ArrayList tempHs = getHistory();
        // New keys go to the front and existing ones are moved there, so the list holds no
        // duplicates and runs from most recent to oldest.
        if (!tempHs.contains(key)) {
            tempHs.add(0, key);
            if (tempHs.size() > 6) {
                // Trims everything from index 7 on, keeping at most seven entries: with seven
                // saved, adding an eighth gives size 8 and subList(7, 8) removes the oldest.
                tempHs.removeAll(tempHs.subList(7, tempHs.size()));
            }
        } else {
            tempHs.remove(key);
            tempHs.add(0, key);
        }

        try {
            saveObject(tempHs, historyKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The response argument is not read. Passing null to saveObject stores a serialized null
     * rather than removing the key, and readObject then returns null for it.
     */
    public boolean clearSaved(Response response, String key) {
        try {
            return saveObject(null, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean saveObject(Object entity, String key) {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(getContext());
        ObjectOutputStream oos = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            oos = new ObjectOutputStream(baos);
            // An object that cannot be serialized throws NotSerializableException, which is an
            // IOException, so the method returns false before anything is written.
            oos.writeObject(entity);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        String productBase64 = new String(Base64.encode(baos.toByteArray(), Base64.NO_WRAP));

        try {
            baos.close();
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, productBase64);
        // commit writes synchronously and returns whether the new value reached storage.
        return editor.commit();
    }

    public void setSwitch(String key, boolean flag) {
        try {
            MyLog.logError("setSwitchCSJ", "" + flag);
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("switch",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(key + "_switch", flag);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Serializable so saveObject and readObject can store it under videoDayShowKey; date holds the
     * formatted day and showCount the value reset to 5 when that day changes.
     */
    public static class VideoDayShowCount implements Serializable {
        public String date;
        public int showCount;
    }
}
