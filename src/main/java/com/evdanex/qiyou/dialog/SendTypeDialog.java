/*
 * Shows a bottom sheet with three type choices and a cancel button, using the DialogRing theme and
 * a window animation style. Each of the four buttons only dismisses the sheet, and no choice is
 * passed back from this class.
 */
package com.evdanex.qiyou.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.evdanex.qiyou.R;

public class SendTypeDialog extends Dialog {
    public SendTypeDialog(@NonNull Context context) {
        // The theme is passed to the Dialog constructor so it applies before the content view is
        // inflated.
        super(context, R.style.DialogRing);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_point_type);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Full width, content height and bottom gravity together anchor the sheet to the bottom
        // edge of the screen.
        layoutParams.gravity = Gravity.BOTTOM;
        Window window = getWindow();
        // The window animation style set here gives the sheet its enter and exit transitions.
        window.setWindowAnimations(R.style.DialogRingAnima);
        window.setAttributes(layoutParams);
        initView();
    }

    private void initView() {
        Button btn_cancel = findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.type_1).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.type_2).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.type_3).setOnClickListener(view -> {
            dismiss();
        });
    }
}
