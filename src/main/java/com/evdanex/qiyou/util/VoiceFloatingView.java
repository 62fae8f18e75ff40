/*
 * Shows a small non-focusable overlay in the top end corner of the screen, above other apps, that
 * counts down a fixed number of seconds once per second and then shows a finished text. The
 * constructor only builds the view and the timer; show adds the view and starts the count, and
 * dismiss stops the count and removes the view. isShowing keeps the two calls paired, so repeated
 * calls do nothing.
 */
package com.evdanex.qiyou.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Floating window over other apps that counts down the play time of the mini game task.
 */
public class VoiceFloatingView {

    private final WindowManager windowManager;
    private final TextView textView;
    private final CountDownTimer timer;
    /**
     * Guards addView and removeView, so the view is never added twice or removed when it is not
     * attached.
     */
    private boolean isShowing;

    public VoiceFloatingView(Context context, int timeInSec) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0x99000000);
        int padding = UnitUtil.dip2px(context, 8);
        textView.setPadding(padding, padding, padding, padding);
        // The total is converted to milliseconds as a long; for example, 60 seconds gives a 60000
        // ms timer that ticks every 1000 ms.
        timer = new CountDownTimer(timeInSec * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 2500 ms left is shown as 2 seconds.
                textView.setText("任务倒计时：" + millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                textView.setText("任务已完成");
            }
        };
    }

    public void show() {
        if (isShowing) {
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Android O and later require the application overlay type for windows over other apps;
        // older versions use the phone type.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // Not focusable, so key and text input keep going to the app underneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.TOP | Gravity.END;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowManager.addView(textView, params);
        // Calling start again after dismiss counts from the full time once more.
        timer.start();
        isShowing = true;
    }

    public void dismiss() {
        if (!isShowing) {
            return;
        }
        timer.cancel();
        windowManager.removeView(textView);
        isShowing = false;
    }
}
