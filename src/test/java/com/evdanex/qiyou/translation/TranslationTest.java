package com.evdanex.qiyou.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.StandInTest;
import com.evdanex.qiyou.room.AppDataBase;
import com.evdanex.qiyou.room.entity.TranslateRecord;
import com.evdanex.qiyou.ui.main.MainActivity;
import com.evdanex.qiyou.ui.translation.fragment.OfficialFragment;
import com.evdanex.qiyou.util.AppConfig;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import cn.x0.r.ScreenService;

/** J28: the floating screen translation from the translation tab. */
@RunWith(RobolectricTestRunner.class)
public class TranslationTest extends StandInTest {

    /** The screen the capture service hands over: {whole screen, chosen area}, as ScreenService does. */
    static class Screen extends ScreenService {
        Bitmap shot;

        @Override
        public Bitmap[] getBitmap(int left, int top, int width, int height) {
            return new Bitmap[]{shot, Bitmap.createBitmap(shot, left, top, width, height)};
        }
    }

    private MainActivity main;
    private Screen screen;

    private View translationTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_translation).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main.findViewById(R.id.view_pager);
    }

    /** The system's answers: overlay allowed, the capture service bound. */
    private void grantOverlayAndBindCapture() {
        Context app = RuntimeEnvironment.getApplication();
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(24, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        screen = new Screen();
        screen.shot = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        screen.shot.eraseColor(Color.BLUE);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(main, ScreenService.class), new ComponentName(main, ScreenService.class), screen.new RecordBinder());
    }

    private List<View> overlays() {
        ShadowWindowManagerImpl wm = Shadow.extract(main.getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews();
    }

    private View overlay(int id) {
        for (View v : overlays()) {
            if (v.getId() == id || v.findViewById(id) != null) return v;
        }
        return null;
    }

    @Test
    public void officialTranslationOfAChosenArea() {
        login();
        View pager = translationTab();
        waitFor("count", () -> texts(pager).contains("今日剩余次数10次"));
        waitFor("sdk keys", () -> OfficialFragment.key_tencent != null && OfficialFragment.baidu_sk_img != null);
        grantOverlayAndBindCapture();

        View official = pager.findViewById(R.id.tv_open);
        official.performClick();
        Dialog mode = ShadowDialog.getLatestDialog();
        ((android.widget.CompoundButton) mode.findViewById(R.id.sb_window_trans)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit).performClick();
        mode.findViewById(R.id.btn_commit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent consent = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(consent, Activity.RESULT_OK, new Intent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("关闭游戏翻译", ((TextView) official).getText().toString());

        overlay(R.id.ll_btn).performClick();
        View move = overlay(R.id.moveview).findViewById(R.id.moveview);
        long t = SystemClock.uptimeMillis();
        move.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 20, 0));
        move.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 110, 80, 0));

        View trans = overlay(R.id.tv_trans_1);
        TextView result = trans.findViewById(R.id.tv_trans_1);
        waitFor("translation", () -> !result.getText().toString().startsWith("翻译中"));
        System.out.println("== " + texts(trans));
        waitFor("count down", () -> texts(pager).contains("今日剩余次数9次"));
    }
}
