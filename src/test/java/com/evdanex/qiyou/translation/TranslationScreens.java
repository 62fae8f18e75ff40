/*
 * Drives the main screen's translation tab under Robolectric the way a user would, and plays the
 * system's part in overlay permission and screen capture. openTab builds MainActivity, switches to
 * the translation tab and returns one child page's view. After that, grantOverlayAndBindCapture
 * and then startWindow must run in that order before the floating window opens. Only then can
 * captureArea and retranslate work on its overlay views. The controller and main fields are shared
 * by these steps and reset by closeMain, which runs after each test and again at the start of
 * every openTab.
 */
package com.evdanex.qiyou.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.x0.r.ScreenService;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.StandInTest;
import com.evdanex.qiyou.ui.main.MainActivity;
import com.evdanex.qiyou.ui.main.fragments.TranslationFragment;
import com.evdanex.qiyou.ui.translation.fragment.CustomFragment;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The translation tab and its floating window, opened as the user does; the system answers overlay and capture. */
public abstract class TranslationScreens extends StandInTest {

    /** What the capture service hands over, {whole screen, chosen area}, taken from a fixed screen. */
    static class Screen extends ScreenService {
        /**
         * A fixed 300×400 screen that grantOverlayAndBindCapture fills with blue, so every capture
         * has known content.
         */
        final Bitmap shot = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);

        @Override
        public Bitmap[] getBitmap(int left, int top, int width, int height) {
            // Returns the whole shot first and the crop second; Bitmap.createBitmap throws
            // IllegalArgumentException unless the requested area lies inside the 300×400 shot.
            return new Bitmap[]{shot, Bitmap.createBitmap(shot, left, top, width, height)};
        }
    }

    /**
     * Null while no main screen is open, which lets closeMain skip teardown.
     */
    private ActivityController<MainActivity> controller;
    protected MainActivity main;

    @After
    public void closeMain() {
        if (controller != null) {
            // The window is reached through the class rather than the activity, so it is closed
            // before the activity goes to keep it from carrying into the next test.
            TranslationFragment.translationWindow.close();
            controller.pause().stop().destroy();
            // Cleared so a second call, such as openTab after the @After run, does nothing.
            controller = null;
        }
    }

    /** Pauses and resumes the main screen, whose pages fetch their counts again. */
    protected void resumeMain() {
        // Needs openTab first, because controller is null before it.
        controller.pause().resume();
    }

    static void idle() {
        // Runs queued main-looper tasks so the work posted by clicks, fragment transactions and
        // results is done before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Main screen on the translation tab; returns the view of the page of that class. */
    protected View openTab(Class<? extends Fragment> page) {
        // Each call starts from a fresh activity, so any earlier main screen and floating window
        // are torn down first.
        closeMain();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.rb_translation).performClick();
        idle();
        // Only the custom page needs the second tab; any other class is looked up on the tab that
        // shows first.
        if (page == CustomFragment.class) {
            main.findViewById(R.id.tab_2).performClick();
            idle();
        }
        // Only the translation fragment's children are searched, so a class hosted anywhere else
        // ends in the AssertionError below.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TranslationFragment) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (page.isInstance(child)) return child.getView();
                }
            }
        }
        throw new AssertionError("no page " + page);
    }

    /** Clicks the view and builds the screen it starts. */
    protected static Activity open(Activity from, View click) {
        idle();
        click.performClick();
        idle();
        // The started intent is only queued in the shadow, so the activity is built here from the
        // intent's class name, with setup() taking it through create to resume.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Remaining count as the page shows it, -1 while none arrived. */
    protected static int count(View page) {
        // Every non-digit is stripped, so a label such as "x 12 y" gives 12, and text with no
        // digits gives -1.
        String s = ((TextView) page.findViewById(R.id.tv_trans_count)).getText().toString().replaceAll("\\D", "");
        return s.isEmpty() ? -1 : Integer.parseInt(s);
    }

    /** The system's answers: overlay allowed, the capture service bound. */
    protected void grantOverlayAndBindCapture() {
        Context app = RuntimeEnvironment.getApplication();
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Marks the app op as allowed for this app's uid and package so the overlay permission
        // check passes.
        shadowOf(ops).setMode(24, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Screen screen = new Screen();
        screen.shot.eraseColor(Color.BLUE);
        // Any bindService for a ScreenService intent now connects to this screen's RecordBinder,
        // so the window captures from the fixed shot; it uses main, so it needs openTab first.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(main, ScreenService.class), new ComponentName(main, ScreenService.class), screen.new RecordBinder());
    }

    /** 开启: window mode in the mode dialog, then the user agrees to screen recording. */
    protected void startWindow(View open) {
        open.performClick();
        Dialog mode = ShadowDialog.getLatestDialog();
        CompoundButton window = mode.findViewById(R.id.sb_window_trans);
        // When window mode is off, it is switched on and the newest dialog's commit is pressed;
        // the mode dialog's commit below is pressed either way.
        if (!window.isChecked()) {
            window.setChecked(true);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit).performClick();
        }
        mode.findViewById(R.id.btn_commit).performClick();
        idle();
        // The recording consent arrives as a startActivityForResult, and answering it with
        // RESULT_OK and an empty intent stands for the user agreeing.
        Intent consent = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(consent, Activity.RESULT_OK, new Intent());
        idle();
        // The open button's label changing to its closing text shows that the window started.
        assertEquals("关闭游戏翻译", ((TextView) open).getText().toString());
    }

    protected View overlay(int id) {
        ShadowWindowManagerImpl wm = Shadow.extract(main.getSystemService(Context.WINDOW_SERVICE));
        // Only application-overlay windows are checked, so the activity's own window is skipped
        // even if it holds the id.
        for (View v : wm.getViews()) {
            int type = ((WindowManager.LayoutParams) v.getLayoutParams()).type;
            if (type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY && v.findViewById(id) != null) return v;
        }
        throw new AssertionError("no overlay with " + main.getResources().getResourceEntryName(id));
    }

    /** Taps the floating button and drags out an area; returns the result window once translated. */
    protected View captureArea() {
        // Tapping the floating button brings up the area view; the down at (10,20) and the up at
        // (110,80), with no move between, span 100 by 60 in that view's coordinates.
        overlay(R.id.ll_btn).performClick();
        View move = overlay(R.id.moveview).findViewById(R.id.moveview);
        long t = SystemClock.uptimeMillis();
        move.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 20, 0));
        move.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 110, 80, 0));
        View window = overlay(R.id.tv_trans_1);
        TextView trans = window.findViewById(R.id.tv_trans_1);
        // Finished once the result text no longer begins with the in-progress text.
        waitFor("translation", () -> !trans.getText().toString().startsWith("翻译中"));
        return window;
    }

    /** Types into the window's edit row and translates it again. */
    protected static String retranslate(View window, String text) {
        window.findViewById(R.id.btn_edit).performClick();
        ((TextView) window.findViewById(R.id.et_input)).setText(text);
        TextView trans = window.findViewById(R.id.tv_trans_1);
        // Cleared first so the wait can tell the new result from the one already shown.
        trans.setText("");
        window.findViewById(R.id.btn_trans).performClick();
        waitFor("translation of " + text, () -> trans.getText().length() > 0);
        return trans.getText().toString();
    }

    protected static void firstRow(RecyclerView list, int id, boolean longClick) {
        // Position 0 is the top child once the list is laid out.
        row(list, 0, id, longClick);
    }

    protected static void layout(RecyclerView list) {
        // A fixed 1080×1920 measure and layout makes the list bind its rows, so getChildAt has
        // children to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    protected static void row(RecyclerView list, int position, int id, boolean longClick) {
        layout(list);
        // getChildAt counts laid-out children, which match adapter positions only while the list
        // is at its top; an id of 0 means the row itself.
        View row = list.getChildAt(position);
        View target = id == 0 ? row : row.findViewById(id);
        if (longClick) target.performLongClick();
        else target.performClick();
        idle();
    }

    protected static void chooseLanguage(View label, String name) {
        label.performClick();
        // Treats the popup's content as a flat group of TextViews. Every item whose text equals
        // the name is clicked, and a name with no match clicks nothing.
        ViewGroup list = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView item = (TextView) list.getChildAt(i);
            if (item.getText().toString().equals(name)) item.performClick();
        }
        idle();
    }

}
