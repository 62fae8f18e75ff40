/*
 * Asks the user to confirm a receive code and then checks it with the server. generateCode stores
 * the code and wires the buttons. Confirming dismisses the dialog, then calls
 * HttpUtil.transfeFileCheck. On success it opens FileManageDownLoadListActivity with the returned
 * data as the "data" extra. On failure, status 2, 3 or 4 opens DialogFileErr, and other statuses
 * show a toast.
 */
package com.evdanex.qiyou.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.entity.TransfeList;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.FileManageDownLoadListActivity;
import com.evdanex.qiyou.util.dialog.ToastUtil;

public class DialogCodeChecked extends Dialog {

    public DialogCodeChecked(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_code_checked);
        setCancelable(false);

    }

    private String code;

    /**
     * The button listeners are attached only here, so call this after construction and before the
     * user taps. Otherwise the buttons do nothing.
     */
    public void generateCode(String code) {
        this.code = code;
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dismiss();
            checkCode(code);
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
    }

    private void checkCode(String code) {
        HttpUtil.getInstance().transfeFileCheck(code, new ResultCallback<TransfeList>() {

            @Override
            protected void onSuccess(ResultEntity<TransfeList> result) {
                // This runs after the dialog is dismissed. It uses the dialog's context to start
                // the activity, and the TransfeList result travels as the intent extra.
                DialogCodeChecked.this.getContext().startActivity(new Intent(DialogCodeChecked.this.getContext(), FileManageDownLoadListActivity.class).putExtra("data", result.getData()));
            }

            // 2 接收码错误  3 文件过期 4 文件违规
            @Override
            protected void onFailure(String desc, int code) {
                super.onFailure(desc, code);
                // Here `code` is the server's failure status, not the receive code. Statuses 2, 3
                // and 4 get a dedicated error dialog. Anything else falls back to the server's
                // description text.
                if (code == 4 || code == 3 || code == 2) {
                    DialogFileErr dialogFileErr = new DialogFileErr(DialogCodeChecked.this.getContext());
                    dialogFileErr.setData(code);
                    dialogFileErr.show();
                } else {
                    ToastUtil.show(desc);
                }
            }
        });

    }

}
