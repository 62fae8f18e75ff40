/*
 * Gives TextViews link-aware touch handling that passes unhandled taps to the parent. When
 * LinkMovementMethod does not consume an event and the finger is lifted, the parent ViewGroup's
 * performClick runs instead, so a tap on plain text still clicks the enclosing container. One
 * instance is shared through getInstance.
 */
package com.evdanex.qiyou.helper;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class MyLinkedMovementMethod extends LinkMovementMethod {
    private static MyLinkedMovementMethod sInstance;

    /**
     * Created on the first call and reused after that; the check is not synchronized.
     */
    public static MyLinkedMovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new MyLinkedMovementMethod();

        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean result = super.onTouchEvent(widget, buffer, event);
        // Only ACTION_UP is forwarded, so an unhandled down or move still returns false and a
        // single tap gives one parent click. If the parent is not a ViewGroup, the original false
        // is returned.
        if (!result && event.getAction() == MotionEvent.ACTION_UP) {
            ViewParent parent = widget.getParent();
            if (parent instanceof ViewGroup) {
                Log.e("TAG", "onTouchEvent: " );
                return ((ViewGroup) parent).performClick();
            }
        }
        return result;
    }
}
