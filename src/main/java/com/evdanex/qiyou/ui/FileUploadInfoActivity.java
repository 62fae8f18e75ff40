/*
 * Shows an app's name, size, version and icon from the intent's "appInfo2" parcel and lets the
 * user pick a count of at least one with the minus and plus buttons. Tapping upload runs three
 * requests in a chain. First the icon file is uploaded. Its returned URL then goes to transfeInfo
 * with the transfer path, the chosen count, a fresh code, the name and the source file's size. If
 * that succeeds, increaseDownloadCount runs, and then a share code built from the same code is
 * copied to the clipboard and a success dialog is offered. A progress indicator spans the whole
 * chain, and an EventUploadSuccess event closes the screen.
 */
package com.evdanex.qiyou.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.AppInfo2;
import com.evdanex.qiyou.entity.Events.EventUploadSuccess;
import com.evdanex.qiyou.entity.UploadFile;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.EncryptUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.widget.DialogFileUploadSuccess;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FileUploadInfoActivity extends BaseCompatActivity {
    /**
     * Intent extra key for the transfer path sent with the upload.
     */
    public static final String TRANSFE_DATA = "transfe_data";
    private AppInfo2 bean;
    @BindView(R.id.iv_icon)
    ImageFilterView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.iv_minus)
    ImageFilterView ivMinus;
    @BindView(R.id.iv_add)
    ImageFilterView ivAdd;
    @BindView(R.id.tv_jf)
    TextView tvJf;

    /**
     * Chosen count; setJf keeps it at 1 or more.
     */
    private int jf = 1;
    private String fileTransfePath;

    /**
     * Made in upload and read again in increaseDownloadCount, so the share code is built from the
     * same code the transfer request sent.
     */
    private String codeXX;

    /**
     * True only between onResume and onPause; the success dialog is shown only while this is true.
     */
    private boolean mIsRunning;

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
    protected boolean isRegisterEventBus() {
        // Registration lets uploadSuccess receive EventUploadSuccess.
        return true;
    }

    @Override
    protected int getRes() {
        return R.layout.activity_file_upload_info;
    }

    @Override
    protected void initView() {
        // bean feeds the display and every upload step, so the extra must be present under the key
        // "appInfo2".
        bean = getIntent().getParcelableExtra("appInfo2");
        fileTransfePath = getIntent().getStringExtra(TRANSFE_DATA);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        tvName.setText(bean.getAppName());
        tvSize.setText(UnitUtil.zao(bean.getSize()));
        tvTime.setText("版本：" + bean.getVersionName());
        // Loads the icon from its local file path; uploadImage later sends this same file.
        ivIcon.setImageURI(Uri.fromFile(new File(bean.getAppIconPath())));
    }

    @Override
    protected void initData() {
        super.initData();
        tvUpload.setOnClickListener(view -> {
            uploadImage();
        });
        ivMinus.setOnClickListener(view -> setJf(false));
        ivAdd.setOnClickListener(view -> setJf(true));
    }

    /**
     * Minus stops at 1, so pressing it at 1 leaves 1, while plus at 1 gives 2.
     */
    private void setJf(boolean isAdd) {
        if (isAdd) {
            jf++;
        } else {
            if (jf > 1)
                jf--;
        }
        // This label text, not the jf field, is what upload reads and sends as the count.
        tvJf.setText(jf + "");
    }

    private void uploadImage() {
        showProgress();
        // The icon goes first because its server URL is needed by the transfer request.
        File file = new File(bean.getAppIconPath());
        HttpUtil.getInstance().uploadNoYs(file, UserMgr.getInstance().getUid(), new ResultCallback<UploadFile>() {
            @Override
            public void onSuccess(ResultEntity<UploadFile> resultEntity) {
                String iconUrl = resultEntity.getData().getUrl();
                upload(iconUrl);
            }

            @Override
            public void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                // The chain stops here on failure, so the progress indicator has to be dismissed.
                dismissProgress();
            }
        });
    }

    private void upload(String iconUrl) {
        // A new code is made on each attempt and kept in codeXX for building the share code.
        codeXX = EncryptUtil.generateCode();
        File srcFile = new File(bean.getSourceDir());
        // File.length returns 0 when the source file does not exist, and this value is sent as a
        // decimal string.
        long size = srcFile.length();
        HttpUtil.getInstance().transfeInfo(fileTransfePath, tvJf.getText().toString().trim(), codeXX, bean.getAppName(),
                size + "", iconUrl, new ResultCallback<Object>() {
                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {
                        // The progress indicator stays up; increaseDownloadCount dismisses it.
                        increaseDownloadCount();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        dismissProgress();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadSuccess(EventUploadSuccess eventBusEntity) {
        // Delivered on the main thread, where finish may be called.
        finish();
    }

    private void increaseDownloadCount() {
        HttpUtil.getInstance().increaseDownloadCount(new ResultCallback<Void>() {
            @Override
            protected void onSuccess(ResultEntity<Void> resultEntity) {
                dismissProgress();
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(EncryptUtil.generateShareCode(codeXX, bean.getAppName()));
                DialogFileUploadSuccess dialogFileUploadSuccess = new DialogFileUploadSuccess(FileUploadInfoActivity.this);
                // The clipboard is set regardless, but the dialog is shown only while the screen
                // is resumed.
                if (mIsRunning) {
                    dialogFileUploadSuccess.show();
                }
            }

            @Override
            protected void onFailure(String msg, int code) {
                // A failed count request still copies the share code and offers the dialog,
                // because the transfer request had already succeeded.
                super.onFailure(msg, code);
                dismissProgress();
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(EncryptUtil.generateShareCode(codeXX, bean.getAppName()));
                DialogFileUploadSuccess dialogFileUploadSuccess = new DialogFileUploadSuccess(FileUploadInfoActivity.this);
                if (mIsRunning) {
                    dialogFileUploadSuccess.show();
                }
            }
        });
    }
}
