/*
 * Reads and writes string and boolean values in one private preferences file. Writes use apply(),
 * so they are stored asynchronously. A missing key reads as null for strings and false for
 * booleans.
 */
package com.privedor.mukesholdsongs.Presenters.AppUtils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefUtils {

    /**
     * All four helpers share this file, so a string and a boolean must not use the same key;
     * reading a value with the wrong type throws ClassCastException.
     */
    private static final String PREFS_NAME = "AppPrefs";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveSharedPrefValue(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static String getSharedPrefValue(Context context, String key) {
        return getPrefs(context).getString(key, null);
    }

    public static void saveActivityPrefValue(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getActivityPrefValue(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }
}
