/*
 * Collects a point amount and passes it to the caller's callback as an Integer, once it is
 * non-empty and at least 1. The receive button runs both checks, and on failure it shows a toast
 * and keeps the dialog open. The cancel button closes the dialog without calling back.
 */
package com.evdanex.qiyou.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.LoadingDialog;

public class InputIntegerDialog extends Dialog {
    private LoadingDialog loadingDialog;
    private String mCode;
    private final DialogUtil.CallBack<Integer> mCallBack;
    private int codeMode;

    public InputIntegerDialog(@NonNull Context context, DialogUtil.CallBack<Integer> callBack) {
        super(context);
        this.loadingDialog = new LoadingDialog(context);
        this.mCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_integer);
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
        findViewById(R.id.tv_receive).setOnClickListener(view -> {
            // The text is read at click time, so the latest edit is what gets validated.
            mCode = et_input.getText().toString();
            if (TextUtils.isEmpty(mCode)) {
                ToastUtil.show("积分不能为空");
                return;
            }
            // Values below 1, such as 0 or -5, are rejected; 1 and above pass.
            if (Integer.parseInt(mCode) < 1) {
                ToastUtil.show("至少为1积分");
                return;
            }
            dismiss();
            // The string is parsed a second time here, giving the same value that was just
            // checked.
            mCallBack.success(Integer.parseInt(mCode));
        });
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });
    }
}
