/*
 * Shared steps for the account tests. Each helper drives a screen the way a user would and hands
 * back the next screen or leaves a signed-in UserMgr. Every tap goes through click, which first
 * drains the main looper, so whatever the previous step posted is settled before the next tap.
 * Robolectric only records started activities and does not launch them, so a screen reached by a
 * tap is built from the intent its opener recorded. The helpers use the inherited server and
 * waitFor. restartSession clears the UserMgr singleton so that the next getInstance builds it
 * again.
 */
package com.evdanex.qiyou.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.StandInTest;
import com.evdanex.qiyou.ui.LoginActivity;
import com.evdanex.qiyou.ui.SettingActivity;
import com.evdanex.qiyou.ui.main.MainActivity;
import com.evdanex.qiyou.util.UserMgr;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Helpers for this folder's tests. */
abstract class AccountBase extends StandInTest {

    /** A tap, after the looper has run what the last tap posted (as between two real taps). */
    static void click(View view) {
        // idle() runs every task already due on the main looper. Without it, a tap could act on a
        // view state that the previous tap has not produced yet.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** MainActivity opened on the "我的" tab, as the day/night switch opens it. */
    static MainActivity userTab() {
        // Only the "toUser" extra is set here and nobody is signed in by this helper. Tests that
        // need a user call login or codeLogin first.
        Intent intent = new Intent().putExtra("toUser", true);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Signs in (or up) by phone and the code the stand-in issued, through LoginActivity. */
    static LoginActivity codeLogin(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_input)).setText(phone);
        click(login.findViewById(R.id.send_code));
        // The toast is the only sign that the send request was answered. Reading the code before
        // it appears would ask server.codeFor for a code that has not been issued yet.
        waitFor("code sent", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) login.findViewById(R.id.et_code)).setText(server.codeFor(phone));
        click(login.findViewById(R.id.btn_login));
        // The login request answers asynchronously, so the session flag is polled instead of being
        // checked right after the tap.
        waitFor("code login", () -> UserMgr.getInstance().isLogin());
        return login;
    }

    /** Opens the settings screen from the "me" tab's setting icon, once the tab has the user. */
    static SettingActivity openSettings() {
        MainActivity main = userTab();
        // The settings icon is tapped only once UserMgr holds a user. The caller must already be
        // signed in, or this wait times out.
        waitFor("user home", () -> UserMgr.getInstance().getUser() != null);
        click(main.findViewById(R.id.iv_setting));
        // getNextStartedActivity removes the recorded intent from the queue and returns null when
        // nothing was started.
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SettingActivity.class, next).setup().get();
    }

    /** Opens the screen the activity started last, which must be cls. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // The intent is taken off the queue, so each started activity can be claimed only once.
        // When nothing was started the intent is null and the assert below throws a
        // NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException when the id is not a TextView, and NullPointerException when
        // the id is not found in the activity.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first view of the type under root. */
    static <T extends View> T find(View root, Class<T> cls) {
        // Depth-first and pre-order: root itself is tested before its children, and the children
        // are tested in index order. The first match wins, so a ViewPager nested inside another
        // ViewPager is never returned.
        if (cls.isInstance(root)) return cls.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        // Returns null when nothing in the tree matches. Callers dereference the result directly,
        // so a missing view surfaces as a NullPointerException.
        return null;
    }

    /** A new process: UserMgr is built again and reads the uid back from preferences. */
    static void restartSession() throws Exception {
        // Reads the private static field named "instance" by reflection, so renaming that field
        // makes this throw NoSuchFieldException. Setting it to null leaves the next getInstance
        // with only persisted state to rebuild from.
        Field instance = UserMgr.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
