/*
 * A popup listing the translation languages as centred rows. Tapping a row closes the popup and
 * passes the shown name and its language code to the listener. Tapping outside the popup or
 * pressing back closes it without a callback.
 */
package com.evdanex.qiyou.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdanex.qiyou.util.UnitUtil;

/**
 * Drop-down list of translation languages; a choice passes its name and language code to the
 * listener.
 */
public class TransPopWindow extends PopupWindow {

    private static final String[] NAMES = {"自动", "中文", "英语", "日语", "韩语", "法语", "德语"};
    /**
     * Parallel to NAMES: index i in both arrays belongs to the same language, so both arrays must
     * keep the same length and order.
     */
    private static final String[] CODES = {"auto", "zh", "en", "jp", "kor", "fra", "de"};

    public TransPopWindow(Context context, ItemListener itemListener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        int padding = UnitUtil.dip2px(context, 10);
        for (int i = 0; i < NAMES.length; i++) {
            String name = NAMES[i];
            String code = CODES[i];
            TextView textView = new TextView(context);
            textView.setPadding(padding * 2, padding, padding * 2, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.BLACK);
            textView.setText(name);
            textView.setOnClickListener(v -> {
                // The popup closes before the listener runs; the listener's second parameter
                // receives the code, not an English name.
                dismiss();
                itemListener.itemClick(name, code);
            });
            layout.addView(textView);
        }
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside touchable lets a touch outside the popup
        // close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Focusable, so the popup takes key events and the back key closes it.
        setFocusable(true);
    }

    public interface ItemListener {
        void itemClick(String name, String en);
    }
}
