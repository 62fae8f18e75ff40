/*
 * Covers the sign-in paths other than password login: the code-login fallback from the "我的" tab,
 * the toast each login branch shows, binding a phone to a third-party openid, resetting a
 * password, and a session that outlives a rebuilt UserMgr. Each test drives screens through the
 * shared helpers and waits on toasts or UserMgr state, because every request answers
 * asynchronously. Some tests also ask the server directly through HttpUtil to confirm its side.
 * The server's member flag is shared state, so sessionAndMemberFlag restores it in a finally
 * block.
 */
package com.evdanex.qiyou.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.entity.QQUser;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.BindPhoneActivity;
import com.evdanex.qiyou.ui.DetailPointActivity;
import com.evdanex.qiyou.ui.ForgetPwdActivity;
import com.evdanex.qiyou.ui.LoginActivity;
import com.evdanex.qiyou.ui.main.MainActivity;
import com.evdanex.qiyou.util.UserMgr;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J2: the login screens beyond the password login of LoginTest, and the session rules. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AccountBase {

    /** The "me" tab's login area falls back to LoginActivity; a new phone signs up by code there. */
    @Test
    public void oneKeyFallsBackToCodeLogin() {
        MainActivity main = userTab();
        // login_off starts LoginActivity. The activity that next() builds is not kept, because
        // codeLogin opens its own; this step only checks which screen the tap started.
        click(main.findViewById(R.id.login_off));
        next(main, LoginActivity.class);
        LoginActivity login = codeLogin("13900000010");
        // A successful code login finishes the login screen.
        assertTrue(login.isFinishing());
        // "10001" is the uid of the fixed account that login() signs into, as sessionAndMemberFlag
        // shows. A different uid means the unused number created a new account.
        assertFalse("10001".equals(UserMgr.getInstance().getUid()));

        // the new account's header is whole and a post opens
        MainActivity me = userTab();
        // A new account has zero posts. Waiting on this counter also makes sure the header has
        // loaded before age and sex are read.
        waitFor("counters", () -> "0".equals(text(me, R.id.tv_point)));
        assertEquals("0", text(me, R.id.user_age));
        assertEquals("♂", text(me, R.id.user_sex));
        // Opening a post straight from the new account's screen checks that a fresh session can
        // load post content.
        DetailPointActivity.startActivityQuick(me, "1", "1", "1");
        DetailPointActivity post = next(me, DetailPointActivity.class);
        waitFor("post", () -> texts(post.getWindow().getDecorView()).contains("星际远航通关心得"));
    }

    /** The code's own messages: an empty phone field, a short password, a wrong password. */
    @Test
    public void loginBranchesShowTheirMessages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.send_code));
        // With no phone entered, both buttons stop before any request is sent, so the toast is
        // already set and can be read without waiting.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        ((RadioButton) login.findViewById(R.id.rb_mail)).setChecked(true);
        ((TextView) login.findViewById(R.id.et_input)).setText("13800000001");
        ((TextView) login.findViewById(R.id.et_input_pwd)).setText("123");
        click(login.findViewById(R.id.btn_login));
        // "123" has three characters, fewer than the six the message asks for, so the check fails
        // locally without a request.
        assertEquals("密码至少6位", ShadowToast.getTextOfLatestToast());
        ((TextView) login.findViewById(R.id.et_input_pwd)).setText("999999");
        click(login.findViewById(R.id.btn_login));
        // "999999" passes the length check, so a request goes out. The server's rejection arrives
        // later, which is why this step waits.
        waitFor("answer", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected password leaves no session and keeps the login screen open.
        assertFalse(UserMgr.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }

    /** A QQ account with no phone binds one; the stand-in then knows the openid. */
    @Test
    public void bindPhoneAfterThirdPartyCheck() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Only the openid is set, and Gson leaves every other field at its default.
        QQUser qq = new Gson().fromJson("{\"openid\":\"qq-open-77\"}", QQUser.class);
        AtomicReference<User> checked = new AtomicReference<>();
        // Makes the same check the login screen would make, called directly. The callback stores
        // the returned User so the test can read getIsRegister.
        HttpUtil.getInstance().otherLoginCheck("1", qq.getOpenid(), null, null, callback(checked));
        waitFor("check", () -> checked.get() != null);
        // 0 means no account holds this openid yet, which is the case that leads to binding a
        // phone.
        assertEquals(0, checked.get().getIsRegister());
        BindPhoneActivity.startActivityQuick(login, qq);

        BindPhoneActivity bind = next(login, BindPhoneActivity.class);
        ((TextView) bind.findViewById(R.id.et_input)).setText("13900000011");
        click(bind.findViewById(R.id.send_code));
        waitFor("code sent", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) bind.findViewById(R.id.et_code)).setText(server.codeFor("13900000011"));
        click(bind.findViewById(R.id.btn_login));
        waitFor("bound", () -> UserMgr.getInstance().isLogin());
        assertTrue(bind.isFinishing());
        // Binding finishes both the bind screen and the login screen that started it. The login
        // screen closes later, so it is polled.
        waitFor("login screen closed", login::isFinishing);

        // Clearing the reference lets the wait below tell the new answer apart from the earlier
        // one.
        checked.set(null);
        HttpUtil.getInstance().otherLoginCheck("1", qq.getOpenid(), null, null, callback(checked));
        waitFor("check again", () -> checked.get() != null);
        // After binding, the check reports the openid as registered and returns the uid of the
        // session just created.
        assertEquals(1, checked.get().getIsRegister());
        assertEquals(UserMgr.getInstance().getUid(), checked.get().getUid());
    }

    /** Forgot password from the login screen: the new password then logs in. */
    @Test
    public void forgotPasswordSetsANewOne() {
        codeLogin("13900000012");
        String uid = UserMgr.getInstance().getUid();
        // Setting the uid to null drops the local session while the account stays on the server.
        UserMgr.getInstance().setUid(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.forget_pwd));
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        ((TextView) forget.findViewById(R.id.et_input)).setText("13900000012");
        // Without the reset, the "发送成功" toast left over from codeLogin would satisfy the wait
        // below at once.
        ShadowToast.reset();
        click(forget.findViewById(R.id.send_code));
        waitFor("code sent", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) forget.findViewById(R.id.et_code)).setText(server.codeFor("13900000012"));
        ((TextView) forget.findViewById(R.id.et_input_pwd)).setText("246810");
        click(forget.findViewById(R.id.btn_login));
        waitFor("reset", forget::isFinishing);
        // Signing in with the new password must land on the same uid recorded before the reset.
        login("13900000012", "246810");
        assertEquals(uid, UserMgr.getInstance().getUid());
    }

    /** After login the "me" tab shows the user; the session survives a restart, and the member flag follows the stand-in. */
    @Test
    public void sessionAndMemberFlag() throws Exception {
        // login() with no arguments signs into the fixed account whose uid is "10001" and whose
        // name is "小游".
        login();
        MainActivity main = userTab();
        TextView name = main.findViewById(R.id.user_name);
        waitFor("user shown", () -> "小游".equals(name.getText().toString()));
        assertFalse(UserMgr.getInstance().isMember());

        // The uid is still "10001" after the singleton is dropped, so it was read back from
        // persisted storage and not from the old instance.
        restartSession();
        assertEquals("10001", UserMgr.getInstance().getUid());
        // The server's flag is shared across tests, so the finally block below turns it back off
        // even when an assertion fails.
        server.setMember("10001", true);
        try {
            MainActivity again = userTab();
            // The rebuilt UserMgr only sees the new flag after the tab reloads the user, so the
            // flag is polled.
            waitFor("member", () -> UserMgr.getInstance().isMember());
            assertEquals("小游", ((TextView) again.findViewById(R.id.user_name)).getText().toString());
        } finally {
            server.setMember("10001", false);
        }
    }

    /**
     * Only onSuccess is overridden. A failed request leaves the reference null, and the waiting
     * test then times out.
     */
    private static ResultCallback<User> callback(AtomicReference<User> into) {
        return new ResultCallback<User>() {
            @Override
            protected void onSuccess(ResultEntity<User> result) {
                into.set(result.getData());
            }
        };
    }
}
