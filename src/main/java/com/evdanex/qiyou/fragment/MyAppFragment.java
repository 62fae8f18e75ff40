/*
 * Shows one of four app lists, chosen by the "from" argument. 0 shows games returned by
 * gameIsUpdate for the installed packages, 1 the user's installed apps, 2 the games the user
 * reserved, and 3 AppModel entries that are not installed. initView must run before initData,
 * because initData switches on from and uses the adapter that initView created for that value.
 * Lists 0 and 1 are gathered on worker threads and reach the views through a network callback or
 * the main-looper handler. List 3 flows from AppModel's LiveData through a DiffUtil pass and
 * mHandler into AppAdapter. shownStrArr turns an entry's AppStatus into display text, and btnEvent
 * maps a button tap on that status to an action.
 */
package com.evdanex.qiyou.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pass.util.NetUtil;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.AppAdapter;
import com.evdanex.qiyou.adapter.AppListCallback;
import com.evdanex.qiyou.adapter.NativeAppAdapter;
import com.evdanex.qiyou.adapter.OrderGameAdapter;
import com.evdanex.qiyou.adapter.UpdateGameAdapter;
import com.evdanex.qiyou.apps.AppModel;
import com.evdanex.qiyou.apps.AppStatus;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.AppInfo;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.ReserveGame;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.room.entity.AppEntity;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyAppFragment extends BaseFragment implements AppAdapter.GetShownMsg {

    /**
     * Message code that mHandler uses to apply a diff result computed in the LiveData observer.
     */
    public static final int UPDATE_SHOWN = 306;
    @BindView(R.id.rc_compat)
    RecyclerView rc_compat;
    @BindView(R.id.no_data)
    TextView no_data;

    /**
     * Which list this instance shows, read from the arguments in initView as 0, 1, 2 or 3.
     */
    private int from;
    private AppAdapter appAdapter;

    private UpdateGameAdapter updateGameAdapter;
    private OrderGameAdapter orderGameAdapter;
    private List<AppInfo> userApps;
    private NativeAppAdapter nativeAppAdapter;


    /**
     * Shared by every instance; list 0 shows its contents at once in initData, before the
     * gameIsUpdate response is passed to the same adapter.
     */
    public static List<BaseApp> upgames = new ArrayList<>();

    private AppModel mAppModel;

    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that creates the fragment. The diff and its list are applied together here, and that list
     * then becomes the old list for the next diff.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_SHOWN:
                    TempPassBean tempPassBean = (TempPassBean) msg.obj;
                    DiffUtil.DiffResult diffResult = tempPassBean.diffResult;
                    List<AppEntity> list = tempPassBean.filteredList;
                    diffResult.dispatchUpdatesTo(appAdapter);
                    appAdapter.setData(list);
                    break;
            }
        }
    };

    /**
     * Called by AppAdapter through GetShownMsg and also passed to AppListCallback as a method
     * reference, so both get shownStrArr's four strings.
     */
    @Override
    public String[] getShownMsg(AppEntity appEntity) {
        return shownStrArr(appEntity);
    }

    /**
     * Carries the diff result and the list it was computed for in one Message.obj, so the handler
     * applies them as a pair.
     */
    class TempPassBean {
        DiffUtil.DiffResult diffResult;
        List<AppEntity> filteredList;
    }

    /**
     * Puts from in the arguments bundle; initView reads it with getInt, so a fragment created
     * without these arguments fails there.
     */
    public static MyAppFragment newInstance(int from) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        MyAppFragment myAppFragment = new MyAppFragment();
        myAppFragment.setArguments(bundle);
        return myAppFragment;
    }

    @Override
    protected int getRes() {
        return R.layout.fragment_compat;
    }

    @Override
    protected void initView() {
        super.initView();

        appAdapter = new AppAdapter(this);
        // Scoped to this fragment, so the same AppModel instance serves the observer, shownStrArr
        // and btnEvent.
        mAppModel = ViewModelProviders.of(this).get(AppModel.class);

        Log.w("thread_name", "main.execute:" + Thread.currentThread().getId());

        // Registered whatever from is, although appAdapter is only attached to rc_compat for list
        // 3.
        mAppModel.getLiveList().observe(this, appList -> {
            List<AppEntity> filteredList = new ArrayList<>();
            // Entries whose isInstalled is 1 are dropped; for example, three entries with one
            // installed leave two for the diff.
            for (AppEntity appEntity : appList) {
                if (appEntity.getIsInstalled() == 1) {
                    continue;
                }
                filteredList.add(appEntity);
            }
            if (appAdapter != null) {
                // The old list is read from the adapter at observe time; any update still queued
                // is dropped first, so the adapter data stays as diffed until this one is handled.
                mHandler.removeMessages(UPDATE_SHOWN);
                // Compares the new filtered list against the adapter's current data, with
                // getShownMsg supplying each entry's display text.
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(new AppListCallback(filteredList, appAdapter.getData(), this::getShownMsg));
                TempPassBean tempPassBean = new TempPassBean();
                tempPassBean.diffResult = result;
                tempPassBean.filteredList = filteredList;
                Message message = Message.obtain();
                message.what = UPDATE_SHOWN;
                message.obj = tempPassBean;
                mHandler.sendMessage(message);
            }
        });

        from = getArguments().getInt("from");
        rc_compat.setLayoutManager(new LinearLayoutManager(getActivity()));
        // No default branch: an unlisted from leaves rc_compat with no adapter, and initData does
        // nothing for it.
        switch (from) {
            case 0:
                updateGameAdapter = new UpdateGameAdapter(getActivity());
                rc_compat.setAdapter(updateGameAdapter);
                break;
            case 1:
                nativeAppAdapter = new NativeAppAdapter(getActivity(), 1);
                rc_compat.setAdapter(nativeAppAdapter);
                break;
            case 2:
                orderGameAdapter = new OrderGameAdapter(getActivity());
                rc_compat.setAdapter(orderGameAdapter);
                break;
            case 3:
                rc_compat.setAdapter(appAdapter);
                // The first listener confirms deleting a record; the second handles the row's
                // button through btnEvent.
                appAdapter.setListener((appEntity) -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("确定删除记录");
                    builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                    builder.setPositiveButton("确定", (dialog, which) -> {
                        // The install process for the download URL is paused before its entity is
                        // deleted, and both calls are keyed by that same URL.
                        mAppModel.pauseInstallProcess(appEntity.getDownloadUrl());
                        mAppModel.deleteAppEntity(appEntity.getDownloadUrl());
                    });
                    builder.create().show();
                }, (appEntity) -> {
                    btnEvent(appEntity);
                });
        }
    }

    @Override
    protected void initData() {
        super.initData();
        switch (from) {
            case 0:
                // upgames is shown first, so list 0 is not blank while the installed packages are
                // read and sent.
                if (upgames != null) {
                    updateGameAdapter.initData(upgames);
                }
                // Installed apps are read off the calling thread, and the gameIsUpdate request is
                // made from this worker thread.
                new Thread(() -> {
                    List<AppInfo> userAps = PhoneUtil.getUserApps(getContext());
                    StringBuilder packages = new StringBuilder();
                    StringBuilder versions = new StringBuilder();
                    // Packages and versions are joined in the same order, so the n-th version
                    // belongs to the n-th package. For example, apps a 1.0 and b 2.1 give "a,b"
                    // and "1.0,2.1", with no trailing comma.
                    for (int i = 0; i < userAps.size(); i++) {
                        AppInfo appInfo = userAps.get(i);
                        String packageStr = appInfo.getPackageName();
                        String versionStr = appInfo.getVersionName();
                        packages.append(packageStr);
                        versions.append(versionStr);
                        if (i < userAps.size() - 1) {
                            packages.append(",");
                            versions.append(",");
                        }
                    }
                    Log.e(TAG, "initData: " + packages.toString());
                    gameIsUpdate(packages.toString(), versions.toString());
                }).start();

                break;
            case 1:
                new Thread(() -> {
                    // userApps is written on the worker thread and read in task after handler.post
                    // hands control to the main looper.
                    userApps = PhoneUtil.getUserApps(getContext());
                    handler.post(task);
                }).start();

                break;
            case 2:
                String uid = UserMgr.getInstance().getUid();
                HttpUtil.getInstance().gameReserve(uid, new ResultCallback<List<ReserveGame>>() {
                    @Override
                    public void onSuccess(ResultEntity<List<ReserveGame>> resultEntity) {
                        List<ReserveGame> data = resultEntity.getData();
                        // An empty result hides the list and shows no_data, but initData is still
                        // called with the empty list.
                        if (data.size() == 0) {
                            rc_compat.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                        }
                        orderGameAdapter.initData(data);
                    }
                });
                break;
        }
    }

    private void gameIsUpdate(String packages, String versions) {
        HttpUtil.getInstance().gameIsUpdate(packages, versions, new ResultCallback<List<BaseApp>>() {
            @Override
            public void onSuccess(ResultEntity<List<BaseApp>> resultEntity) {

                int size = resultEntity.getData().size();
                // Visibility is decided on the unfiltered size, so a response whose entries all
                // lack a name still shows rc_compat, with no rows.
                if (size == 0) {
                    no_data.setVisibility(View.VISIBLE);
                    rc_compat.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.GONE);
                    rc_compat.setVisibility(View.VISIBLE);
                    // 过滤掉无用的数据
                    List<BaseApp> lists = resultEntity.getData();
                    List<BaseApp> data = new ArrayList<>();
                    for (int i = 0; i < lists.size(); i++) {
                        // TextUtils.isEmpty drops both null and empty names.
                        if (!TextUtils.isEmpty(lists.get(i).getName())) {
                            data.add(lists.get(i));
                        }
                    }
                    int sizeNew = data.size();
                    updateGameAdapter.initData(data);
                }


            }
        });
    }


    /**
     * Bound to the main looper explicitly, so task touches the views on the main thread whichever
     * thread posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task = new Runnable() {
        public void run() {
            dismissProgress();
            nativeAppAdapter.initData(userApps);
        }
    };

    /**
     * Returns four strings for one entry: the button label, downloaded size over total size, the
     * progress percent and the speed. A null entry gives four empty strings. The starting values
     * are progress "0", speed "0kb/s" and the label 已暂停 (paused).
     */
    private String[] shownStrArr(AppEntity appEntity) {
        String tempPro = "0";
        String tempNet = "0kb/s";
        String tempBtn = "已暂停";
        String tempMax = "";
        String tempMin = "";

        if (appEntity == null) {
            return new String[]{"", "", "", ""};
        }

        // Sizes are bytes shown in megabytes with two decimals. For example, size 52428800 is
        // 50.00M, and at downloadProgress 40 the downloaded part is 20.00.
        String tempMaxSize = String.format("%.2f", appEntity.getSize() * 1.0 / 1024 / 1024, Locale.getDefault()) + "M";
        String tempMinSize = String.format("%.2f", appEntity.getDownloadProgress() * appEntity.getSize() * 1.0 / 100 / 1024 / 1024);
        // The unzipped part uses the same arithmetic, with unzipProgress in place of
        // downloadProgress.
        String tempUnzipSize = String.format("%.2f", appEntity.getUnzipProgress() * 1.0 * appEntity.getSize() / 100 / 1024 / 1024);

        AppStatus nextStatus = mAppModel.getStatus(appEntity);
        switch (nextStatus) {
            case NOT_INSTALLED:
                tempMax = tempMaxSize;
                tempMin = "0";
                tempBtn = "下载";
                break;
            // The default branch sits mid-switch, but it still only catches statuses not named in
            // any case, such as PAUSED_DOWNLOADING. Those keep the paused label and show progress
            // only while it is below 100.
            default:
                if (appEntity.getDownloadProgress() < 100) {
                    tempMax = tempMaxSize;
                    tempMin = tempMinSize;
                    tempPro = appEntity.getDownloadProgress() + "";
                } else {
                    tempMax = tempMaxSize;
                    tempMin = "0";
                }
                break;
            case NOT_UPDATED:
                tempMax = tempMaxSize;
                tempMin = "0";
                tempBtn = "更新";
                break;
            case WAIT_4_DOWNLOAD:
                tempMax = tempMaxSize;
                tempMin = tempMinSize;
                tempPro = appEntity.getDownloadProgress() + "";
                tempBtn = "等待中";
                break;
            case DOWNLOADING:
                tempMax = tempMaxSize;
                tempMin = tempMinSize;
                tempPro = appEntity.getDownloadProgress() + "";

                // Without an attached activity, the network counts as none.
                NetUtil.NET_TYPE netType = NetUtil.NET_TYPE.TYPE_NONE;
                if (getActivity() != null) {
                    netType = NetUtil.getNetType(getActivity());
                }
                // Wi-Fi, 4G and Ethernet show the speed as bytes over 1024 with the downloading
                // label. No network keeps the paused label and the default speed. Any other
                // network type returns an array holding only progress "0".
                switch (netType){
                    case TYPE_4G:
                    case TYPE_ETHERNET:
                    case TYPE_WIFI:
                        tempNet = String.format("%.2f", appEntity.getDownSpeed() * 1.0 / 1024) + "kb/s";
                        tempBtn = "下载中";
                        break;
                    case TYPE_NONE:
                        tempMax = tempMaxSize;
                        tempMin = tempMinSize;
                        tempPro = appEntity.getDownloadProgress() + "";
                        break;
                    default:
                        return new String[]{"", "", "0", ""};
                }
                break;
            case WAIT_4_UNZIP:
                tempMax = tempMaxSize;
                tempMin = "0";
                tempPro = "0";
                tempBtn = "等待中";
                break;
            case UNZIPPING:
                tempMax = tempMaxSize;
                tempMin = tempUnzipSize;
                tempPro = appEntity.getUnzipProgress() + "";
                // Unzip speed is divided by 1024 twice and shown as Mb/s, unlike the kb/s download
                // speed.
                tempNet = String.format("%.2f", appEntity.getUnzipSpeed() * 1.0 / 1024 / 1024) + "Mb/s";
                tempBtn = "解压中";
                break;
            // Waiting to install and paused install both offer 安装 (install) at 100 percent.
            case WAIT_4_INSTALL:
            case PAUSED_INSTALLED:
                tempMax = tempMaxSize;
                tempMin = tempMinSize;
                tempBtn = "安装";
                tempPro = 100 + "";
                break;
            case INSTALLED:
                tempMax = tempMaxSize;
                tempMin = tempMinSize;
                tempBtn = "打开";
                tempPro = 100 + "";
                break;
        }
        // tempMin carries no unit, so the middle string reads like "20.00/50.00M".
        return new String[]{tempBtn, tempMin + "/" + tempMax, tempPro, tempNet};
    }

    /**
     * Maps a button tap on the entry's current status to an action. Paused, not-installed,
     * not-updated and install-pending states continue the process. Waiting states and an active
     * download pause it. Installed apps are launched by real package name, and unzipping asks
     * first.
     */
    private void btnEvent(AppEntity appEntity) {
        AppStatus nextStatus = mAppModel.getStatus(appEntity);
        switch (nextStatus) {
            case PAUSED_NOT_DOWNLOAD:
            case PAUSED_DOWNLOADING:
            case PAUSED_NOT_UNZIP:
            case PAUSED_UNZIPPING:
                mAppModel.continueInstallProcess(appEntity.getDownloadUrl());
                break;
            case NOT_INSTALLED:
            case NOT_UPDATED:
                mAppModel.continueInstallProcess(appEntity.getDownloadUrl());
                break;
            case INSTALLED:
                PhoneUtil.launchApp(getActivity(), appEntity.getRealPackage());
                break;
            case PAUSED_INSTALLED:
            case WAIT_4_INSTALL:
                mAppModel.continueInstallProcess(appEntity.getDownloadUrl());
                break;
            case WAIT_4_DOWNLOAD:
            case WAIT_4_UNZIP:
                mAppModel.pauseInstallProcess(appEntity.getDownloadUrl());
                break;
            case DOWNLOADING:
                // Needs an attached activity. With no network it only shows a toast saying
                // downloading is impossible, and other network types do nothing.
                NetUtil.NET_TYPE type = NetUtil.getNetType(getActivity().getApplicationContext());
                switch (type){
                    case TYPE_WIFI:
                    case TYPE_4G:
                    case TYPE_ETHERNET:
                        mAppModel.pauseInstallProcess(appEntity.getDownloadUrl());
                        break;
                    case TYPE_NONE:
                        ToastUtil.show("当前无网络连接，无法下载");
                        break;
                }
                break;
            case  UNZIPPING:
                // The dialog says unzipping cannot be paused, only cancelled and restarted.
                // Confirming calls pauseInstallProcess, and failure does nothing.
                DialogUtil.simpleInfoDialog(getActivity(),
                        "解压缩过程无法暂停，只能取消重新解压缩。取消解压缩？", new DialogUtil.CallBack<String>() {
                    @Override
                    public void success(String s) {
                        mAppModel.pauseInstallProcess(appEntity.getDownloadUrl());
                    }

                    @Override
                    public void failure(String s) {

                    }
                });
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Drops any queued UPDATE_SHOWN, so a diff is not applied to the adapter after the
        // fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
