/*
 * Shows a title, message and confirm-button label supplied by the caller, and reports the confirm
 * tap through a callback carrying an empty NULL value. Neither back nor an outside tap closes it,
 * so the confirm button is the only exit offered to the user. The dialog is dismissed before the
 * callback runs.
 */
package com.evdanex.qiyou.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.widget.LoadingDialog;

public class TipDialog extends Dialog {
    private LoadingDialog loadingDialog;
    private String mCode;
    private final String mTitle;
    private final String mContent;
    private final String mSure;
    private final DialogUtil.CallBack<NULL> mCallBack;
    private int codeMode;

    public TipDialog(@NonNull Context context, String mTitle, String mContent, String mSure, DialogUtil.CallBack<NULL> callBack) {
        super(context);
        this.loadingDialog = new LoadingDialog(context);
        this.mCallBack = callBack;
        this.mTitle = mTitle;
        this.mContent = mContent;
        this.mSure = mSure;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        setCancelable(false);
        // Both the back key and outside taps are blocked, unlike in the input dialogs, so the user
        // has to press the confirm button.
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView();
    }

    private void initView() {
        TextView title_tv = findViewById(R.id.title_tv);
        title_tv.setText(mTitle);
        TextView title_desc_tv = findViewById(R.id.title_desc_tv);
        title_desc_tv.setText(mContent);
        TextView tv_receive = findViewById(R.id.tv_receive);
        tv_receive.setText(mSure);
        tv_receive.setOnClickListener(view -> {
            dismiss();
            // A new NULL object is passed because the callback type needs a value, although the
            // tap carries no data.
            mCallBack.success(new NULL());
        });

    }
}
