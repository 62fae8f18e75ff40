/*
 * Takes a receive code typed or pasted by the user, extracts the code from a shared message if
 * needed, and looks it up on the server to open the download flow for the returned file. The
 * receive button validates and extracts the text and closes this dialog. Then codeSearchFile shows
 * a loading dialog and calls HttpUtil with the current user id. Failure codes 1 to 4 map to tip
 * dialogs or the illegal-content screen. No login check comes before the lookup.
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
import com.evdanex.qiyou.entity.SearchFile;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.DownloadStep1Activity;
import com.evdanex.qiyou.ui.IllegalActivity;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.LoadingDialog;

public class ReceiveFileDialog extends Dialog {
    private LoadingDialog loadingDialog;
    private String mCode;

    public ReceiveFileDialog(@NonNull Context context) {
        super(context);
        this.loadingDialog = new LoadingDialog(context);
    }

    public ReceiveFileDialog(@NonNull Context context, String code) {
        super(context);
        this.loadingDialog = new LoadingDialog(context);
        this.mCode = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_receive_dialog);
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
        findViewById(R.id.tv_receive).setOnClickListener(view -> {
            // The field is looked up on each click, so its current contents are read.
            EditText et_input = findViewById(R.id.et_input);
            String text = et_input.getText().toString();
            if (TextUtils.isEmpty(text)) {
                ToastUtil.show("输入不能为空");
                return;
            }
            // Pasted share text carries the code after ":qy"
            if (text.contains("打开7c助手app，直接下载哦")) {
                // For example, "...:qyABC123" splits into two parts, and the text becomes
                // "ABC123". If the separator appears zero times or more than once, the length is
                // not 2 and the whole text is sent unchanged.
                String[] texts = text.split(":qy");
                if (texts.length == 2) {
                    text = texts[1];
                }
            }
            dismiss();
            codeSearchFile(text);
        });
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });
    }

    private void codeSearchFile(String code) {
        loadingDialog.show();
        // The current user's id is sent with the code, and the server's response decides which
        // screen follows.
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
                // expired-file notice, 4 opens the illegal-content screen, and other codes get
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
