/*
 * Runs the mini game center and, for a logged-in user who has not yet finished today's play task,
 * counts down a play time set by the server and then reports the task as done. onCreate first asks
 * the server for the time and syncs the user into the game SDK. It then builds a Handler and a
 * task that share message code 17. When the delay runs out, the task posts that message, and the
 * handler reports completion and closes the floating countdown view. The saved completion time
 * stops the countdown from starting again the same day, and leaving early through onDestroy drops
 * the pending delay, so nothing is reported.
 */
package com.evdanex.qiyou.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.vallavan.lib.minigame.GameCenterActivity;
import com.galrenex.leto.game.base.MgcAccountManager;
import com.galrenex.leto.game.base.bean.LoginResultBean;
import com.galrenex.leto.game.base.listener.SyncUserInfoListener;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.FloatingWindowHelper;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.VoiceFloatingView;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MiniGameActivity extends GameCenterActivity {

    /**
     * Preferences file and key that hold the last time, in epoch milliseconds, that the server
     * accepted the daily play task.
     */
    public static final String GLOBAL_SETTING = "gb_play";
    public static final String KEY_LAST = "last_time";
    private VoiceFloatingView mVoiceFloatingView;
    private Handler mHandler;
    /**
     * Play time in seconds; it stays Integer.MAX_VALUE until the server's value arrives.
     */
    private int mConfigTimeInSec = Integer.MAX_VALUE;
    private final Timer mTimer = new Timer();
    private TimerTask mTimeTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getConfigTimeInSec();
        setLoginUser();
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Must match the what value set in mTimeTask.run.
                if (msg.what == 17) {
                    flagFinishTask();
                    if (mVoiceFloatingView != null) {
                        mVoiceFloatingView.dismiss();
                    }
                }
            }
        };
        // Posted straight to mHandler with postDelayed, so run executes on the handler's thread
        // once the configured delay ends and sends message 17 back to handleMessage.
        mTimeTask = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = 17;
                mHandler.sendMessage(message);
            }
        };
    }

    /**
     * Does nothing when logged out. On success it stores the current time under KEY_LAST, which
     * getConfigTimeInSec compares with today's date.
     */
    private void flagFinishTask() {
        if (!UserMgr.getInstance().isLogin()) {
            return;
        }
        HttpUtil.getInstance().flagFinishPlayTime(UserMgr.getInstance().getUid(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(ResultEntity<Void> resultEntity) {
                getSharedPreferences(GLOBAL_SETTING, MODE_PRIVATE).edit().putLong(KEY_LAST, System.currentTimeMillis()).apply();
                ToastUtil.show("你已完成每日小游戏任务");
            }
        });
    }

    private void setLoginUser() {
        if (!UserMgr.getInstance().isLogin()) {
            return;
        }
        MgcAccountManager.syncAccount(this, UserMgr.getInstance().getUid(), null, true, new SyncUserInfoListener() {
            @Override
            public void onSuccess(LoginResultBean loginResultBean) {
                Log.i("MINI_GAME", "同步成功");
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                Log.i("MINI_GAME", "同步失败:" + errMsg);
            }
        });
    }

    private void getConfigTimeInSec() {
        if (!UserMgr.getInstance().isLogin()) {
            return;
        }
        // A stored value of 0 means no completion has been recorded yet.
        long lastTime = getSharedPreferences(GLOBAL_SETTING, MODE_PRIVATE).getLong(KEY_LAST, 0);
        if (lastTime != 0) {
            // Compares calendar days in the default time zone. A completion stored earlier today
            // formats to the same yyyy-MM-dd string as now, so no countdown starts.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String today = simpleDateFormat.format(new Date(lastTime));
            String current = simpleDateFormat.format(new Date());
            if (today.equals(current)) {
                return;
            }
        }

        HttpUtil.getInstance().getConfigPlayTime(new ResultCallback<Map<String, String>>() {
            @Override
            public void onSuccess(ResultEntity<Map<String, String>> entity) {
                // The response can arrive after the activity is gone, and onDestroy has then
                // already cleared the handler, so a task posted now would survive it.
                if (isDestroyed()) return;
                // parseInt needs day_game_time to be a decimal integer string giving seconds.
                mConfigTimeInSec = Integer.parseInt(entity.getData().get("day_game_time"));
                // Multiplying by 1000L works in long arithmetic, so large values cannot overflow
                // int; for example, 600 seconds becomes a 600000 ms delay.
                mHandler.postDelayed(mTimeTask, mConfigTimeInSec * 1000L);
                // The countdown view gets the same number of seconds and is shown only when
                // overlay drawing is allowed; the delayed task runs either way.
                if (FloatingWindowHelper.canDrawOverlays(getApplicationContext(), true)) {
                    mVoiceFloatingView = new VoiceFloatingView(getApplicationContext(), mConfigTimeInSec);
                    mVoiceFloatingView.show();
                }
            }

            @Override
            protected void onFailure(String errMsg, int requestCode) {
                super.onFailure(errMsg, requestCode);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (mVoiceFloatingView != null) {
            mVoiceFloatingView.dismiss();
        }
        // Removes the pending delayed task and any queued message 17, so a user who leaves before
        // the time is up is never reported as finished.
        mHandler.removeCallbacksAndMessages(null);
        mTimeTask.cancel();
        mTimer.cancel();
        super.onDestroy();
    }
}
