package com.example.gameframetool;

public final class BuildConfig {
   public static final String[] appIds = new String[]{"YOUR_APP_ID_1", "YOUR_APP_ID_2", "YOUR_APP_ID_3", "YOUR_APP_ID_4","YOUR_APP_ID_4"};
   public static final String[] appKeys = new String[]{"YOUR_APP_KEY_1", "YOUR_APP_KEY_2", "YOUR_APP_KEY_3", "YOUR_APP_KEY_4","YOUR_APP_KEY_4"};
}
