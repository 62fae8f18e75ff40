/*
 * Shows one shared file and, once storage permissions are granted, asks the server for its
 * download URL and starts an Aria download into the public Downloads folder. When Aria reports the
 * task as starting, downPre attaches a JSON description of the app to the task entity. It then
 * polls Aria's task list every second until that entity carries the text. At that point the screen
 * closes and MyGameActivity opens. Failures from the server or from Aria hide the progress and
 * show a dialog, a screen or a toast.
 */
package com.evdanex.qiyou.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.x0.permission.PermissionUtil;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.google.gson.Gson;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseBarActivity;
import com.evdanex.qiyou.dialog.TipV2Dialog;
import com.evdanex.qiyou.entity.DownApp;
import com.evdanex.qiyou.entity.FileDownload;
import com.evdanex.qiyou.entity.SearchFile;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

//下载步骤1：选择文件并支付积分
public class DownloadStep1Activity extends BaseBarActivity {
    private String mUrl;
    private String mApkPath;
    /**
     * The file passed to start; every later step reads it without a null check except downPre.
     */
    private SearchFile data;
    /**
     * One-shot guard so only the first onPre for this screen tags the task and starts polling.
     */
    private boolean isStart = true;
    private Handler mHandler = new Handler(Looper.myLooper());

    /**
     * The extra is read back with getSerializableExtra, so SearchFile must be Serializable.
     */
    public static void start(Context context, SearchFile searchFile) {
        Intent intent = new Intent(context, DownloadStep1Activity.class);
        intent.putExtra("data", searchFile);
        context.startActivity(intent);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_download_step1;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("下载");
        setTitleDesc("选择文件并支付积分开始下载");
        data = (SearchFile) getIntent().getSerializableExtra("data");

        // The third title button opens the report screen for the same file.
        mTv_three.setVisibility(View.VISIBLE);
        mImg_one.setVisibility(View.GONE);
        mTv_three.setOnClickListener(view -> {
            DownloadReportActivity.start(DownloadStep1Activity.this, data);
        });

        // 回调加入到观察者列表
        Aria.download(this).register();

        ((TextView) findViewById(R.id.game_name)).setText(data.getName());
        ImageView view = findViewById(R.id.game_head);
        Log.e(TAG, "initView: " + data.getIcon());
        ImgLoadUtil.load(view, data.getIcon());
        ((TextView) findViewById(R.id.game_size)).setText(UnitUtil.zao(data.getSize()));
        ((TextView) findViewById(R.id.game_desc)).setText(data.getCreatetime());
        ((TextView) findViewById(R.id.integral_tv)).setText(data.getIntegral());
        findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The server request runs only when both storage permissions are granted; any
                // denial just shows a toast.
                PermissionUtil.requestPermissions(DownloadStep1Activity.this, Arrays.asList(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                ), new PermissionUtil.RequestResult() {
                    @Override
                    public void onAllGranted() {
                        downTransportFile();
                    }

                    @Override
                    public void onDenied(List<String> list) {
                        ToastUtil.show("请授予相应权限");
                    }
                });
            }
        });
        findViewById(R.id.get_integral_tv).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ShoppingActivity.class));
        });
    }

    /**
     * Progress shown here stays up after success, until downPre's polling or fail dismisses it.
     */
    private void downTransportFile() {
        showProgress();
        HttpUtil.getInstance().downTransportFile(UserMgr.getInstance().getUid(), data.getId(), new ResultCallback<FileDownload>() {
            @Override
            protected void onSuccess(ResultEntity<FileDownload> entity) {
                String format = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                // Keeps only the last path segment of the name, so a name "games/Foo" saves to
                // ".../Download/Foo.apk".
                String apkPath = format + "/" + new File(data.getName()).getName() + ".apk";
                mUrl = entity.getData().url;
                // create() starts the task; Aria then reports onPre through the listener proxy,
                // since initView registered this screen.
                Aria.download(DownloadStep1Activity.this).load(mUrl).setFilePath(apkPath).create();
            }

            @Override
            protected void onFailure(String message, int code) {
                super.onFailure(message, code);
                dismissProgress();
                // Codes 1 to 3 build a TipV2Dialog, 4 opens IllegalActivity, and any other code
                // only hides progress.
                if (code == 1) {
                    new TipV2Dialog(getActivity(), "错误", "接收码错误，请重新输入接受码",
                            "确定", R.mipmap.icon_file_err);
                } else if (code == 2) {
                    new TipV2Dialog(getActivity(), "接收码错误", "接收码错误，请重新输入接受码",
                            "确定", R.mipmap.icon_file_err);
                } else if (code == 3) {
                    new TipV2Dialog(getActivity(), "文件失效", "文件时间超过24小时，链接已经失效，请下载其他文件",
                            "确定", R.mipmap.icon_file_over);
                } else if (code == 4) {
                    IllegalActivity.start(DownloadStep1Activity.this);
                }
            }
        });
    }

    @Download.onPre
    protected void downPre(DownloadTask task) {
        if (data == null) return;
        if (!isStart) return;
        isStart = false;
        // The id is the file id followed by six zeros, so id 42 becomes "42000000".
        DownApp downApp = new DownApp(data.getId() + "000000", data.getIcon(),
                data.getName());
        Gson gson = new Gson();
        String json = gson.toJson(downApp);
        DownloadEntity downloadEntity = task.getDownloadEntity();
        // The JSON is stored on the task's own entity; the poll below looks for it in Aria's task
        // list.
        downloadEntity.setStr(json);
        // Runs until disposed in onDestroy. Each tick looks for the entity with the same id and,
        // once its text is non-empty, dismisses progress, finishes and opens MyGameActivity.
        mSubscribe = Observable.interval(1000, TimeUnit.MILLISECONDS).subscribe(count -> {
            List<DownloadEntity> taskList = Aria.download(getActivity()).getTaskList();
            for (DownloadEntity entity : taskList) {
                if (downloadEntity.getId() == entity.getId()) {
                    if (!TextUtils.isEmpty(entity.getStr())) {
                        dismissProgress();
                        finish();
                        startActivity(new Intent(getActivity(), MyGameActivity.class));
                    }
                }
            }
        });
    }

    private Disposable mSubscribe;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when downPre never ran, for example if the download did not start.
        if (mSubscribe != null)
            mSubscribe.dispose();
    }

    @Download.onTaskFail
    protected void fail(DownloadTask task) {
        // Any Aria task failure is reported as a file path clash, asking the user to delete the
        // old record in download management.
        dismissProgress();
        ToastUtil.show("文件路径冲突，请到下载管理删除旧记录");
    }
}
