/*
 * A dialog built in code that shows a centred spinner with a white line of text below it; the text
 * stays hidden until a non-empty title is set.
 */
package com.evdanex.qiyou.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.util.UnitUtil;

/**
 * Spinner with an optional line of text.
 */
public class LoadingDialog extends Dialog {

    private final TextView tvTitle;

    public LoadingDialog(Context context) {
        // The single-argument constructor applies the DialogRing style.
        this(context, R.style.DialogRing);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = UnitUtil.dip2px(context, 16);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setVisibility(View.GONE);
        layout.addView(tvTitle);
        setContentView(layout);
        // A touch outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * This overloads Dialog.setTitle rather than replacing it, so it runs only for String
     * arguments; an empty or null title hides the line again.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }
}
