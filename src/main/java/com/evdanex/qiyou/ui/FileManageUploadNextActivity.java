/*
 * Shows the chosen app's details from the "appInfo2" extra and uploads its APK file. A click on
 * the upload button retries a stopped block upload if one is pending. Otherwise it checks the file
 * exists and is at most 100 MB, then uploads it through Cos.putObj with a percentage dialog.
 * uploadFile is a block-based path through the FileBlockRequest singleton, whose listener drives
 * the progress, surplus and uploadFail state. Success from either path goes to uploadSuccessJump.
 * It records the URL and opens FileUploadInfoActivity at once if the screen is visible, or else on
 * the next onStart.
 */
package com.evdanex.qiyou.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.BindView;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.AppInfo2;
import com.evdanex.qiyou.inter.CosPutProgress;
import com.evdanex.qiyou.inter.CosPutResult;
import com.evdanex.qiyou.service.CheckCodeServer;
import com.evdanex.qiyou.util.Cos;
import com.evdanex.qiyou.util.FileUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.util.file.FileBlockRequest;
import com.evdanex.qiyou.widget.DialogFileUpload;

import java.io.File;

public class FileManageUploadNextActivity extends BaseCompatActivity {
    private AppInfo2 bean;
    @BindView(R.id.iv_icon)
    ImageFilterView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    /**
     * True while a block-upload failure would still be reported. The first failure callback shows
     * the toast and sets it false, and the click handler treats false together with a non-null fbr
     * as a pending retry.
     */
    private boolean uploadFail = true;
    FileBlockRequest fbr;
    /**
     * Count of uploading callbacks since the last init or restart, used as the dialog's progress
     * value.
     */
    private int progress;
    /**
     * Block count reported by uploadInit, reused as the dialog maximum when a retry rebuilds the
     * dialog.
     */
    private int surplus;
    /**
     * uploadComplete and fileUrl keep a success that arrived while the screen was stopped, so
     * onStart can still forward it.
     */
    private boolean uploadComplete;
    private String fileUrl;
    DialogFileUpload fileUpload;
    /**
     * True between onStart and onStop.
     */
    private boolean activityShow;

    @Override
    protected int getRes() {
        return R.layout.activity_file_manage_upload_next;
    }

    @Override
    protected void initView() {
        bean = getIntent().getParcelableExtra("appInfo2");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvName.setText(bean.getAppName());
        tvSize.setText(UnitUtil.zao(bean.getSize()));
        tvTime.setText("版本：" + bean.getVersionName());
        ivIcon.setImageURI(Uri.fromFile(new File(bean.getAppIconPath())));
    }

    @Override
    protected void initData() {
        super.initData();
        tvUpload.setOnClickListener(v -> {
            // Retry branch: re-arms the failure report, shows a fresh dialog sized to the block
            // count, and resumes the existing request instead of starting a new one.
            if (!uploadFail && fbr != null) {
                uploadFail = true;
                fileUpload = new DialogFileUpload(this);
                fileUpload.setProgressMax(surplus);
                fileUpload.setProgress(0);
                fileUpload.show();
                fbr.reStart();
                return;
            }
            // No retry is pending, so the APK path is checked and uploaded anew.
            String path = bean.getSourceDir();
            if (canUpload(path)) {
                uploadFileByCos(path);
            }
        });
    }

    /**
     * A missing file fails silently. The limit is 100 × 1024 × 1024 = 104,857,600 bytes, so a 120
     * MB APK gets the toast and returns false.
     */
    private boolean canUpload(String fileUrl) {
        File file = new File(fileUrl);
        if (!file.exists()) {
            return false;
        }
        long l = file.length();
        // 大于100M时
        if (l > 100 * 1024 * 1024) {
            ToastUtil.show("在线上传不能上传超过100M的文件，请选择网盘上传");
            return false;
        }
        return true;
    }

    private void uploadFileByCos(String filePath) {
        fileUpload = new DialogFileUpload(this);
        // The Cos path reports bytes, converted to a 0–100 percentage below.
        fileUpload.setProgressMax(100);
        fileUpload.show();
        String res = FileUtil.makeObjKeyAppApk();
        Cos.getInstance().putObj(res, filePath, new CosPutProgress() {
            @Override
            public void onProgress(long current, long max) {
                // Multiplies in long before dividing to avoid int overflow on large files:
                // 5,000,000 of 20,000,000 bytes gives 25.
                fileUpload.setProgress((int) (current * 100 / max));
            }
        }, new CosPutResult() {
            @Override
            public void onPutSuccess(CosXmlRequest request, CosXmlResult result) {
                uploadSuccessJump(result.accessUrl);
            }

            @Override
            public void onPutFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // fbr stays null on this path, so the next click goes through canUpload and a
                // fresh putObj.
                ToastUtil.show("上传失败");
                tvUpload.setText("重试");
                fileUpload.dismiss();
            }
        });
    }

    private void uploadFile(String filePath) {
        // A shared singleton; assigning uploadListener replaces whatever listener a previous
        // screen set.
        fbr = FileBlockRequest.getInstance();
        fbr.setContext(this).setFilePath(filePath);
        fbr.uploadListener = new FileBlockRequest.UploadListener() {
            @Override
            public void uploadFail() {
                // Later failure callbacks in the same run only keep the flag false, so the toast
                // appears once.
                if (uploadFail) {
                    ToastUtil.show("上传失败");
                    tvUpload.setText("重试");
                    fileUpload.dismiss();
                    progress = 0;
                }
                uploadFail = false;
            }

            @Override
            public void uploadSuccess(String url) {
                uploadSuccessJump(url);
            }

            @Override
            public void uploading(int nowProgress, int max) {
                // Counts callbacks rather than using nowProgress, so each callback moves the bar
                // by one block.
                progress++;
                fileUpload.setProgress(progress);
            }

            @Override
            public void uploadInit(int count) {
                surplus = count;
                // surplus is still recorded, but no dialog is shown on a destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                fileUpload = new DialogFileUpload(FileManageUploadNextActivity.this);
                fileUpload.setProgressMax(count);
                fileUpload.show();
            }

            // Resuming sets the counter to the block index the request restarts from.
            @Override
            public void reStart(int currentProgress) {
                progress = currentProgress;
                fileUpload.setProgress(progress);
            }
        };
        // The listener must be assigned before this call, or the request's init and progress
        // callbacks would go unanswered.
        fbr.generateRequest();
    }

    @Override
    protected void onStart() {
        super.onStart();
        activityShow = true;
        // Forwards a success that arrived while the screen was hidden.
        if (uploadComplete) {
            Intent intent = new Intent(FileManageUploadNextActivity.this, FileUploadInfoActivity.class);
            intent.putExtra("transfe_data", fileUrl);
            intent.putExtra("appInfo2", bean);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        activityShow = false;
    }

    private void uploadSuccessJump(String url) {
        // Stops CheckCodeServer once an upload has finished.
        stopService(new Intent(this, CheckCodeServer.class));
        uploadComplete = true;
        fileUrl = url;
        // When the screen is not visible, only the result is kept, and onStart performs the jump
        // later.
        if (activityShow) {
            if (fileUpload != null && fileUpload.isShowing()) {
                fileUpload.dismiss();
            }
            Intent intent = new Intent(FileManageUploadNextActivity.this, FileUploadInfoActivity.class);
            intent.putExtra("transfe_data", fileUrl);
            intent.putExtra("appInfo2", bean);
            startActivity(intent);
            finish();
        }
    }
}
