/*
 * An upload progress dialog that cannot be cancelled by back or an outside touch. Only its cancel
 * button dismisses it.
 */
package com.evdanex.qiyou.widget;

import android.app.Dialog;
import android.content.Context;

import com.evdanex.qiyou.R;
import com.xuexiang.xupdate.widget.NumberProgressBar;

public class DialogFileUpload extends Dialog {
    private NumberProgressBar nPb;

    public DialogFileUpload(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_file_upload);
        setCancelable(false);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        nPb = findViewById(R.id.number_pb);
    }

    /**
     * Sets the bar's maximum, so values passed to setProgress are measured against it.
     */
    public void setProgressMax(int max) {
        nPb.setMax(max);
    }

    public void setProgress(int progress) {
        nPb.setProgress(progress);
    }
}
