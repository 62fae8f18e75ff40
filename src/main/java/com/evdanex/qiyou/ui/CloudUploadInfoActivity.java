/*
 * Collects a cloud-disk share and submits it: a name, a link, an extraction code and a points
 * value from 0 to 20. The disk type arrives as the "cloud" intent extra and indexes both the
 * error-label table and the expected-host table. On submit the inputs are checked in order and the
 * link is stripped of spaces and line breaks. After the server accepts the share, a second request
 * runs, and either outcome copies a generated share code to the clipboard and shows the success
 * dialog if the screen is resumed. An upload-success event sends the user back to the file manager
 * screen.
 */
package com.evdanex.qiyou.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.Events.EventUploadSuccess;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.CommonUtil;
import com.evdanex.qiyou.util.EncryptUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.DialogFileUploadSuccess;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CloudUploadInfoActivity extends BaseCompatActivity {

    /**
     * Points offered with the share, kept between 0 and 20 by setJf and mirrored in tvJf, whose
     * text is what gets submitted.
     */
    private int jf = 0;
    private String diskType = "";

    @BindView(R.id.iv_minus)
    ImageFilterView ivMinus;
    @BindView(R.id.iv_add)
    ImageFilterView ivAdd;
    @BindView(R.id.tv_jf)
    TextView tvJf;
    @BindView(R.id.et_name)
    EditText nameView;
    @BindView(R.id.et_link)
    EditText linkView;
    @BindView(R.id.et_code)
    EditText codeView;
    /**
     * True only between onResume and onPause; it gates the success dialog so that it is not shown
     * while the screen is in the background.
     */
    private boolean mIsRunning;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadSuccess(EventUploadSuccess messageEvent) {
        Intent intent = new Intent(this, FileManageActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing file manager instance
        // instead of stacking a new copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsRunning = true;
    }

    @Override
    protected void onPause() {
        mIsRunning = false;
        super.onPause();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        diskType = getIntent().getStringExtra("cloud");
    }


    @Override
    protected int getRes() {
        return R.layout.activity_cloud_upload_info;
    }

    @Override
    protected void initData() {
        super.initData();
        ivMinus.setOnClickListener(v -> setJf(false));
        ivAdd.setOnClickListener(v -> setJf(true));
    }

    /**
     * Example: at 20, adding shows the limit toast and returns without touching the label; at 0,
     * subtracting leaves 0 and rewrites "0".
     */
    private void setJf(boolean addJf) {
        if (addJf) {
            if (jf >= 20) {
                ToastUtil.show("最高20积分，不能再多啦~");
                return;
            } else {
                jf++;
            }
        } else {
            if (jf >= 1) {
                jf--;
            }
        }
        tvJf.setText(jf + "");
    }

    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        String name = nameView.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("分享名称不能为空~");
            return;
        }
        String linkText = linkView.getText().toString().trim();
        if (TextUtils.isEmpty(linkText)) {
            ToastUtil.show("网盘链接不能为空~");
            return;
        }
        // drop spaces and line breaks from the link
        char[] chars=linkText.toCharArray();
        List<Character> list = new ArrayList<Character>();
        for(int i=0;i<chars.length;i++){
            if (chars[i]!=' '&&chars[i]!='\n') {
                list.add(chars[i]);
            }
        }
        // List.toString renders "[a, b, c]"; removing ", " and then the brackets joins the
        // characters, so "ab c\n" becomes "abc". Tabs and carriage returns are kept.
        String link = String.valueOf(list).replace(", ","");
        link=link.substring(1,link.length() - 1);
        if (!CommonUtil.isHttpUrl(link)) {
            ToastUtil.show("网盘链接格式有误~");
            return;
        }

        // Checks the link's host against the table for the chosen disk type; the error label comes
        // from a parallel table indexed the same way.
        if (!containRightLink(link)) {
            String[] types = "-百度网盘-蓝奏云盘-阿里云盘-天翼云盘".split("-");
            ToastUtil.show(types[Integer.parseInt(diskType)] + "链接格式有误~");
            return;
        }
        String code = codeView.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show("提取码不能为空~");
            return;
        }
        if (!CommonUtil.codeOK(code)) {
            ToastUtil.show("提取码只能包含数字和英文字母");
            return;
        }

        // The generated code is sent with the share and reused later for the clipboard share code,
        // so both steps see the same value.
        String qiyouCode = EncryptUtil.generateCode();
        HttpUtil.getInstance().transfeCloudInfo(diskType, name, link, code, tvJf.getText().toString().trim(), qiyouCode, new ResultCallback<Object>() {
            @Override
            public void onSuccess(ResultEntity<Object> result) {
                // The download-count call starts only after the share is accepted; if the first
                // request fails, this path never runs.
                increaseDownloadCount(qiyouCode, name);
            }
        });
    }

    private void increaseDownloadCount(String qiyouCode, String name) {
        // Both outcomes do the same work, so the user still gets the share code and the dialog
        // when the count update fails.
        HttpUtil.getInstance().increaseDownloadCount(new ResultCallback<Void>() {
            @Override
            protected void onSuccess(ResultEntity<Void> result) {
                dismissProgress();
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setText(EncryptUtil.generateShareCode(qiyouCode, name));
                DialogFileUploadSuccess dialog = new DialogFileUploadSuccess(CloudUploadInfoActivity.this);
                if (mIsRunning) {
                    dialog.show();
                }
            }

            @Override
            protected void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                dismissProgress();
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setText(EncryptUtil.generateShareCode(qiyouCode, name));
                DialogFileUploadSuccess dialog = new DialogFileUploadSuccess(CloudUploadInfoActivity.this);
                if (mIsRunning) {
                    dialog.show();
                }
            }
        });
    }

    /**
     * The leading dash makes element 0 empty, so disk types "1" to "4" pick the four host
     * fragments in order; the match is a substring test anywhere in the link.
     */
    private boolean containRightLink(String link) {
        String[] types = "-baidu.com-lanzoul.com-aliyundrive.com-cloud.189.cn".split("-");
        return link.contains(types[Integer.parseInt(diskType)]);
    }

}
