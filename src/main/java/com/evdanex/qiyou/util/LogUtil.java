/*
 * Logs errors under one fixed tag; String.valueOf turns a null message into "null".
 */
package com.evdanex.qiyou.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
