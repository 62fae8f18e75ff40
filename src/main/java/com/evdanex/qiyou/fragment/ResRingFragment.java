/*
 * Plays, browses and downloads ringtones in a paged list split into category tabs. initData loads
 * the categories once and turns them into tabs. Selecting a tab resets paging, bumps loadGen and
 * calls getRing, which fetches 20 rings per page and either replaces the list (page 1) or appends
 * to it. Play taps all drive a single MediaPlayer held in mp, and currentRing marks the row whose
 * play button shows as selected. The menu button opens a bottom dialog whose actions either use a
 * file already in the public Music folder or start an Aria download. The download's completion
 * callback then reads the ring_type, ring_path and name fields stored before the download began.
 */
package com.evdanex.qiyou.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.google.android.material.tabs.TabLayout;
import com.permissionx.guolindev.PermissionX;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.RingAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.Cate;
import com.evdanex.qiyou.entity.Ring;
import com.evdanex.qiyou.entity.RingCate;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.RingCompantActivity;
import com.evdanex.qiyou.ui.RingLoadActivity;
import com.evdanex.qiyou.ui.SearchRingActivity;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

//铃声

public class ResRingFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rc_res_ring)
    RecyclerView rc_res_ring;


    @BindView(R.id.tb_cate)
    TabLayout tb_cate;
    @BindView(R.id.no_data)
    TextView no_data;

    private RingAdapter ringAdapter;
    private MediaPlayer mp;
    /**
     * Id of the most recent Aria download. Task callbacks carrying any other id are ignored, so
     * only the latest download reports to the user.
     */
    private long taskId;
    private String cate_id;
    private List<RingCate> cateList;
    /**
     * c_page is the last page requested: 0 before any load, and incremented inside getRing before
     * the request goes out. pageCount is the total from the last response, or 0 when the response
     * has no page info, which stops further paging.
     */
    private int pageCount, c_page;
    /**
     * Raised on each category change so responses requested for an earlier category are ignored.
     */
    private int loadGen;
    private List<Ring> ringdata;
    private Ring currentRing;
    /**
     * Details of the ring being downloaded, kept so onTaskComplete can still use them after the
     * asynchronous download finishes.
     */
    private String down_url, ring_path, name;
    /**
     * Value passed to PhoneUtil.setRing once the download completes. The value -1000 marks a
     * download-only request, for which no ring is set.
     */
    private int ring_type;

    @Override
    protected int getRes() {
        return R.layout.fragment_res_ring;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registers this fragment with Aria's download dispatcher before any download is started.
        Aria.download(this).register();

        rc_res_ring.setLayoutManager(new LinearLayoutManager(getActivity()));
        ringAdapter = new RingAdapter(getActivity());
        rc_res_ring.setAdapter(ringAdapter);
        // Per-row callback that syncs the play button's selected state with currentRing and wires
        // the row's play and menu buttons to its ring.
        ringAdapter.addItemListener((holder, position, data1) -> {
            TextView play = holder.itemView.findViewById(R.id.ring_play);
            // This is an identity comparison: only the exact Ring object stored in currentRing
            // shows as selected.
            play.setSelected(currentRing == data1);
            play.setOnClickListener(v -> {
                // Stopping any player first keeps at most one sound playing, so tapping the
                // already selected row simply stops it.
                release();
                if (v.isSelected()) {
                    currentRing = null;
                } else {
                    currentRing = data1;
                    initMediaPlayer(data1.getDown_url());
                    // Reports the play to the server; the response is not used.
                    play_sound(data1.getId());

                }
                // Rebinds every row so the previously selected button turns off and the new one
                // turns on.
                ringAdapter.notifyDataSetChanged();
            });
            holder.itemView.findViewById(R.id.ring_menu).setOnClickListener(v -> {
                if (android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    // Without the write-settings grant the user is sent to the permission prompt.
                    // With it, storage permissions are requested, and the dialog opens only if all
                    // of them are granted.
                    if (!Settings.System.canWrite(getContext())){
                       DialogUtil.showCheckPermission(getContext());
                    }else {
                        //检查权限
                        PermissionX.init(getActivity())
                                .permissions(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        showRing(data1);
                                    } else {
                                        ToastUtil.show("请授予相应权限");
                                    }
                                });
                    }
                }

            });


        });

        tb_cate.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching category stops playback, points cate_id at the tab's category and
                // restarts paging from page 1. Bumping loadGen drops responses still in flight for
                // the old category: a page requested under generation 1 that arrives after the
                // switch to generation 2 is discarded.
                release();
                int position = tab.getPosition();
                cate_id = cateList.get(position).getId();
                c_page = 0;
                loadGen++;
                getRing();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        ringAdapter.addItemListener((holder, position, data) -> {
            // Loads the next page when the callback reaches the last item and c_page < pageCount.
            // For example, with pageCount 3 after page 1, it requests page 2; with pageCount 0 it
            // never fires.
            if (position==ringAdapter.getDataSet().size()-1&&c_page<pageCount){
                getRing();
            }

        });



    }



    /**
     * Stops and frees the player, then nulls mp so later calls do nothing until a new player is
     * created.
     */
    private void release() {
        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }
    }

    private void pause() {
        mp.pause();
    }

    /**
     * Creates a fresh player for the URL and prepares it asynchronously; playback starts only once
     * preparation finishes. On completion the selection is cleared, so the row's button resets. An
     * IOException from setDataSource is only printed, and mp stays set to the unprepared player.
     */
    private void initMediaPlayer(String path) {
        try {
            mp = new MediaPlayer();
            mp.setDataSource(path);
            mp.prepareAsync();
            mp.setOnPreparedListener(MediaPlayer::start);
            mp.setOnCompletionListener(mp1 -> {
                currentRing = null;
                ringAdapter.notifyDataSetChanged();
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches categories with the parameter "0" and adds one tab per category, in response order.
     * cate_id defaults to the first category. An empty list adds no tabs and leaves cate_id
     * unchanged.
     */
    private void getCate() {
        HttpUtil.getInstance().getSoundCate(String.valueOf(0), new ResultCallback<List<RingCate>>() {
            @Override
            public void onSuccess(ResultEntity<List<RingCate>> data) {
                cateList = data.getData();
                if (cateList.size() != 0) {
                    for (Cate c :
                            cateList) {
                        tb_cate.addTab(tb_cate.newTab().setText(c.getName()));
                    }
                    cate_id = cateList.get(0).getId();
                }

            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        getCate();
    }


    /**
     * Increments c_page before the request and captures it together with the current loadGen. Each
     * response then knows which page and which category generation it belongs to.
     */
    private void getRing() {
        c_page++;
        final int reqGen = loadGen;
        final int reqPage = c_page;
        HttpUtil.getInstance().getSound(cate_id, null, String.valueOf(c_page), "20", new ResultCallback<List<Ring>>() {
            @Override
            public void onSuccess(ResultEntity<List<Ring>> data) {
                if (reqGen != loadGen) {
                    return;
                }
                ringdata = data.getData();
                if (data.getPageInfo()==null){
                    pageCount = 0;
                }else {
                    pageCount = data.getPageInfo().getPageCount();
                }

                // Later pages are appended. Page 1 replaces the list, or swaps the list for the
                // no-data view when it comes back empty.
                if (reqPage!=1){
                    ringAdapter.addAll(ringdata);
                }else {
                    if (ringdata.size()==0){
                        no_data.setVisibility(View.VISIBLE);
                        rc_res_ring.setVisibility(View.GONE);
                    }else {
                        no_data.setVisibility(View.GONE);
                        rc_res_ring.setVisibility(View.VISIBLE);
                        ringAdapter.initData(ringdata);
                    }
                }

            }
        });

    }

    @Override
    @OnClick({R.id.tv_loaded, R.id.tv_msg, R.id.tv_naozhong, R.id.tv_phone, R.id.tv_search_ring})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_loaded:
                // The downloaded-rings screen requires a logged-in user; otherwise a go-to-login
                // dialog is shown.
                if (UserMgr.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), RingLoadActivity.class));
                } else {
                    DialogUtil.showGotoLoginActivity(getActivity());
                }
                break;
            case R.id.tv_msg:
                RingCompantActivity.startActivityQuick(getActivity(), 1);
                break;
            case R.id.tv_naozhong:
                RingCompantActivity.startActivityQuick(getActivity(), 2);
                break;
            case R.id.tv_phone:
                RingCompantActivity.startActivityQuick(getActivity(), 0);
                break;
            case R.id.tv_search_ring:
                startActivity(new Intent(getActivity(), SearchRingActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the next page each time the fragment resumes, using the current cate_id and
        // c_page.
        getRing();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops playback once the fragment is no longer visible.
        release();
    }

    public void showRing(Ring ring) {
        Dialog ringDialog = new Dialog(getActivity(), R.style.DialogRing);
        @SuppressLint("InflateParams") View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_ring, null);
        Button btn_cancel = v.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(v13 -> ringDialog.dismiss());
        String ringName = ring.getName();
        // Builds the path <public Music dir>/<name>.mp3. File.getName keeps only the last path
        // segment, so a name like a/b yields b.mp3 in the Music folder.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)+"/"+new File(ringName+".mp3").getName();
        // Existence is checked when an action is tapped, not when the dialog opens.
        File file = new File(path);
        // 标题栏文字
        ((TextView) v.findViewById(R.id.ring_name)).setText(ring.getName());
        View down_load = v.findViewById(R.id.down_load);
        // Download-only action. It sets ring_type to -1000 so completion only reports success, and
        // it skips the download when the file already exists.
        down_load.setOnClickListener(v12 -> {
            ringDialog.dismiss();
            ring_type = -1000;
            if (file.exists()) {
                ToastUtil.show("铃声已存在");
            } else {
                name = ringName;
                ring_path = path;
                down_url = ring.getDown_url();
                download(down_url,ring_path,ring.getId());
            }

        });
        // The three set-ring actions share one pattern with different ring_type values. If the
        // file exists, it is applied at once through PhoneUtil.setRing. Otherwise the ring's
        // details are stored in fields and a download starts, and onTaskComplete applies the ring
        // afterwards.
        View duanxin = v.findViewById(R.id.duanxin);
        duanxin.setOnClickListener(v1 -> {
            ringDialog.dismiss();
            ring_type = 2;
            if (file.exists()) {
                PhoneUtil.setRing(getActivity(), ring_type, path, ringName);
            } else {
                name = ringName;
                ring_path = path;
                down_url = ring.getDown_url();
                download(down_url,ring_path,ring.getId());
            }

        });
        View laidian = v.findViewById(R.id.laidian);
        laidian.setOnClickListener(v14 -> {
            ringDialog.dismiss();
            ring_type = 1;
            if (file.exists()) {
                PhoneUtil.setRing(getActivity(), ring_type, path, ringName);
            } else {
                name = ringName;
                ring_path = path;
                down_url = ring.getDown_url();
                download(down_url,ring_path,ring.getId());
            }
        });
        View naozhong = v.findViewById(R.id.naozhong);
        naozhong.setOnClickListener(v15 -> {
            ringDialog.dismiss();
            ring_type = 4;
            if (file.exists()) {
                PhoneUtil.setRing(getActivity(), ring_type, path, ringName);
            } else {
                name = ringName;
                ring_path = path;
                down_url = ring.getDown_url();
                download(down_url,ring_path,ring.getId());
            }

        });
        // The share action hands the whole Ring to the share dialog.
        v.findViewById(R.id.shear).setOnClickListener(view -> {
            ringDialog.dismiss();
            DialogUtil.showRingShearTo(getActivity(),ring);
        });


        ringDialog.setContentView(v);
        ringDialog.show();

        // Window attributes are changed after show to make the dialog full width, sized to its
        // content and pinned to the bottom of the screen.
        Window mWindow = ringDialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(mLayoutParams);
    }

    /**
     * Reports a download of this ring under the current user id; the response is ignored.
     */
    private void downloadSound(String id) {
        HttpUtil.getInstance().downloadSound(UserMgr.getInstance().getUid(), id, new ResultCallback<Object>() {
            @Override
            public void onSuccess(ResultEntity<Object> entity) {

            }
        });
    }

    private void play_sound(String id) {
        HttpUtil.getInstance().play_sound(id, new ResultCallback<Object>() {
            @Override
            public void onSuccess(ResultEntity<Object> entity) {

            }
        });
    }


    /**
     * Records the download on the server, then creates an Aria task that saves url to path. The
     * task's id replaces any earlier one in taskId.
     */
    private void download(String url,String path,String id) {
        downloadSound(id);
        Log.e(TAG, "download: "+url );
        Log.e(TAG, "download: "+path );
        taskId = Aria.download(getActivity())
                .load(url)     //读取下载地址
                .setFilePath(path) //设置文件保存的完整路径
                .create();   //启动下载

    }

    /**
     * Pre-start callback, matched to this fragment's task by id.
     */
    public void onTaskPre(DownloadTask task) {
            if (task == null || task.getEntity().getId() != taskId) {
                return;
            }
            ToastUtil.show("开始下载");
    }

    public void onTaskComplete(DownloadTask task) {
            if (task == null || task.getEntity().getId() != taskId) {
                return;
            }
            // -1000 means download only. Any other ring_type applies the new file as that ring
            // type, using the stored path and name.
            if (ring_type==-1000){
                ToastUtil.show("下载完成");
            }else {
                ToastUtil.show("下载完成,设置铃声");
                PhoneUtil.setRing(getActivity(), ring_type,ring_path,name);
            }


    }

    /**
     * Failure only shows a toast; the stored ring fields keep their values.
     */
    public void onTaskFail(DownloadTask task) {
            if (task == null || task.getEntity().getId() != taskId) {
                return;
            }
            ToastUtil.show("下载失败");


    }


}
