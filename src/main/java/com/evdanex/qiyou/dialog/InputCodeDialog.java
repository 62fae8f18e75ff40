/*
 * Lets the user type a custom code or have one generated, then passes the chosen non-empty code to
 * the caller's callback. A radio group sets codeMode, and the receive button reads it to decide
 * where the code comes from. Validation happens only on that click. After it passes, the dialog
 * closes and the callback runs.
 */
package com.evdanex.qiyou.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.LoadingDialog;

import java.util.UUID;

public class InputCodeDialog extends Dialog {
    private LoadingDialog loadingDialog;
    private String mCode;
    private final DialogUtil.CallBack<String> mCallBack;
    /**
     * 0 means typed input and 1 means a generated code. It starts at 0, so if the radio selection
     * never changes, the typed text is used.
     */
    private int codeMode;

    public InputCodeDialog(@NonNull Context context, DialogUtil.CallBack<String> callBack) {
        super(context);
        this.loadingDialog = new LoadingDialog(context);
        this.mCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView();
    }

    private void initView() {
        EditText et_input = findViewById(R.id.et_input);
        RadioGroup choiceCodeMode = findViewById(R.id.choice_code_mode);
        choiceCodeMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only the two known radio ids change state; any other id leaves codeMode and the
                // input visibility untouched.
                switch (i) {
                    case R.id.code_mode_one:
                        et_input.setVisibility(View.VISIBLE);
                        codeMode = 0;
                        break;
                    case R.id.code_mode_tow:
                        // The text field is hidden in generated mode because its content is
                        // ignored there.
                        et_input.setVisibility(View.GONE);
                        codeMode = 1;
                        break;
                }
            }
        });
        findViewById(R.id.tv_receive).setOnClickListener(view -> {
            if (codeMode == 0) {
                mCode = et_input.getText().toString();
            } else if (codeMode == 1) {
                // A random UUID with its hyphens removed gives 32 hex characters, e.g.
                // 550e8400e29b41d4a716446655440000.
                mCode = UUID.randomUUID().toString().replace("-", "");
            }
            // This can only be empty in typed mode, since a generated code never is. The dialog
            // stays open so the user can correct the input.
            if (TextUtils.isEmpty(mCode)) {
                ToastUtil.show("自定义码不能为空");
                return;
            }
            dismiss();
            mCallBack.success(mCode);
        });
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });
    }
}
