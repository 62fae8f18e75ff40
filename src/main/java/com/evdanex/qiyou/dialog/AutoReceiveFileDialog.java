/*
 * Shows a pre-filled receive code, and when a logged-in user confirms, looks the code up on the
 * server and opens the download flow for the returned file. The constructor stores the code, and
 * onCreate sizes the window and wires the buttons. The receive button either closes this dialog
 * and starts codeSearchFile, or sends the user to login. A loading dialog covers the request, and
 * failure codes 1 to 4 map to tip dialogs or an illegal-content screen.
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
import com.evdanex.qiyou.entity.SearchFile;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.DownloadStep1Activity;
import com.evdanex.qiyou.ui.IllegalActivity;
import com.evdanex.qiyou.ui.LoginActivity;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.LoadingDialog;

public class AutoReceiveFileDialog extends Dialog {
    /**
     * Built on the same context as this dialog, so it can stay on screen after this dialog is
     * dismissed at the start of the lookup.
     */
    private LoadingDialog loadingDialog;
    private String mCode;


    public AutoReceiveFileDialog(@NonNull Context context, String code) {
        super(context);
        this.loadingDialog = new LoadingDialog(context);
        this.mCode = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_auto_receive_dialog);
        setCancelable(false);
        // With setCancelable(false), the back key does not close the dialog, but a tap outside it
        // does.
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window is 80% of the screen width, e.g. 864 px on a 1080 px wide display.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView();
    }

    private void initView() {
        TextView code_tv = findViewById(R.id.code_tv);
        code_tv.setText(mCode);
        findViewById(R.id.tv_receive).setOnClickListener(view -> {
            // A logged-out user gets a toast and the login screen, and this dialog stays open so
            // receive can be pressed again after login.
            if (UserMgr.getInstance().isLogin()) {
                dismiss();
                codeSearchFile(mCode);
            } else {
                ToastUtil.show("需要登录才可以查看下载资源哦~");
                LoginActivity.start(getContext());
            }

        });
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });
    }

    private void codeSearchFile(String code) {
        loadingDialog.show();
        HttpUtil.getInstance().codeSearchFile(UserMgr.getInstance().getUid(), code, new ResultCallback<SearchFile>() {
            @Override
            protected void onSuccess(ResultEntity<SearchFile> data) {
                loadingDialog.dismiss();
                SearchFile searchFile = data.getData();
                DownloadStep1Activity.start(getContext(), searchFile);

            }

            @Override
            protected void onFailure(String message, int code) {
                super.onFailure(message, code);
                loadingDialog.dismiss();
                // Codes 1 and 2 show the same message under different titles, 3 shows an
                // expired-file notice, 4 opens the illegal-content screen, and any other code gets
                // only the base class handling.
                if (code == 1) {
                    new TipV2Dialog(getContext(), "错误", "接收码错误，请重新输入接受码", "确定", R.mipmap.icon_file_err).show();
                } else if (code == 2) {
                    new TipV2Dialog(getContext(), "接收码错误", "接收码错误，请重新输入接受码", "确定", R.mipmap.icon_file_err).show();
                } else if (code == 3) {
                    new TipV2Dialog(getContext(), "文件失效", "文件时间超过24小时，链接已经失效，请下载其他文件", "确定", R.mipmap.icon_file_over).show();
                } else if (code == 4) {
                    IllegalActivity.start(getContext());
                }
            }
        });
    }
}
