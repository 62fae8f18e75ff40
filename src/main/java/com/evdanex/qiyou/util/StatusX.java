/*
 * Sets an activity window's status bar colour, whether content is laid out beneath the bar, and
 * whether the bar's icons are dark, all in one call.
 */
package com.evdanex.qiyou.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar set-up.
 */
public class StatusX {

    /**
     * @param isLight   dark icons on a light bar
     * @param immersive content is laid out under the status bar
     * @param color     status bar colour
     */
    public static void initStatusBar(Activity activity, boolean isLight, boolean immersive, int color) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and the bar-background flag is added because
        // setStatusBarColor only takes effect with both settings in place.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        int flags = View.SYSTEM_UI_FLAG_VISIBLE;
        if (immersive) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (isLight) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // All flags are written in one call, so any system UI flags set earlier on the decor view
        // are replaced.
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
