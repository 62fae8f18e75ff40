// Stand-in for the com.pass.util helpers (not served): strings kept in the app's shared preferences.
package com.pass.util;

import android.content.Context;

public class SharedPreferencesUtil {
    private static final String NAME = "pass_util";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
