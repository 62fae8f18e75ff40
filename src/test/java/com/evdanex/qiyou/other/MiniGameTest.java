/*
 * Tests the mini-game entry on the home tab, which needs overlay permission, and the daily
 * play-time task. That task shows a countdown overlay and is marked done only once per day. The
 * countdown is looked up among views added to the app's WindowManager through its Robolectric
 * shadow, and time passes by idling the main looper. Points are read back through HttpUtil after
 * each run. A stored completion time under KEY_LAST keeps a second run on the same day from
 * counting again.
 */
package com.evdanex.qiyou.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.entity.UserIntegral;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.MiniGameActivity;
import com.evdanex.qiyou.ui.main.MainActivity;
import com.evdanex.qiyou.util.UserMgr;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** J30: the mini-game center from the home tab and the daily play-time task. */
@RunWith(RobolectricTestRunner.class)
public class MiniGameTest extends OtherBase {

    private static List<View> overlays() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // The shadow window manager keeps every view added through it, so overlays drawn outside
        // the activity window can be inspected.
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    /**
     * Returns the overlay TextView whose text starts with the countdown prefix, or null when none
     * is shown; the tests use null to prove the task is not counting.
     */
    private static TextView countdown() {
        for (View v : overlays()) {
            if (v instanceof TextView && ((TextView) v).getText().toString().startsWith("任务倒计时")) return (TextView) v;
        }
        return null;
    }

    /** The points the stand-in holds for the signed-in user, on a fresh read. */
    private static String integral() {
        // Only onSuccess sets the value, so a failed request leaves it null and the wait below
        // never sees a result.
        AtomicReference<String> read = new AtomicReference<>();
        HttpUtil.getInstance().getUserIntegral(UserMgr.getInstance().getUid(), new ResultCallback<UserIntegral>() {
            @Override
            public void onSuccess(ResultEntity<UserIntegral> entity) {
                read.set(entity.getData().getIntegral());
            }
        });
        waitFor("points", () -> read.get() != null);
        return read.get();
    }

    @Test
    public void playTimeCountsDownAndMarksTheDailyTaskOnce() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With overlay permission denied, the tap must show an asking dialog instead of starting
        // the game.
        ShadowSettings.setCanDrawOverlays(false);
        click(main.findViewById(R.id.tv_mini_game));
        assertNull(shadowOf(main).getNextStartedActivity());
        View ask = ShadowDialog.getLatestDialog().findViewById(R.id.tv_tishi);
        assertEquals("小游戏需要开启悬浮窗功能", ((TextView) ask).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit).performClick();
        // Confirming the dialog sends the user to the system overlay-permission screen.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(main).getNextStartedActivity().getAction());

        // the user grants the permission on the system screen
        ShadowSettings.setCanDrawOverlays(true);
        click(main.findViewById(R.id.tv_mini_game));
        // Robolectric does not launch started intents, so the game activity is built from the
        // intent MainActivity started.
        ActivityController<MiniGameActivity> game = Robolectric.buildActivity(MiniGameActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        waitFor("countdown", () -> countdown() != null);
        // Ten seconds in, the text reads 590, which fits a 600-second countdown ticking once per
        // second (600 - 10 = 590).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("任务倒计时：590秒", countdown().getText().toString());
        // 591 more seconds brings the total to 601, past the end of the countdown, so the task
        // completes and the overlay is removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(591));
        waitFor("task done", () -> "你已完成每日小游戏任务".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(countdown());
        assertTrue(game.get().getSharedPreferences(MiniGameActivity.GLOBAL_SETTING, Context.MODE_PRIVATE)
                .getLong(MiniGameActivity.KEY_LAST, 0) > 0);
        // The points are read fresh from the server call, not from cached user state.
        assertEquals("210", integral());
        // The first game is torn down before the second run, so its timer or overlay cannot leak
        // into the checks that follow.
        game.pause().stop().destroy();

        // a second run the same day asks nothing and counts nothing
        ShadowToast.reset();
        click(main.findViewById(R.id.tv_mini_game));
        ActivityController<MiniGameActivity> again = Robolectric.buildActivity(MiniGameActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        // 700 seconds is longer than the whole countdown, so any counting would have shown an
        // overlay or a toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(700));
        assertNull(countdown());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("210", integral());
        again.pause().stop().destroy();
    }

    @Test
    public void signedOutPlayCountsNothing() {
        // Permission is granted, so the only thing that stops the task here is that no user has
        // signed in.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_mini_game));
        MiniGameActivity game = next(main, MiniGameActivity.class);
        assertTrue(texts(game.getWindow().getDecorView()).contains("小游戏"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(700));
        assertNull(countdown());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
