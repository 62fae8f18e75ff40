/*
 * Uploads an installed app's APK and a file made from its icon to COS object storage, shows the
 * APK's progress, byte counts and a per-second speed, and then opens CommitActivity with the
 * package name and both access URLs. The two uploads run side by side, and their callbacks meet in
 * tryTransport. It moves on only when the APK URL is known and the icon upload has ended, whether
 * it succeeded or failed. A one-second timer samples currentComplete, which the progress callback
 * writes, and either APK outcome cancels it.
 */
package com.evdanex.qiyou.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.inter.CosPutResult;
import com.evdanex.qiyou.ui.CommitActivity;
import com.evdanex.qiyou.util.Cos;
import com.evdanex.qiyou.util.FileUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class UploadDialog extends Dialog {

    /**
     * The installed app being uploaded. Only the two-argument constructor sets it, yet initView
     * reads it for the icon, label and source path.
     */
    ApplicationInfo info;
    private TextView tv_speed;
    private CharSequence app_name;
    /**
     * Bound to the main looper because the upload callbacks may arrive on other threads, so every
     * view change is posted through it.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One timer per dialog; a cancelled Timer cannot be scheduled again, so the retry path builds
     * a new UploadDialog.
     */
    final Timer timer = new Timer();
    Context mContext;

    public UploadDialog(Context context, ApplicationInfo info) {
        super(context);
        this.info = info;
        app_name = info.loadLabel(getContext().getPackageManager());
        this.mContext = context;
    }

    /**
     * Leaves info and mContext unset, while initView reads info, so info must be assigned before
     * this dialog is shown.
     */
    public UploadDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected UploadDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upload);
        // Not cancelable, so back or an outside tap cannot dismiss the dialog while the upload
        // runs.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The dialog takes 80% of the screen width, so a 1080 px wide display gives 864 px.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setAttributes(lp);
        initView();
    }

    private void initView() {
        tv_speed = findViewById(R.id.tv_speed);
        ((RoundedImageView) findViewById(R.id.img_head)).setImageDrawable(info.loadIcon(getContext().getPackageManager()));
        ((TextView) (findViewById(R.id.tv_title))).setText(info.loadLabel(getContext().getPackageManager()));
        TextView tv_complete = findViewById(R.id.tv_complete);
        TextView tv_total = findViewById(R.id.tv_total);
        ProgressBar progressBar = findViewById(R.id.progress);
        String objKey = FileUtil.makeObjFileListApk();
        // A one-element array so the lambda can flip the flag; the total label is set only on the
        // first progress callback.
        final boolean[] isFirst = {true};
        // First tick after one second, then every second, so each tick's delta is bytes per
        // second.
        timer.schedule(timerTask, 1000, 1000);
        Cos.getInstance().putObj(objKey, info.sourceDir, (progress, total) -> {
            if (isFirst[0]) {
                handler.post(() -> tv_total.setText(UnitUtil.byte2Format(total)));
                isFirst[0] = false;
            }
            handler.post(() -> {
                tv_complete.setText(UnitUtil.byte2Format(progress));
                // Percent of the APK sent; for example, 25 of 200 bytes gives 12.5, which the cast
                // truncates to 12.
                float rate = progress * 100f / total;
                progressBar.setProgress((int) (rate));
            });
            // Written on the callback thread and read by the timer thread in timerTask.
            currentComplete = progress;
        }, new CosPutResult() {

            @Override
            public void onPutSuccess(CosXmlRequest request, CosXmlResult result) {
                handler.post(() -> dismiss());
                // Moves on once the icon upload has finished too, so mIconUrl is set when passed on.
                tryTransport(result.accessUrl, false);
                // Stops the speed sampling once the APK is fully uploaded.
                timer.cancel();
            }

            @Override
            public void onPutFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                handler.post(() -> {
                    dismiss();
                    // The retry button starts a fresh UploadDialog for the same app, which uploads
                    // again from the start.
                    new TipDialog(mContext, "提示", "文件上传失败", "重新上传", new DialogUtil.CallBack<NULL>() {
                        @Override
                        public void success(NULL o) {
                            new UploadDialog(mContext, info).show();
                        }

                        @Override
                        public void failure(String msg) {

                        }
                    }).show();
                });
                timer.cancel();
            }
        });
        Drawable drawable = info.loadIcon(getContext().getPackageManager());
        Bitmap bitmapFromDrawable = FileUtil.getBitmapFromDrawable(drawable);
        // The icon is turned into a bitmap and then a file, because putObj takes a local path.
        File fileFromBitmap = FileUtil.getFileFromBitmap(bitmapFromDrawable);
        String iconObjKey = FileUtil.makeObjKeyAppIcon();
        // No progress listener is passed (null), since only the APK's progress is shown.
        Cos.getInstance().putObj(iconObjKey, fileFromBitmap.getPath(), null, new CosPutResult() {
            @Override
            public void onPutSuccess(CosXmlRequest request, CosXmlResult result) {
                // Stored before tryTransport so transportUpload can hand it on.
                mIconUrl = result.accessUrl;
                tryTransport(null, true);
            }

            @Override
            public void onPutFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // only one of the two exceptions is set
                String msg = clientException != null ? clientException.getMessage()
                        : serviceException != null ? serviceException.getMessage() : null;
                ToastUtil.show("图标上传失败,请稍后重试：" + msg);
                // A failed icon upload still counts as done, so the APK flow continues and
                // mIconUrl stays null.
                tryTransport(null, true);
            }
        });
    }

    private long lastComplete;
    private long currentComplete;
    private final TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // Bytes sent since the last tick; for example, 300000 then 550000 shows 250000 for
            // that second.
            long speed = currentComplete - lastComplete;
            lastComplete = currentComplete;
            handler.post(() -> tv_speed.setText(UnitUtil.byte2Format(speed)));
        }
    };
    private String mIconUrl;
    private String mApkUrl;
    private boolean mIconDone;

    /**
     * Synchronized because the two upload callbacks may call in at the same time and in either
     * order. Each call records its own part, and the call that finds both the APK URL and the
     * finished icon starts transportUpload.
     */
    private synchronized void tryTransport(String apkUrl, boolean iconDone) {
        if (apkUrl != null) mApkUrl = apkUrl;
        if (iconDone) mIconDone = true;
        if (mApkUrl != null && mIconDone) transportUpload(mApkUrl);
    }


    /**
     * Finishes the host Activity when mContext is one, then starts CommitActivity from the
     * dialog's context.
     */
    final void transportUpload(String accessUrl) {
        //上传后台 -- result页面
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
        CommitActivity.start(getContext(), info.packageName, accessUrl, mIconUrl);
    }
}
