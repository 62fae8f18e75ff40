/*
 * Runs the file-transfer home screen: it may show an interstitial ad, opens the other transfer
 * screens, and looks up a pickup code entered by the user. initData asks needShowAD, which allows
 * at most one ad per calendar day for non-members, and startAD then loads the ad. The result
 * arrives in the listener methods, where onADReceive reports bidding and shows the ad. The
 * download button opens a dialog whose code and paste text go to checkCode. checkCode routes to
 * one of two screens by the server's result type. mIsRunning, set by onResume and onPause, keeps
 * failure dialogs from appearing while the screen is in the background.
 */
package com.evdanex.qiyou.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.pass.util.DateUtils;
import com.pass.util.SharedPreferencesUtil;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.TransfeList;
import com.evdanex.qiyou.fragment.UploadStyleFragment;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.translation.util.DemoUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.DialogFileErr;
import com.evdanex.qiyou.widget.DialogFileManageGet;

import java.util.Date;
import java.util.Locale;

public class FileManageActivity extends BaseCompatActivity implements UnifiedInterstitialADListener {
    private static final String TAG = FileManageActivity.class.getSimpleName();
    private UnifiedInterstitialAD iad;
    /**
     * Starts true and is flipped by onResume and onPause; the failure branch of checkCode reads it
     * before showing a dialog.
     */
    private boolean mIsRunning =true;
    @Override
    protected int getRes() {
        return R.layout.activity_file_manage;
    }

    @Override
    protected int getStatusColorRes() {
        return R.color.file_back;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsRunning =true;
    }

    @Override
    protected void onPause() {
        mIsRunning =false;
        super.onPause();
    }

    @Override
    protected void initData() {
        // Ad loading is asynchronous: the outcome comes back through onADReceive or onNoAD, never
        // as a return value here.
        if (needShowAD()){
            startAD();
        }
    }


    private void startAD() {
        // getIAD releases any earlier ad before creating a new one, so iad always holds at most
        // one live instance.
        iad = getIAD();
        //失败回调在onNoAD中
        iad.loadAD();
    }

    /**
     * 是否需要显示广告
     * @return true显示 false不显示
     */
    private boolean needShowAD(){
        //会员 不显示广告
        if(UserMgr.getInstance().isMember()){
            return false;
        }
        // The date is saved before the ad loads, so a failed load still uses up the day. Example:
        // nothing stored, so today's date is written and the method returns true. A second call
        // the same day finds isToday true and returns false. A call on the next day overwrites the
        // date and returns true. Members return before any read or write.
        String date = SharedPreferencesUtil.getString(this, "intersect_ad_show_date", "");
        //本地尚未保存过广告的日期 说明从来没显示过广告
        if(TextUtils.isEmpty(date)){
            SharedPreferencesUtil.putString(this,"intersect_ad_show_date",DateUtils.getSimpleDateStr(new Date()));
            return true;
        }
        //显示过广告 如果不是当天 再次显示
        if(DateUtils.isToday(date)){
            return false;
        }else {
            SharedPreferencesUtil.putString(this,"intersect_ad_show_date",DateUtils.getSimpleDateStr(new Date()));
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the ad that startAD created; iad stays null when needShowAD returned false.
        if (iad != null) {
            iad.destroy();
        }
        super.onDestroy();
    }

    private UnifiedInterstitialAD getIAD() {
        if (iad != null) {
            iad.close();
            iad.destroy();
        }
        // The activity is both context and listener, so every ad callback below runs on this
        // instance.
        iad = new UnifiedInterstitialAD(this,
                "YOUR_INTERSTITIAL_POS_ID",
                this);
        iad.setLoadAdParams(DemoUtil.getLoadAdParams("interstitial"));
        return iad;
    }


    @Override
    protected void initView() {
        findViewById(R.id.iv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FileManageActivity.this, MyGameActivity.class);
                startActivity(intent);
                // Finishing removes this screen, so Back from MyGameActivity does not return here.
                finish();
            }
        });
        findViewById(R.id.ll_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UploadStyleFragment
                        .newInstance()
                        .show(getSupportFragmentManager(),"uploadStyle");
            }
        });
        findViewById(R.id.iv_list).setOnClickListener(v -> startActivity(new Intent(this, FileManageMineActivity.class)));
        findViewById(R.id.ll_download).setOnClickListener(v -> {
            DialogFileManageGet dialog = new DialogFileManageGet(this);
            // The dialog hands back the typed code and paste text; the request starts before the
            // dialog is dismissed.
            dialog.iFileManageGet = new DialogFileManageGet.IFileManageGet() {
                @Override
                public void ok(String code, String paste) {
                    checkCode(code,paste);
                    dialog.dismiss();
                }
            };
            dialog.show();
        });

    }

    /**
     * Both callbacks call dismissProgress first. A result whose type is "1" opens
     * CloudDetailActivity. Any other type, including null, opens FileManageDownLoadListActivity.
     * Both screens receive the TransfeList as "data" and the paste text as "paste".
     */
    final void checkCode(String code, final String paste){
        HttpUtil.getInstance().transfeFileCheck(code, new ResultCallback<TransfeList>() {
            @Override
            protected void onSuccess(ResultEntity<TransfeList> respond) {
                dismissProgress();
                if ("1".equals(respond.getData().type)){
                    startActivity(new Intent(FileManageActivity.this,CloudDetailActivity.class)
                            .putExtra("data",respond.getData())
                            .putExtra("paste",paste));
                }else {
                    startActivity(new Intent(FileManageActivity.this,FileManageDownLoadListActivity.class)
                            .putExtra("data",respond.getData())
                            .putExtra("paste",paste));
                }
            }

            @Override
            protected void onFailure(String message, int errorCode) {
                super.onFailure(message, errorCode);
                dismissProgress();
                // Error codes 2, 3 and 4 get a dialog built for that code, shown only while the
                // screen is in the foreground. Every other code shows the server message as a
                // toast.
                if (errorCode==2 || errorCode==3 || errorCode==4){
                    DialogFileErr dialogFileErr = new DialogFileErr(FileManageActivity.this);
                    dialogFileErr.setData(errorCode);
                    // 界面不在前台时不显示弹窗
                    if(mIsRunning) {
                        dialogFileErr.show();
                    }
                }else {
                    ToastUtil.show(message);
                }
            }
        });
    }

    @Override
    public void onADReceive() {
        // Logs the bid price details and reports the bidding result, then shows the ad at once.
        Log.d(TAG, "onADReceive eCPMLevel = " + iad.getECPMLevel() + ", ECPM: " + iad.getECPM()
                + ", videoduration=" + iad.getVideoDuration() + ", testExtraInfo:" + iad.getExtraInfo().get("mp"));
        reportBiddingResult(iad);
        iad.show();

    }
    private void reportBiddingResult(UnifiedInterstitialAD interstitialAD) {
        // DemoUtil picks loss, win or no report; either report sends the fixed values shown, and
        // the bid price is set only when DemoUtil asks for it.
        if (DemoUtil.isReportBiddingLoss() == DemoUtil.REPORT_BIDDING_LOSS) {
            interstitialAD.sendLossNotification(100, 1, "WinAdnID");
        } else if (DemoUtil.isReportBiddingLoss() == DemoUtil.REPORT_BIDDING_WIN) {
            interstitialAD.sendWinNotification(200);
        }
        if (DemoUtil.isNeedSetBidECPM()) {
            interstitialAD.setBidECPM(300);
        }
    }

    @Override
    public void onVideoCached() {
        Log.i(TAG, "onVideoCached");
    }

    @Override
    public void onNoAD(AdError error) {
        // Only shows the error code and message; nothing retries, and the saved date still blocks
        // a new attempt until the next day.
        Toast.makeText(this, String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                error.getErrorCode(), error.getErrorMsg()), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onADOpened() {
        Log.i(TAG, "onADOpened");
    }

    @Override
    public void onADExposure() {
        Log.i(TAG, "onADExposure");
    }

    @Override
    public void onADClicked() {
        Log.i(TAG, "onADClicked");
    }

    @Override
    public void onADLeftApplication() {
        Log.i(TAG, "onADLeftApplication");
    }

    @Override
    public void onADClosed() {
        Log.i(TAG, "onADClosed");
    }

    @Override
    public void onRenderSuccess() {
        Log.i(TAG, "onRenderSuccess，建议在此回调后再调用展示方法");
    }

    @Override
    public void onRenderFail() {
        Log.i(TAG, "onRenderFail");
    }
}
