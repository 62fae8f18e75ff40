/*
 * Base class for tests that run the app against a local ServerStandIn. Before each test it starts
 * a fresh server and points ServerConfig.BASE_URL at it, then resets state that lives for the
 * whole process: the session, the default EventBus and the ButterKnife click debounce. The helpers
 * sign in through the real login screen, pump the main looper until a condition holds, and collect
 * the texts shown on screen.
 */
package com.evdanex.qiyou;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdanex.qiyou.config.ServerConfig;
import com.evdanex.qiyou.ui.LoginActivity;
import com.evdanex.qiyou.util.UserMgr;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;

import stub.server.ServerStandIn;

/** Starts the back-end stand-in, fresh from its seed for every test, and points the app at it. */
public abstract class StandInTest {
    protected static ServerStandIn server;

    @Before
    public void startServer() throws IOException {
        // The server is static, so the previous test's instance is stopped before a new one
        // starts.
        if (server != null) {
            server.stop();
        }
        server = ServerStandIn.start(0);
        // Set before any screen is built, so every request made during the test goes to this
        // server.
        ServerConfig.BASE_URL = server.baseUrl();
    }

    /**
     * Process-wide state outlives a test: every test starts signed out, with an event bus that holds
     * no screen of an earlier test, and with ButterKnife's click debounce open again (its re-enable
     * runnable dies with the earlier test's looper queue).
     */
    @Before
    public void resetProcessState() throws Exception {
        signOut();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Nulling the default instance makes EventBus.getDefault build a new bus that holds no
        // subscriber from an earlier test.
        bus.set(null, null);
        // The UserMgr singleton registered itself only on the old bus and is not rebuilt, so it
        // must be registered again to keep receiving User posts.
        EventBus.getDefault().register(UserMgr.getInstance());
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // Clicks are allowed again even if an earlier test left the debounce closed.
        debounce.set(null, true);
        // a device's free space, which the download library checks before it writes
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
    }

    protected static void signOut() {
        // setUid(null) also clears the cached user and grade, but not the member flag, which is
        // cleared next.
        UserMgr.getInstance().setUid(null);
        UserMgr.getInstance().setIs_member(null);
    }

    /** Signs in through the login screen by phone and password, as a user does. */
    protected static void login(String phone, String pwd) {
        // Signing out first ensures that the wait below is met by this login and not by an earlier
        // session.
        signOut();
        // setup drives the activity through create, start and resume, so its views exist and are
        // ready for input.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((android.widget.RadioButton) activity.findViewById(R.id.rb_mail)).setChecked(true);
        ((TextView) activity.findViewById(R.id.et_input)).setText(phone);
        ((TextView) activity.findViewById(R.id.et_input_pwd)).setText(pwd);
        // The login result is applied asynchronously, so the session is checked by polling instead
        // of right after the click.
        activity.findViewById(R.id.btn_login).performClick();
        waitFor("login", () -> UserMgr.getInstance().isLogin());
    }

    /** The seeded user 10001. */
    protected static void login() {
        // This phone number and password belong to the seeded user whose uid is 10001.
        login("13800000001", "123456");
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Running the posted main-thread tasks lets callbacks from other threads take effect
            // before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // fail throws, which ends the loop after about 10 seconds without the condition.
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Every shown text under the view, one per line. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // Views that are INVISIBLE or GONE are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Texts are appended depth-first in child order, and empty texts add no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), sb);
        }
    }
}
