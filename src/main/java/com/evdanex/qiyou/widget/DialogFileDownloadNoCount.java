/*
 * A two-button dialog whose buttons dismiss it and then call optional callbacks. The Context
 * constructor inflates the layout, caches the three text views and wires the clicks. The Activity
 * constructors chain to it, then store the callbacks and make the dialog cancelable. One of them
 * also replaces the three texts.
 */
package com.evdanex.qiyou.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.tencent.tauth.Tencent;
import com.evdanex.qiyou.R;

public class DialogFileDownloadNoCount extends Dialog {
    private TextView mInfoView;
    private TextView mCancelView;
    private TextView mOkView;
    private OnclickOk onclickOk;
    private OnclickCancel onclickCancel;
    private Tencent instance;
    private String str;
    private Activity activity;

    /**
     * The callbacks are assigned after this(activity) has wired the clicks. This works because the
     * click listeners read the fields only when tapped.
     */
    public DialogFileDownloadNoCount(Activity activity, OnclickOk onclickOk, OnclickCancel onclickCancel) {
        this(activity);
        this.activity = activity;
        this.onclickOk = onclickOk;
        this.onclickCancel = onclickCancel;
        setCancelable(true);
    }

    /**
     * The texts map as follows: s goes to the info text, s2 to the cancel button and s1 to the OK
     * button. The text views exist by now because this(activity) has already run.
     */
    public DialogFileDownloadNoCount(Activity activity, OnclickOk onclickOk, OnclickCancel onclickCancel, String s, String s2, String s1) {
        this(activity);
        this.activity = activity;
        this.onclickOk = onclickOk;
        this.onclickCancel = onclickCancel;
        mInfoView.setText(s);
        mCancelView.setText(s2);
        mOkView.setText(s1);

        setCancelable(true);
    }

    public DialogFileDownloadNoCount(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_file_download_no_count);
        mInfoView = (TextView) findViewById(R.id.tv_info);
        mCancelView = (TextView) findViewById(R.id.tv_cancel);
        mOkView = (TextView) findViewById(R.id.tv_ok);
        setCancelable(false);
        // Both callbacks stay null when only the Context constructor is used, so each one is
        // null-checked. The dialog is dismissed before the callback runs.
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dismiss();
            if (onclickOk != null) {
                onclickOk.onClickOk();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (onclickCancel != null) {
                onclickCancel.onClickCancel();
            }
        });
    }

    public interface OnclickOk {
        void onClickOk();
    }

    public interface OnclickCancel {
        void onClickCancel();
    }
}
