/*
 * Reports whether the overlay permission is held and, when asked, sends the user to the system
 * screen to grant it.
 */
package com.evdanex.qiyou.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class FloatingWindowHelper {

    /**
     * Whether the app may draw over other apps; when it may not and request is set, the system
     * permission screen is opened.
     */
    public static boolean canDrawOverlays(Context context, boolean request) {
        // Before Android 6.0 the permission is granted at install, so the check is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) {
            return true;
        }
        if (request) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
            // Needed because the context may be an Application or Service rather than an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return false;
    }
}
