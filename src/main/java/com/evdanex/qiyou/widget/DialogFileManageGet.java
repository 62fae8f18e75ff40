/*
 * A dialog for entering a receive code. A text watcher pulls the code out of pasted text that
 * contains the "传输码" marker. OK trims the input and rejects it with a toast if empty. Otherwise it
 * passes both the code and the original pasted text to the IFileManageGet listener, leaving the
 * dialog open.
 */
package com.evdanex.qiyou.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.util.dialog.ToastUtil;

public class DialogFileManageGet extends Dialog {
    /**
     * This must be assigned before OK is tapped with non-empty input, because it is called without
     * a null check.
     */
    public IFileManageGet iFileManageGet;
    private EditText etCode;
    /**
     * Holds the full text from the last input that contained the marker. It stays null if no such
     * input was seen.
     */
    private String rawStr;

    public DialogFileManageGet(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_file_manage_get);
        etCode = findViewById(R.id.et_code);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, with "xx传输码：ABC", indexOfStart is 2 and substring(6) leaves "ABC".
                // The text must be longer than index + 4, so a marker with nothing after it is
                // left as typed.
                String start = "传输码";
                int indexOfStart = s.toString().indexOf(start);
                // 跳过标记及其后一个字符，只保留后面的码
                if (indexOfStart >= 0 && s.toString().length() > (indexOfStart + 4)) {
                    rawStr = s.toString();
                    // The replacement is posted 100 ms later instead of being set inside this
                    // callback. When the watcher runs again on the new text, it finds no marker,
                    // unless the code itself contains one, so the replacement does not repeat.
                    mHandler.postDelayed(() -> etCode.setText(s.toString().substring(indexOfStart + 4)), 100);

                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            String string = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(string)) {
                ToastUtil.show("请输入接受码");
            } else {
                iFileManageGet.ok(string, rawStr);
            }
        });
    }

    public interface IFileManageGet {
        void ok(String code, String rawStr);
    }

    private Handler mHandler = new Handler(Looper.getMainLooper());
}
