/*
 * Supplies device and build values to Api: the common form fields added to each POST, a channel
 * name, and a device UUID. It is a lazily created singleton whose public userAgent, macAddress and
 * versionCache fields act as caches that Api.sendSignedGet fills. Device identifiers are read only
 * while the LocalDb switch "AgreementHintLayer" is on, and only then is the UUID cached.
 */
package com.example.gameframetool.api;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.example.gameframetool.App;
import com.example.gameframetool.db.LocalDb;
import com.meituan.android.walle.WalleChannelReader;

import java.util.Map;
import java.util.UUID;

public class PhoneInfo {
    public static PhoneInfo instance;
    public static String userAgent;

    public String uuidCache;
    public String versionCache;
    public String macAddress;

    public static PhoneInfo getInstance() {
        if(instance == null) {
            instance = new PhoneInfo();
        }
        return instance;
    }

    /**
     * Writes into and returns the caller's map. These fixed values overwrite any same-named keys
     * already in it.
     */
    public Map<String, String> addCommonParams(Map<String, String> params) {
        params.put("os_type","1");
        String deviceId = getDeviceId();
        params.put("uuid", deviceId);
        String channel = getChannel();
        params.put("qudao_title", channel);
        String vestTitle = "com.example.ctbqb";
        params.put("vest_title", vestTitle);
        String version = "1.0.26";
        params.put("version", version);
        params.put("app_short", "ctbqb");
        return params;
    }

    public String getChannel() {
        String channel = "default";
        try {
            Application app = App.instance;
            // Returns "default" when the channel reader gives null or throws.
            String readChannel = WalleChannelReader.a(app.getApplicationContext());
            if (readChannel != null) {
                channel = readChannel;
            }
        } catch (Exception ignored) {
        }
        return channel;
    }

    /**
     * Builds a UUID from hash codes: the android id hash forms the high 64 bits, and the device id
     * hash shifted left by 32, ORed with the serial hash, forms the low 64 bits.
     */
    @SuppressLint("MissingPermission")
    public String getDeviceId() {
        if(uuidCache != null)
            return uuidCache;
        String androidId = "";
        String deviceId = "";
        String simSerial = "";
        if (LocalDb.getInstance().getSwitch("AgreementHintLayer")) {
            try {
                androidId = "" + android.provider.Settings.Secure.getString(getContext().getContentResolver(), "android_id");
                TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    String did = tm.getDeviceId();
                    if (TextUtils.isEmpty(did) && Build.VERSION.SDK_INT >= 26) {
                        did = tm.getImei();
                    }
                    if (did != null) {
                        deviceId = "" + did;
                    }
                    String sim = tm.getSimSerialNumber();//得到SIM卡的序列号
                    if (sim != null) {
                        simSerial = "" + sim;
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Without a SIM serial, Build.SERIAL is used in its place.
        String realSerial = TextUtils.isEmpty(simSerial) ? Build.SERIAL : simSerial;
        UUID uuid = new UUID((long) androidId.hashCode(), ((long) deviceId.hashCode() << 32) | (long) realSerial.hashCode());
        // Before the switch is on, the UUID comes from empty strings and the build serial and is
        // not cached. The value can therefore change once the switch is turned on.
        if (LocalDb.getInstance().getSwitch("AgreementHintLayer")) {
            uuidCache = uuid.toString();
        }
        return uuid.toString();
    }

    public Context getContext() {
        return App.instance;
    }

}
