// Stand-in for the com.pass.util helpers (not served): screen unit conversion.
package com.pass.util;

import android.content.Context;

public class UIUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
