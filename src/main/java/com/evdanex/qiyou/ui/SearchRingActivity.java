/*
 * Searches rings by keyword, lists them page by page, previews them and saves or applies a chosen
 * one. A tap on the cancel view stores the keyword, resets the page counter and calls getRing.
 * getRing fetches 20 items per page and either replaces or extends the adapter's list, and an item
 * listener asks for the next page while pages remain. One MediaPlayer at a time is kept in mp, and
 * currentRing marks the row shown as playing. The ring menu opens a bottom dialog whose choices
 * either apply an existing file in the public Music folder or start an Aria download, and
 * taskComplete applies that download using the fields the dialog left behind.
 */
package com.evdanex.qiyou.ui;

import android.Manifest;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.permissionx.guolindev.PermissionX;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.RingAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.Ring;
import com.evdanex.qiyou.entity.RingCate;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.SysUtil;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class SearchRingActivity extends BaseCompatActivity {

    @BindView(R.id.rc_res_ring)
    RecyclerView rc_res_ring;
    @BindView(R.id.et_input)
    EditText et_input;

    /**
     * These fields hold the last dialog choice until taskComplete reads them; a later choice
     * overwrites them, so a completion whose key differs from the latest down_url is ignored.
     */
    private String name, ring_path, down_url;
    private int ring_type;
    private RingAdapter ringAdapter;
    private String keyWord;
    /**
     * Last page requested, 0 before the first search; pageCount is the server's total, 0 when no
     * page info came back.
     */
    private int c_page;
    private List<RingCate> cateList;
    private int pageCount;
    private MediaPlayer mp;
    /**
     * Compared by reference in the row binding to mark the playing row; null when nothing is
     * selected.
     */
    private Ring currentRing;

    @Override
    protected int getRes() {
        return R.layout.activity_searchring;
    }


    @Override
    protected void initView() {
        // Registering lets Aria deliver the @Download.onTaskComplete callback to taskComplete.
        Aria.download(this).register();
        rc_res_ring.setLayoutManager(new LinearLayoutManager(getActivity()));
        ringAdapter = new RingAdapter(getActivity());
        rc_res_ring.setAdapter(ringAdapter);

        ringAdapter.addItemListener(((holder, position, ring) -> {
            TextView tv = holder.itemView.findViewById(R.id.ring_play);
            // Selection is recomputed from currentRing on each bind rather than kept in the
            // recycled view.
            tv.setSelected(currentRing == ring);

            tv.setOnClickListener(v -> {
                // Any running preview is stopped first, so at most one player exists; tapping the
                // already selected row therefore just stops it.
                release();

                if (v.isSelected()) {
                    currentRing = null;
                } else {
                    currentRing = ring;
                    initMediaPlayer(ring.getDown_url());
                    // Reports the play to the server by ring id; the response is not used.
                    play_sound(ring.getId());
                }
                // Rebinding every row clears the old row's selection and marks the new one.
                ringAdapter.notifyDataSetChanged();


            });

            holder.itemView.findViewById(R.id.ring_menu).setOnClickListener(v -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Writing system settings needs the write-settings grant; without it
                    // DialogUtil shows a prompt and storage permissions are not requested.
                    if (!Settings.System.canWrite(this)) {
                        DialogUtil.showCheckPermission(this);
                    } else {
                        PermissionX.init(this)
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        showRing(ring);
                                    } else {
                                        ToastUtil.show("请授予相应权限");
                                    }
                                });
                    }
                }
            });
        }));

        ringAdapter.addItemListener(((holder, position, bean) -> {
            // When the bound position equals the list size and pages remain, the next page is
            // fetched; with pageCount 3, loading stops once c_page reaches 3.
            if (position == ringAdapter.getDataSet().size()) {
                if (c_page < pageCount) {
                    getRing();
                }
            }
        }));
    }

    private void release() {
        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        release();
    }

    private void initMediaPlayer(String url) {
        try {

            mp = new MediaPlayer();
            mp.setDataSource(url);
            mp.prepareAsync();
            mp.setOnPreparedListener(MediaPlayer::start);
            // Completion returns the row to unselected; the player itself is kept until the next
            // release().
            mp.setOnCompletionListener(mp -> {
                currentRing = null;
                ringAdapter.notifyDataSetChanged();
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getRing() {
        // c_page is advanced before the request, so the reset to 0 in onClick makes this call ask
        // for page 1.
        SysUtil.hide(this, et_input);
        c_page++;
        HttpUtil.getInstance().getSound(null, keyWord, c_page + "", "20", new ResultCallback<List<Ring>>() {
            @Override
            public void onSuccess(ResultEntity<List<Ring>> result) {
                List<Ring> logs = result.getData();
                if (result.getPageInfo() == null) {
                    pageCount = 0;
                } else {
                    pageCount = result.getPageInfo().getPageCount();
                }
                // Page 1 replaces the list and later pages append; an empty first page only shows
                // a toast and leaves the previous results in place.
                if (c_page != 1) {
                    ringAdapter.addAll(logs);
                } else {
                    if (logs.size() == 0) {
                        ToastUtil.show("暂无内容");
                        return;
                    }
                    ringAdapter.initData(logs);
                }

            }
        });
    }

    public void showRing(Ring ring) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogRing);// 创建自定义样式dialog
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_ring, null);
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        String ringName = ring.getName();
        // getName keeps only the last path segment, so a ring named "a/b" is stored as b.mp3
        // directly in the public Music folder; whether this file exists decides between applying
        // and downloading.
        String path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                new File(ringName + ".mp3").getName()).getPath();
        File file = new File(path);

        ((TextView) inflate.findViewById(R.id.ring_name)).setText(ring.getName());

        View down_load = inflate.findViewById(R.id.down_load);

        down_load.setOnClickListener(v -> {

            dialog.dismiss();

            // -1000 marks a plain download so taskComplete does not apply it as a ring.
            ring_type = -1000;

            if (file.exists()) {
                ToastUtil.show("铃声已存在");
            } else {
                name = ringName;
                ring_path = path;
                // down_url is assigned as it is passed, so taskComplete can match the task key
                // against it.
                download(down_url = ring.getDown_url(), ring_path);
            }


        });
        inflate.findViewById(R.id.duanxin).setOnClickListener(v -> {
            dialog.dismiss();

            // Each option passes its own type to PhoneUtil.setRing, either right away or after the
            // download.
            ring_type = 2;

            if (file.exists()) {
                PhoneUtil.setRing(getActivity(), ring_type, path, ringName);
            } else {
                // If the file is missing it is downloaded, and taskComplete sets it. ring_type,
                // ring_path and down_url stay in fields so it can still reach them after the
                // dialog is gone.
                name = ringName;
                ring_path = path;
                download(down_url = ring.getDown_url(), ring_path);
            }
        });
        inflate.findViewById(R.id.laidian).setOnClickListener(v -> {
            dialog.dismiss();

            ring_type = 1;

            if (file.exists()) {
                PhoneUtil.setRing(getActivity(), ring_type, path, ringName);
            } else {
                name = ringName;
                ring_path = path;
                download(down_url = ring.getDown_url(), ring_path);
            }
        });
        inflate.findViewById(R.id.naozhong).setOnClickListener(v -> {
            dialog.dismiss();

            ring_type = 4;

            if (file.exists()) {
                PhoneUtil.setRing(getActivity(), ring_type, path, ringName);
            } else {
                name = ringName;
                ring_path = path;
                download(down_url = ring.getDown_url(), ring_path);
            }
        });

        inflate.findViewById(R.id.shear).setOnClickListener(v -> {
            dialog.dismiss();

            DialogUtil.showRingShearTo(this, ring);
        });

        dialog.setContentView(inflate);

        // The window attributes are changed after show(), making the dialog full width, as tall as
        // its content and anchored to the bottom.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(layoutParams);
    }

    private void download(String down_url, String ring_path) {
        // The task is keyed by down_url, and its completion comes back through taskComplete.
        Aria.download(getActivity()).load(down_url).setFilePath(ring_path).create();
    }

    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        // A finished download of the chosen ring is applied with the stored ring type, unless it
        // was a plain download.
        if (ring_type != -1000 && TextUtils.equals(task.getKey(), down_url)) {
            PhoneUtil.setRing(getActivity(), ring_type, ring_path, name);
        }
    }


    @OnClick({R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Kept in a field because later page loads reuse it even if the input text
                // changes.
                keyWord = et_input.getText().toString();
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtil.show("你没有输入任何");
                    return;
                }
                // Resetting to 0 makes getRing request page 1, which replaces the list.
                c_page = 0;
                getRing();
                break;
        }
    }



    private void play_sound(String ring_id) {
        HttpUtil.getInstance().play_sound(ring_id, new ResultCallback<Object>() {
            @Override
            public void onSuccess(ResultEntity<Object> result) {

            }

        });
    }

}
