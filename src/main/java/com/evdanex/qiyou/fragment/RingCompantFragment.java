/*
 * Lists rings fetched 20 per page, previews one at a time through a MediaPlayer, and lets the user
 * download a ring into the public Music folder or set it as notification, ringtone or alarm sound.
 * initView registers the fragment with Aria, so download events come back through the generated
 * proxy to onTaskPre, onTaskComplete and onTaskFail. It also installs two item listeners: one
 * wires each row's play and menu buttons, the other asks for the next page when the last row
 * binds. initData loads page 1. The pending-download fields are written by showRing and read by
 * the Aria callbacks, so only the latest download is tracked.
 */
package com.evdanex.qiyou.fragment;

import android.Manifest;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.permissionx.guolindev.PermissionX;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.RingAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.Ring;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class RingCompantFragment extends BaseFragment {
    /**
     * The "from" value is only stored in the arguments; nothing in this class reads it back.
     */
    public static RingCompantFragment newInstance(int i) {
        Bundle args = new Bundle();
        args.putInt("from", i);
        RingCompantFragment fragment = new RingCompantFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.rc_compat)
    RecyclerView rc_compat;
    private RingAdapter ringAdapter;
    private MediaPlayer mp;
    /**
     * The ring being previewed; a row's play button is drawn selected when its ring is this exact
     * object (reference comparison).
     */
    private Ring currentRing;
    @BindView(R.id.no_data)
    TextView no_data;
    /**
     * c_page starts at 0 and is incremented before each request, so it holds the page being or
     * last fetched; pageCount comes from the server's page info.
     */
    private int pageCount, c_page;
    /**
     * Set while a page request is in flight so the last-row listener cannot start a second one.
     */
    private boolean loading;


    @Override
    protected int getRes() {
        return R.layout.fragment_compat;
    }

    @Override
    protected void initView() {
        // Registration must precede any download, or Aria has no listener to deliver task events
        // to.
        Aria.download(this).register();
        rc_compat.setLayoutManager(new LinearLayoutManager(getActivity()));
        ringAdapter = new RingAdapter(getActivity());
        rc_compat.setAdapter(ringAdapter);
        ringAdapter.addItemListener((holder, position, dataSet) -> {
            TextView ring_play = holder.itemView.findViewById(R.id.ring_play);
            // Rows are recycled, so the selected state is recomputed on every bind rather than
            // kept on the view.
            ring_play.setSelected(currentRing == dataSet);
            ring_play.setOnClickListener(v -> {
                // The old player is released first so at most one exists: tapping the playing row
                // stops it, tapping another row switches to that ring.
                release();
                if (ring_play.isSelected()) {
                    currentRing = null;
                } else {
                    currentRing = dataSet;
                    initMediaPlayer(dataSet.getDown_url());
                }
                // A full refresh is needed so the previously selected row also redraws as
                // unselected.
                ringAdapter.notifyDataSetChanged();
            });
            holder.itemView.findViewById(R.id.ring_menu).setOnClickListener(v -> {
                // Setting a ring needs the special write-settings grant on API 23 and up, checked
                // before the storage permissions; below API 23 this branch is skipped and the tap
                // has no effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean settingCanWrite = Settings.System.canWrite(getContext());
                    if (!settingCanWrite) {
                        DialogUtil.showCheckPermission(getContext());
                    } else {
                        PermissionX.init(getActivity())
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        showRing(dataSet);
                                    } else {
                                        ToastUtil.show("请授予相应权限");
                                    }
                                });
                    }
                }
            });
        });
        // Paging trigger, e.g. pageCount 3 and c_page 1: binding the last row calls getRing, which
        // fetches page 2; once c_page reaches 3 nothing more is requested.
        ringAdapter.addItemListener((holder, position, dataSet) -> {
            if (position == ringAdapter.getDataSet().size() - 1) {
                if (c_page < pageCount && !loading) {
                    getRing();
                }
            }
        });
    }

    /**
     * Does nothing when no player exists; otherwise stops, frees and forgets it so a new one can
     * be created.
     */
    private void release() {
        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }
    }

    private void pause(){
        mp.pause();
    }

    /**
     * Preparation is asynchronous and playback begins in the prepared callback; on completion the
     * selection is cleared and rows refresh so the play button deselects. If setDataSource throws,
     * the exception is printed and mp stays assigned but unprepared.
     */
    private void initMediaPlayer(String url) {
        try {
            mp = new MediaPlayer();
            mp.setDataSource(url);
            mp.prepareAsync();
            // The lambda parameter shadows the field; it is the player that finished preparing.
            mp.setOnPreparedListener(mp -> {
                mp.start();
            });
            mp.setOnCompletionListener(mp -> {
                currentRing = null;
                ringAdapter.notifyDataSetChanged();
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        getRing();
    }

    /**
     * loading is set and c_page advanced before the request; both callbacks clear loading, and on
     * failure c_page keeps its advanced value.
     */
    private void getRing() {
        loading = true;
        c_page++;
        HttpUtil.getInstance().getSound(null, null, String.valueOf(c_page), "20", new ResultCallback<List<Ring>>() {
            @Override
            public void onSuccess(ResultEntity<List<Ring>> result) {
                loading = false;
                List<Ring> data = result.getData();
                // Without page info pageCount becomes 0, so c_page < pageCount never holds and no
                // further pages are requested.
                if(result.getPageInfo()==null){
                    pageCount=0;
                }else{
                    pageCount = result.getPageInfo().getPageCount();
                }

                // Page 1 replaces the adapter data and switches between the list and the empty
                // view; later pages only append.
                if (c_page == 1) {
                    if (data.size() == 0) {
                        no_data.setVisibility(View.VISIBLE);
                        rc_compat.setVisibility(View.GONE);
                    } else {
                        no_data.setVisibility(View.GONE);
                        rc_compat.setVisibility(View.VISIBLE);
                        ringAdapter.initData(data);
                    }
                } else {
                    ringAdapter.addAll(data);
                }
            }

            @Override
            protected void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                loading = false;
            }
        });
    }

    /**
     * Id of the most recent Aria task; callbacks whose entity id differs are ignored.
     */
    private long taskId;
    private String name, ring_path, down_url;
    /**
     * ring_type holds a RingtoneManager type, or -1000 when the download was requested without
     * setting a ring.
     */
    private int ring_type;

    public void showRing(Ring ring) {
        Dialog mCameraDialog = new Dialog(getActivity(), R.style.DialogRing);
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_ring, null);
        root.findViewById(R.id.btn_cancel).setOnClickListener(v -> mCameraDialog.dismiss());
        String ringName = ring.getName();
        // The name is passed through File.getName, which keeps only the last path segment, so a
        // name "a/b" yields Music/b.mp3.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/" + new File(ringName + ".mp3").getName();
        File ringFile = new File(path);
        TextView ring_name = root.findViewById(R.id.ring_name);
        ring_name.setText(ring.getName());
        View down_load = root.findViewById(R.id.down_load);
        down_load.setOnClickListener(v -> {
            mCameraDialog.dismiss();
            // -1000 tells onTaskComplete to only announce the finished download; an existing file
            // is never downloaded again.
            ring_type = -1000;
            if (ringFile.exists()) {
                ToastUtil.show("铃声已存在");
            } else {
                name = ringName;
                ring_path = path;
                down_url = ring.getDown_url();
                download(down_url, ring_path, ring.getId());
            }
        });
        root.findViewById(R.id.duanxin).setOnClickListener(v -> {
            mCameraDialog.dismiss();
            // With the file present the ring is set at once; otherwise name, path and type are
            // stored so onTaskComplete can set it after the download.
            ring_type = RingtoneManager.TYPE_NOTIFICATION;
            if (ringFile.exists()) {
                PhoneUtil.setRing(getActivity(), ring_type, path, ringName);
            } else {
                name = ringName;
                ring_path = path;
                down_url = ring.getDown_url();
                download(down_url, ring_path, ring.getId());
            }
        });
        root.findViewById(R.id.laidian).setOnClickListener(v -> {
            mCameraDialog.dismiss();
            ring_type = RingtoneManager.TYPE_RINGTONE;
            if (ringFile.exists()) {
                PhoneUtil.setRing(getActivity(), ring_type, path, ringName);
            } else {
                name = ringName;
                ring_path = path;
                down_url = ring.getDown_url();
                download(down_url, ring_path, ring.getId());
            }
        });
        root.findViewById(R.id.naozhong).setOnClickListener(v -> {
            mCameraDialog.dismiss();
            ring_type = RingtoneManager.TYPE_ALARM;
            if (ringFile.exists()) {
                PhoneUtil.setRing(getActivity(), ring_type, path, ringName);
            } else {
                name = ringName;
                ring_path = path;
                down_url = ring.getDown_url();
                download(down_url, ring_path, ring.getId());
            }
        });
        root.findViewById(R.id.shear).setOnClickListener(v -> {
            mCameraDialog.dismiss();
            DialogUtil.showRingShearTo(getActivity(), ring);
        });
        mCameraDialog.setContentView(root);
        mCameraDialog.show();

        // The window attributes are changed after show so the dialog spans the full width, wraps
        // its height and sits at the bottom.
        Window dialogWindow = mCameraDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Reports the download of this ring id under the current user id to the server; the response
     * is not used.
     */
    private void downloadSound(String id) {
        HttpUtil.getInstance().downloadSound(UserMgr.getInstance().getUid(), id, new ResultCallback<Object>() {
            @Override
            public void onSuccess(ResultEntity<Object> result) {
            }
        });
    }

    /**
     * Reports the download, then creates the Aria task and keeps its id for matching the later
     * callbacks.
     */
    private void download(String downUrl, String path, String id) {
        downloadSound(id);
        taskId = Aria.download(getActivity())
                .load(downUrl)
                .setFilePath(path)
                .create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees any preview player so playback does not outlive the fragment.
        release();
    }

    public void onTaskPre(DownloadTask task) {
        if (task != null && task.getEntity().getId() == taskId) {
            ToastUtil.show("开始下载");
        }
    }

    /**
     * The ring is set from the stored fields, which hold the values of the last dialog action, the
     * same one that started the task matching taskId.
     */
    public void onTaskComplete(DownloadTask task) {
        if (task != null && task.getEntity().getId() == taskId) {
            if (ring_type == -1000) {
                ToastUtil.show("下载完成");
            } else {
                ToastUtil.show("下载完成,设置铃声");
                PhoneUtil.setRing(getActivity(), ring_type, ring_path, name);
            }
        }
    }

    public void onTaskFail(DownloadTask task) {
        if (task != null && task.getEntity().getId() == taskId) {
            ToastUtil.show("下载失败");
        }
    }

}
