package com.beldezo.whatsappchatlocker.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept as strings in the default shared preferences. A key that was never set
 * reads "0".
 */
public final class AppPreferences {

    private AppPreferences() {
    }

    public static String getValue(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "0");
    }

    public static void setValue(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
