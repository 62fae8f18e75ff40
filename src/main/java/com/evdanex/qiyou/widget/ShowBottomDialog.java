/*
 * Shows a bottom sheet with three visibility choices and a cancel row. Picking a choice closes the
 * sheet and passes the matching REVIEW_TYPE to the listener given at construction.
 */
package com.evdanex.qiyou.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.entity.REVIEW_TYPE;
import com.evdanex.qiyou.util.UnitUtil;

/**
 * Bottom menu choosing who may view a post; the choice is handed to the listener.
 */
public class ShowBottomDialog {

    /**
     * Index i of this array maps to REVIEW_TYPE.values()[i], so the enum must declare at least
     * three constants in this order.
     */
    private static final String[] NAMES = {"查看无限制", "回复查看", "等级查看"};

    private final OnMenuClickListener listener;

    public ShowBottomDialog(OnMenuClickListener listener) {
        this.listener = listener;
    }

    public void BottomDialog(Context context) {
        // Each call builds and shows a new dialog; nothing is kept between calls.
        Dialog dialog = new Dialog(context, R.style.DialogTheme);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // The names follow the REVIEW_TYPE ordinals 0, 1 and 2.
        for (int i = 0; i < NAMES.length; i++) {
            REVIEW_TYPE type = REVIEW_TYPE.values()[i];
            layout.addView(item(context, NAMES[i], v -> {
                // The dialog closes before the listener runs, and the enum value captured for this
                // row is passed on.
                dialog.dismiss();
                listener.onClickListener(type);
            }));
        }
        // Cancel only closes the dialog and never calls the listener.
        layout.addView(item(context, "取消", v -> dialog.dismiss()));
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The window sits at the bottom and spans the full screen width, with its height fitting
        // the rows.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView item(Context context, String text, View.OnClickListener onClick) {
        TextView textView = new TextView(context);
        int padding = UnitUtil.dip2px(context, 15);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        textView.setTextColor(Color.BLACK);
        textView.setText(text);
        textView.setOnClickListener(onClick);
        return textView;
    }

    public interface OnMenuClickListener {
        void onClickListener(REVIEW_TYPE review_type);
    }
}
