/*
 * Lists the user's downloaded ringtones page by page, plays a preview of a tapped row from its
 * URL, and lets the user set a ring as call, message or alarm tone. The adapter's row listeners
 * drive everything: the play button toggles a single shared MediaPlayer, and binding the last row
 * pulls the next page, guarded by a loading flag. The menu button checks permissions and opens
 * showRing. If the MP3 already sits in the public Music folder, showRing sets it at once;
 * otherwise it stores the target type, path and name in fields and starts an Aria download. The
 * Aria callbacks then match the stored task id and apply the ringtone when the download completes.
 */
package com.evdanex.qiyou.ui;

import android.Manifest;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 下载铃声
 */
public class RingLoadActivity extends BaseCompatActivity {

    /**
     * Filled in by RingLoadActivity_ViewBinding before initView runs, and cleared by its unbind.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.no_data)
    TextView no_data;
    @BindView(R.id.rc_ringload)
    RecyclerView rc_res_ring;
    private RingAdapter ringAdapter;
    private List<RingCate> cateList;
    private MediaPlayer mp;
    /**
     * The ring whose preview is playing, or null. Rows compare against it by reference to decide
     * which play button is selected.
     */
    private Ring currentRing;

    private String down_url, ring_path, name;
    /**
     * Set by the dialog buttons in showRing (1 call, 2 message, 4 alarm) and passed to
     * PhoneUtil.setRing, either at once or from onTaskComplete.
     */
    private int ring_type;
    /**
     * Id of the most recently created download. Callbacks for any other task are ignored, so if a
     * second download starts before the first finishes, only the second one sets a ringtone.
     */
    private long taskID;
    /**
     * c_page starts at 0 and is incremented before each request, so it names the page last asked
     * for. pageCount comes from the server's page info.
     */
    private int c_page, pageCount;
    /**
     * True from the moment a page request is sent until its success or failure callback runs.
     */
    private boolean loading;

    @Override
    protected void initView() {
        title.setText("已下载");
        // Registers this activity with Aria so that its @Download-annotated methods receive task
        // events.
        Aria.download(this).register();
        rc_res_ring.setLayoutManager(new LinearLayoutManager(getActivity()));
        ringAdapter = new RingAdapter(getActivity());
        rc_res_ring.setAdapter(ringAdapter);
        // First row listener: it wires the play toggle and the menu button each time a row is
        // bound.
        ringAdapter.addItemListener((holder, position, ring) -> {
            TextView ring_play = holder.itemView.findViewById(R.id.ring_play);
            ring_play.setSelected(currentRing == ring);
            ring_play.setOnClickListener(v -> {
                // The current player is stopped in both branches. Tapping the playing row
                // therefore just stops it, and tapping another row switches playback to that row.
                release();
                // The selection was set when the row was bound, so a selected button means this
                // row is the one playing.
                if (v.isSelected()) {
                    currentRing = null;
                } else {
                    currentRing = ring;
                    initMediaPlayer(ring.getDown_url());
                    play_sound(ring.getId());  // 播放铃声记录
                }
                // Rebinds every row so that only the new currentRing shows as selected.
                ringAdapter.notifyDataSetChanged();
            });
            holder.itemView.findViewById(R.id.ring_menu).setOnClickListener(v -> {
                // Below API level 23 the menu tap does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Settings.System.canWrite reports whether the app may modify system settings.
                    // Without that access, a dialog is shown instead of the ring menu.
                    if (!Settings.System.canWrite(RingLoadActivity.this)) {
                        // 无写的权限，先申请写的权限
                        DialogUtil.showCheckPermission(RingLoadActivity.this);
                    } else {
                        //有写的权限
                        PermissionX.init(RingLoadActivity.this)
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
        });
        // Second row listener: when the last row binds and pages remain, it loads the next one.
        // For example, with pageCount 3 and c_page 3, nothing more is requested.
        ringAdapter.addItemListener((holder, position, data) -> {
            // While a page request is in flight, binding the last row again requests nothing.
            if (position == ringAdapter.getDataSet().size() - 1) {
                if (c_page < pageCount && !loading) {
                    downSoundRecord();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        downSoundRecord();
    }

    /**
     * Marks a request as in flight and advances c_page before sending it, so the callback sees the
     * page number it asked for.
     */
    private void downSoundRecord() {
        loading = true;
        c_page++;
        String uid = UserMgr.getInstance().getUid();
        // Asks for 20 rings per page.
        HttpUtil.getInstance().downSoundRecord(uid, String.valueOf(c_page), "20", new ResultCallback<List<Ring>>() {
            @Override
            public void onSuccess(ResultEntity<List<Ring>> entity) {
                loading = false;
                // Without page info, pageCount becomes 0, so the last-row check never asks for
                // more pages.
                if (entity.getPageInfo() == null) {
                    pageCount = 0;
                } else {
                    pageCount = entity.getPageInfo().getPageCount();
                }
                // The first page replaces the list, or shows the empty view when it has no rings.
                // Later pages are appended.
                if (c_page == 1) {
                    if (entity.getData().size() == 0) {
                        no_data.setVisibility(View.VISIBLE);
                        rc_res_ring.setVisibility(View.GONE);
                    } else {
                        no_data.setVisibility(View.GONE);
                        rc_res_ring.setVisibility(View.VISIBLE);
                        ringAdapter.initData(entity.getData());
                    }
                } else {
                    ringAdapter.addAll(entity.getData());
                }
            }

            @Override
            protected void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                // Clearing the flag lets the next binding of the last row send a request again.
                loading = false;
            }
        });
    }


    /**
     * Shows a bottom-sheet dialog for one ring. The message, call and alarm buttons share the same
     * flow and differ only in the ring_type they set; the share button hands the ring to
     * DialogUtil.
     */
    public void showRing(Ring address) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogRing);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_ring, null);
        Button cancely = view.findViewById(R.id.btn_cancel);
        cancely.setOnClickListener(v -> {
            dialog.dismiss();
        });
        String ringName = address.getName();
        File musicDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        // The ring name from the server becomes the file name inside the public Music folder.
        String path = musicDir + "/" + ringName + ".mp3";
        // Rejects names that resolve outside the Music folder. For example, the name
        // "../Download/x" gives ".../Music/../Download/x.mp3", which canonicalises to a path under
        // Download, so a toast is shown and the dialog never opens.
        if (!isInsideDir(musicDir, new File(path))) {
            ToastUtil.show("下载失败");
            return;
        }
        // Stored in fields only when a download starts, because onTaskComplete reads them later.

        // ring_type 铃声类型：1 来电铃声，2 短信铃声，4 闹钟铃声

        File file = new File(path);
        TextView ring_name = view.findViewById(R.id.ring_name);
        ring_name.setText(address.getName());
        // The download button is hidden in this dialog; downloading happens through the three
        // ringtone buttons when the file is missing.
        view.findViewById(R.id.down_load).setVisibility(View.GONE);
        view.findViewById(R.id.duanxin).setOnClickListener(v -> {
            dialog.dismiss();
            ring_type = 2;
            if (file.exists()) {
                PhoneUtil.setRing(getActivity(), ring_type, path, ringName);
            } else {
                name = ringName;
                ring_path = path;
                down_url = address.getDown_url();
                download(down_url, ring_path, address.getId());
            }

        });
        view.findViewById(R.id.laidian).setOnClickListener(v -> {
            dialog.dismiss();
            ring_type = 1;
            if (file.exists()) {
                PhoneUtil.setRing(getActivity(), ring_type, path, ringName);
            } else {
                name = ringName;
                ring_path = path;
                down_url = address.getDown_url();
                download(down_url, ring_path, address.getId());
            }

        });
        view.findViewById(R.id.naozhong).setOnClickListener(v -> {
            dialog.dismiss();
            ring_type = 4;
            if (file.exists()) {
                PhoneUtil.setRing(getActivity(), ring_type, path, ringName);
            } else {
                name = ringName;
                ring_path = path;
                down_url = address.getDown_url();
                download(down_url, ring_path, address.getId());
            }

        });
        view.findViewById(R.id.shear).setOnClickListener(v -> {
            dialog.dismiss();
            DialogUtil.showRingShearTo(this, address);
        });
        dialog.setContentView(view);

        dialog.show();
        // The window is resized after show(): full width, height wrapping the content, anchored to
        // the bottom of the screen.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the comparison. The trailing
     * separator keeps sibling folders from matching: with dir "/s/Music", the prefix is
     * "/s/Music/", which "/s/Music2/a.mp3" does not start with. Any IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected int getRes() {
        return R.layout.activity_ringload;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any preview still playing when the activity is destroyed.
        release();
    }

    /**
     * Playback starts asynchronously once preparation finishes. When the clip ends, currentRing is
     * cleared and the rows are redrawn so no play button stays selected. If setDataSource throws,
     * only the stack trace is printed, and mp keeps the unprepared player for release to clean up.
     */
    private void initMediaPlayer(String url) {
        try {
            mp = new MediaPlayer();
            mp.setDataSource(url);
            mp.prepareAsync();
            mp.setOnPreparedListener(mp -> mp.start());
            mp.setOnCompletionListener(mp -> {
                currentRing = null;
                ringAdapter.notifyDataSetChanged();
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the preview play to the server; the response is ignored.
     */
    private void play_sound(String id) {  //播放铃声记录
        HttpUtil.getInstance().play_sound(id, new ResultCallback<Object>() {
            @Override
            public void onSuccess(ResultEntity<Object> entity) {

            }
        });
    }


    /**
     * Does nothing when no player exists. Setting mp to null makes repeated calls harmless.
     */
    private void release() {
        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }
    }

    /**
     * Reports the download to the server for the current user; the response is ignored.
     */
    private void downloadSound(String id) {
        HttpUtil.getInstance().downloadSound(UserMgr.getInstance().getUid(), id, new ResultCallback<Object>() {
            @Override
            public void onSuccess(ResultEntity<Object> entity) {

            }
        });
    }

    /**
     * Reports the download, then creates the Aria task. The returned id goes into taskID so the
     * callbacks can recognise this task.
     */
    private void download(String url, String path, String ring_id) {
        downloadSound(ring_id);
        taskID = Aria.download(getActivity())
                .load(url)     //读取下载地址
                .setFilePath(path) //设置文件保存路径
                .create();      //启动下载
    }

    @Download.onTaskPre
    public void onTaskPre(DownloadTask task) {
        //此处可以更新UI
        if (task != null && taskID == task.getEntity().getId()) {
            ToastUtil.show("开始下载");
        }
    }

    @Download.onTaskComplete
    public void onTaskComplete(DownloadTask task) {
        //在这里处理任务完成的状态
        if (task != null && task.getEntity().getId() == taskID) {

            // A ring_type of -1000 only announces completion. Any other value sets the ringtone
            // from the path, name and type saved when the download started.
            if (ring_type == -1000) {
                ToastUtil.show("下载完成");
            } else {
                ToastUtil.show("下载完成,设置铃声");
                PhoneUtil.setRing(getActivity(), ring_type, ring_path, name);
            }
        }
    }

    @Download.onTaskFail
    public void onTaskFail(DownloadTask task) {
        //在这里处理任务失败的状态
        if (task != null && taskID == task.getEntity().getId()) {
            // Only failures of the tracked task are reported; failures of other tasks are ignored.
            ToastUtil.show("下载失败");
        }
    }

}
