/*
 * Shows the file transfer home screen. Its receive row opens a ReceiveFileDialog and its send row
 * opens UploadActivity.
 */
package com.evdanex.qiyou.ui;

import android.view.View;

import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseBarActivity;
import com.evdanex.qiyou.dialog.ReceiveFileDialog;

//文件传输主页
public class FileMainActivity extends BaseBarActivity {

    @Override
    protected int getRes() {
        return R.layout.acticvty_file_main;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("文件传输");
        setTitleDesc("让文件传输产生价值");
    }

    @OnClick({R.id.receive_ll, R.id.send_ll})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.receive_ll:
                new ReceiveFileDialog(this).show();
                break;
            case R.id.send_ll:
                UploadActivity.start(this);
                break;
        }
    }

    /**
     * %S uppercases its argument, so code "ab12" makes the text end in "qyAB12", and null gives
     * "qyNULL".
     */
    public static String getFormatCode(String code) {
        return String.format("给你分享了一个好应用，复制这段内容，打开7c助手app，直接下载哦!接收码:qy%S", code);
    }
}
