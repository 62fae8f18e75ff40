/*
 * Shows a single transfer file received as the "data" extra, and downloads it once the user has
 * selected it and has a download allowed. Two requests started in initData decide the permission.
 * checkDownloadNum stores the remaining count in enableNum and sets downloadEnable when the count
 * is above zero. getUserHome sets downloadEnable for members. Without permission, a dialog offers
 * a reward video or the VIP page. A completed video reaches onReward, which calls
 * increaseDownloadCount and then checkDownloadNum to reload the counter. downloadApp gets a URL
 * from the server, and btnEvent queues it in AppModel before the screen moves on to
 * MyGameActivity.
 */
package com.evdanex.qiyou.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.pass.util.NetUtil;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.apps.AppModel;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.TransfeDownloadConfigBean;
import com.evdanex.qiyou.entity.TransfeList;
import com.evdanex.qiyou.entity.UploadFile;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.entity.UserHome;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.room.entity.AppEntity;
import com.evdanex.qiyou.ui.translation.util.DemoUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.DialogFileDownloadNoCount;

import java.util.Locale;
import java.util.Map;

public class FileManageDownLoadListActivity extends BaseCompatActivity implements RewardVideoADListener {
    private static final String TAG = FileManageDownLoadListActivity.class.getSimpleName();
    private ImageFilterView ivIcon;
    private ImageView ivSelect;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvSize;
    private TextView tvDl;
    private TextView tvJf;
    private TextView tv_total;
    private TextView tvDlCount,tv_dl_count_hint;
    /**
     * Toggled by tapping the item; the download button ignores taps while this is false.
     */
    private boolean isSelect;
    private AppModel mAppModel;
    private TransfeList bean;
    private RewardVideoAD mRewardVideoAD;
    private DialogFileDownloadNoCount dialogFileDownloadNoCount;
    private int enableNum = -1024;//-1024表示下载次数尚未加载成功
    private boolean downloadEnable;//true为会员、或者有下载次数的普通用户


    @Override
    protected int getRes() {
        return R.layout.activity_file_manage_dl_list;
    }

    @Override
    protected int getStatusColorRes() {
        return R.color.file_back;
    }

    @Override
    protected void initView() {
        mAppModel = ViewModelProviders.of(this).get(AppModel.class);
        // Later code dereferences bean without a null check, so the activity must be started with
        // this extra.
        bean = (TransfeList) getIntent().getSerializableExtra("data");
        ivIcon = findViewById(R.id.iv_icon);
        ivSelect = findViewById(R.id.iv_select);
        tvName = findViewById(R.id.tv_name);
        tvTime = findViewById(R.id.tv_time);
        tvSize = findViewById(R.id.tv_size);
        tvJf = findViewById(R.id.tv_jf);
        tv_total = findViewById(R.id.tv_total);
        tvDlCount = findViewById(R.id.tv_dl_count);
        tv_dl_count_hint = findViewById(R.id.tv_dl_count_hint);
        findViewById(R.id.item_apk).setOnClickListener(v -> {
            if (isSelect){
                // The icon and total change before the flag flips. Selecting shows bean.integral
                // as the total, and deselecting resets it to "0".
                ivSelect.setImageResource(R.mipmap.pay);
                tv_total.setText("0");
            }else {
                ivSelect.setImageResource(R.mipmap.pay_s);
                tv_total.setText(bean.integral);
            }
            isSelect = !isSelect;
        });
        tvDl = findViewById(R.id.tv_download);
        tvDl.setOnClickListener(v -> {
            if (isSelect){
                // Members and users with remaining downloads go straight to the request; others
                // get the ad or VIP dialog.
                if(downloadEnable){
                    downloadApp();
                }else {
                    downloadNoCount();
                }
            }
        });
        // Passes the file's id and name with type "1" to the report screen.
        findViewById(R.id.ll_report).setOnClickListener(v -> ReportActivity.startActivityQuick(this,bean.id,bean.name,"1",null));
    }

    /**
     * 下载次数不足情况下的处理
     */
    private void downloadNoCount(){
        //下载次数尚未加载成功
        if(enableNum == -1024){
            ToastUtil.show("貌似加载有点问题，请重新进入此页面");
            return;
        }
        // The dialog is built once and reused. Its first action starts the reward video, and its
        // second opens MyVipActivity.
        if(dialogFileDownloadNoCount == null){
            dialogFileDownloadNoCount = new DialogFileDownloadNoCount(this, this::startAD, ()->{
                startActivity(new Intent(getActivity(),MyVipActivity.class));
            });
        }
        // Repeated taps do not stack a second copy of the dialog.
        if(!dialogFileDownloadNoCount.isShowing()){
            dialogFileDownloadNoCount.show();
        }
    }

    /**
     * 看广告成功之后，增加下载次数
     */
    private void increaseDownloadCount(){
        HttpUtil.getInstance().increaseDownloadCount(new ResultCallback<Void>() {
            @Override
            protected void onSuccess(ResultEntity<Void> respond) {
                dismissProgress();
                checkDownloadNum();
            }

            @Override
            protected void onFailure(String message, int errorCode) {
                super.onFailure(message, errorCode);
                dismissProgress();
            }
        });
    }

    private void downloadApp(){
        // Only success is handled here. The screen stays put when btnEvent returns false, which
        // happens for a null bean, an empty URL or no network. Otherwise it opens MyGameActivity
        // and finishes.
        HttpUtil.getInstance().downloadTransfeApp(bean.id, new ResultCallback<UploadFile>() {
            @Override
            public void onSuccess(ResultEntity<UploadFile> respond) {
                dismissProgress();
                String url = respond.getData().getUrl();
                if (!btnEvent(bean,url)){
                    return;
                }
                startActivity(new Intent(getActivity(),MyGameActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Fills the views from bean, then starts two independent requests whose responses can
        // arrive in either order; each sets downloadEnable on its own.
        Glide.with(this).load(bean.icon).into(ivIcon);
        tvName.setText(bean.name);
        tvSize.setText(UnitUtil.zao(bean.size));
        tvTime.setText(bean.createtime);
        tvJf.setText(bean.integral+"积分");//积分
        checkDownloadNum();
        getUserHome();
    }

    /**
     * 检测下载次数
     */
    private void checkDownloadNum(){
        HttpUtil.getInstance().transfeFileDownloadCount(new ResultCallback<TransfeDownloadConfigBean>() {
            @Override
            protected void onSuccess(ResultEntity<TransfeDownloadConfigBean> respond) {
                dismissProgress();
                // Example: sy = 3 and day_count = 5 shows "3/5", sets downloadEnable to true and
                // sets enableNum to 3. With sy = 0 it shows "0/5", sets downloadEnable to false
                // and sets enableNum to 0, which lets downloadNoCount open its dialog.
                tvDlCount.setText(String.format("%s/%s",respond.getData().sy,respond.getData().day_count));
                downloadEnable = (respond.getData().sy>0);//true为会员、或者有下载次数的普通用户
                enableNum = respond.getData().sy;
            }

            @Override
            protected void onFailure(String message, int errorCode) {
                super.onFailure(message, errorCode);
                dismissProgress();
            }
        });
    }

    /**
     * 获取个人中心的用户身份信息
     */
    private void getUserHome(){
        String uid = UserMgr.getInstance().getUid();
        // The same uid is passed for both parameters. Only an is_member value of "1" changes
        // anything: it hides the counter and enables downloading. Non-members and failed calls
        // leave the state as checkDownloadNum set it.
        HttpUtil.getInstance().getUserHome(uid, uid, new ResultCallback<UserHome>() {
            @Override
            public void onSuccess(ResultEntity<UserHome> respond) {
                User user = respond.getData().getUser();
                if(user != null && TextUtils.equals(user.getIs_member(),"1")){
                    tv_dl_count_hint.setVisibility(View.INVISIBLE);
                    tvDlCount.setVisibility(View.INVISIBLE);
                    downloadEnable = true;
                }
            }
        });
    }

    private boolean btnEvent(TransfeList bean, String url) {
        if (bean==null||TextUtils.isEmpty(url)){
            return false;
        }
        // A URL already known to AppModel counts as success without starting a second download, so
        // the caller still moves on to MyGameActivity.
        AppEntity entity = mAppModel.getAppEntityByDownloadUrl(url);// check have been download
        if(entity != null){
            return true;
        }else {
            entity = new AppEntity(bean, url);
            NetUtil.NET_TYPE type = NetUtil.getNetType(getApplicationContext());
            // Network types not listed here also start the download and return true, so the caller
            // leaves the screen once the download has started.
            switch (type){
                case TYPE_NONE:{
                    //无网络请检查网络设置
                    ToastUtil.show("当前无网络，请检查网络设置");
                    return false;
                }
                case TYPE_WIFI:
                case TYPE_4G:
                case TYPE_ETHERNET:{
                    mAppModel.startDownload(entity);
                    return true;
                }
            }
            mAppModel.startDownload(entity);
            return true;
        }
    }

    private void startAD(){
        // A new ad object is created for every attempt; it is shown from onADLoad, and failures
        // arrive in onError.
        mRewardVideoAD = getRewardVideoAD();
        mRewardVideoAD.loadAD();
    }

    protected RewardVideoAD getRewardVideoAD(){
        // The activity is the listener, so loading, reward and error callbacks all land in this
        // class; server-side verification options and load params are attached before the caller
        // loads the ad.
        RewardVideoAD rewardVideoAD = new RewardVideoAD(this, "YOUR_REWARD_VIDEO_POS_ID", this, false);
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setCustomData("APP's custom data")
                .setUserId("APP's user id for server verify")
                .build();
        rewardVideoAD.setServerSideVerificationOptions(options);   //设置激励视频服务端验证回调
        rewardVideoAD.setLoadAdParams(DemoUtil.getLoadAdParams("reward_video"));
        return rewardVideoAD;
    }

    @Override
    public void onADLoad() {
        // Reports the bidding result and shows the video as soon as it has loaded.
        reportBiddingResult(mRewardVideoAD);
        mRewardVideoAD.showAD();
    }

    /**
     * DemoUtil picks loss, win or no report; the fixed values shown are sent as they stand.
     */
    private void reportBiddingResult(RewardVideoAD rewardVideoAD) {
        if (DemoUtil.isReportBiddingLoss() == DemoUtil.REPORT_BIDDING_LOSS) {
            rewardVideoAD.sendLossNotification(100, 1, "WinAdnID");
        } else if (DemoUtil.isReportBiddingLoss() == DemoUtil.REPORT_BIDDING_WIN) {
            rewardVideoAD.sendWinNotification(200);
        }
        if (DemoUtil.isNeedSetBidECPM()) {
            rewardVideoAD.setBidECPM(300);
        }
    }

    @Override
    public void onVideoCached() {
        Log.i(TAG, "onVideoCached");
    }

    @Override
    public void onADShow() {
        Log.i(TAG, "onADShow");
    }

    @Override
    public void onADExpose() {
        Log.i(TAG, "onADExpose");
    }

    @Override
    public void onReward(Map<String, Object> map) {
        // The reward is the only path to more downloads: it toasts, asks the server to add a
        // download, and the reload that follows updates the counter.
        Log.i(TAG, "onReward " + map.get("transId"));
        Toast.makeText(getApplicationContext(),"恭喜，您已经完成看广告增加下载次数啦~",Toast.LENGTH_LONG).show();
        increaseDownloadCount();
    }

    @Override
    public void onADClick() {
        Log.i(TAG, "onADClick");
    }

    @Override
    public void onVideoComplete() {
        Log.i(TAG, "onVideoComplete");
    }

    @Override
    public void onADClose() {
        Log.i(TAG, "onADClose");
    }

    @Override
    public void onError(AdError adError) {
        // Shows and logs the error only; the download count and the dialog state stay unchanged.
        String message = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        Log.i(TAG, "onError, adError=" + message);
    }

}
