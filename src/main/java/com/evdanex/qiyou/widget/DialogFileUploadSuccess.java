/*
 * An upload success dialog. Its OK button posts an EventUploadSuccess to the default EventBus,
 * then dismisses.
 */
package com.evdanex.qiyou.widget;

import android.app.Dialog;
import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.entity.Events.EventUploadSuccess;

import org.greenrobot.eventbus.EventBus;

public class DialogFileUploadSuccess extends Dialog {
    public DialogFileUploadSuccess(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_file_upload_success);
        setCancelable(false);
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // Subscribers are notified only when the user confirms, not when the dialog is shown.
            EventBus.getDefault().post(new EventUploadSuccess());
            dismiss();
        });
    }
}
