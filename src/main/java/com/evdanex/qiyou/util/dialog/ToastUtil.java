/*
 * Shows a short toast with the given text, using the caller's context or, in the one-argument
 * form, the application object from AppConfig.
 */
package com.evdanex.qiyou.util.dialog;

import android.content.Context;
import android.widget.Toast;

import com.evdanex.qiyou.util.AppConfig;

public class ToastUtil {

    public static void show(final Context context, final String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(final String msg) {
        Toast.makeText(AppConfig.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

}
