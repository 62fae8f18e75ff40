/*
 * Shows a file error with an icon, a title and a message chosen by a numeric status. OK only
 * dismisses it.
 */
package com.evdanex.qiyou.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdanex.qiyou.R;

public class DialogFileErr extends Dialog {
    private ImageView ivType;
    private TextView tvTitle;
    private TextView tvContent;

    public DialogFileErr(Context context) {
        super(context);
        setContentView(R.layout.dialog_file_err);
        ivType = findViewById(R.id.iv_type);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * 4 means a rule violation, 2 a wrong receive code and 3 an expired file, which are the same
     * statuses DialogCodeChecked routes here. Any other value leaves the layout's default image
     * and texts unchanged.
     */
    public void setData(int type) {
        if (type == 4) {
            ivType.setImageResource(R.mipmap.ic_wg);
            tvTitle.setText("文件违规");
            tvContent.setText("由系统审核发现，涉嫌违反相关法律法规和政策，因此屏蔽该内容");
        } else if (type == 2) {
            ivType.setImageResource(R.mipmap.ic_file_err);
            tvTitle.setText("接收码错误");
            tvContent.setText("接收码错误，请重新输入接受码");
        } else if (type == 3) {
            ivType.setImageResource(R.mipmap.ic_file_timeout);
            tvTitle.setText("文件失效");
            tvContent.setText("文件时间超过24小时，链接已经失效，请下载其他文件");
        }
    }
}
