/*
 * Drives the settings screen and the editors it opens for a user signed in by code. It checks that
 * each change is saved, shown, and still there once the screen is rebuilt. Each editor is built by
 * hand from the intent the settings screen started, and its result code and intent are fed back
 * into settings, because Robolectric does not pass results between activities on its own. Server
 * answers are awaited through toasts and finishing flags before the next step runs.
 */
package com.evdanex.qiyou.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.ui.SetLevelActivity;
import com.evdanex.qiyou.ui.SetNameActivity;
import com.evdanex.qiyou.ui.SetPhone1Activity;
import com.evdanex.qiyou.ui.SetPhone2Activity;
import com.evdanex.qiyou.ui.SetPwdActivity;
import com.evdanex.qiyou.ui.SetSexActivity;
import com.evdanex.qiyou.ui.SettingActivity;
import com.evdanex.qiyou.util.UserMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J3: the settings screen and its editors, on users signed up for the test. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AccountBase {

    @Test
    public void nameAndSexAreStoredAndShownAgain() {
        // The asserted 用户0020 and 女 are what the settings screen shows for the account this number
        // signs into.
        codeLogin("13900000020");
        SettingActivity settings = openSettings();
        assertEquals("用户0020", text(settings, R.id.user_name));
        assertEquals("女", text(settings, R.id.user_sex));

        // The name row starts its editor for a result, so the intent is read from the for-result
        // queue below.
        click(settings.findViewById(R.id.set_name));
        ShadowActivity.IntentForResult started = shadowOf(settings).getNextStartedActivityForResult();
        SetNameActivity name = Robolectric.buildActivity(SetNameActivity.class, started.intent).setup().get();
        ((TextView) name.findViewById(R.id.et_name)).setText(" 新昵称 ");
        click(name.findViewById(R.id.commit));
        assertTrue(name.isFinishing());
        // The 更新成功 toast is awaited only after the editor's result reaches settings; the save
        // follows that result.
        shadowOf(settings).receiveResult(started.intent, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        waitFor("name saved", () -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));

        click(settings.findViewById(R.id.set_sex));
        started = shadowOf(settings).getNextStartedActivityForResult();
        SetSexActivity sex = Robolectric.buildActivity(SetSexActivity.class, started.intent).setup().get();
        // Clears the name step's toast so the wait below cannot pass on the earlier 更新成功.
        ShadowToast.reset();
        click(sex.findViewById(R.id.man));
        click(sex.findViewById(R.id.commit));
        shadowOf(settings).receiveResult(started.intent, shadowOf(sex).getResultCode(), shadowOf(sex).getResultIntent());
        waitFor("sex saved", () -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));

        click(settings.findViewById(R.id.set_exp));
        // Only the class the level row starts is checked; the level screen itself is never built.
        assertEquals(SetLevelActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // Resets the user UserMgr holds before the screen is rebuilt, so the new name and sex must
        // come back from what was stored.
        UserMgr.getInstance().onUser(null);
        SettingActivity again = openSettings();
        assertEquals("新昵称", text(again, R.id.user_name));
        assertEquals("男", text(again, R.id.user_sex));
    }

    @Test
    public void passwordPhoneAndLogOut() throws Exception {
        codeLogin("13900000021");
        // Kept to show at the end that the new phone and password still reach this same account.
        String uid = UserMgr.getInstance().getUid();
        SettingActivity settings = openSettings();

        click(settings.findViewById(R.id.set_pwd_ll));
        SetPwdActivity pwd = next(settings, SetPwdActivity.class);
        ((TextView) pwd.findViewById(R.id.et_new_pwd)).setText("abc123");
        click(pwd.findViewById(R.id.commit));
        // The editor finishes only once the new password is accepted, so finishing is the signal
        // to go on.
        waitFor("password set", pwd::isFinishing);
        // the password row's screen hands back the new password: no spinner is left up
        click(settings.findViewById(R.id.set_pwd));
        ShadowActivity.IntentForResult change = shadowOf(settings).getNextStartedActivityForResult();
        // The change screen is never built: only the result it would send is delivered, code 7
        // with the new password under the value extra.
        shadowOf(settings).receiveResult(change.intent, 7, new Intent().putExtra("value", "abc456"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(settings.findViewById(R.id.set_phone));
        SetPhone1Activity phone1 = next(settings, SetPhone1Activity.class);
        assertEquals("13900000021", text(phone1, R.id.curr_phone));
        // Reset so the 发送成功 wait below sees only this send.
        ShadowToast.reset();
        click(phone1.findViewById(R.id.get_code));
        waitFor("code sent", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) phone1.findViewById(R.id.et_input)).setText(server.codeFor("13900000021"));
        click(phone1.findViewById(R.id.btn_next));
        waitFor("checked", phone1::isFinishing);
        // The second phone step is started by the first, not by settings, so its intent is read
        // from phone1.
        SetPhone2Activity phone2 = next(phone1, SetPhone2Activity.class);
        ((TextView) phone2.findViewById(R.id.et_phone)).setText("13900000022");
        // Same reason as before: the first step's 发送成功 must not satisfy this wait.
        ShadowToast.reset();
        click(phone2.findViewById(R.id.get_code));
        waitFor("code sent", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) phone2.findViewById(R.id.et_code)).setText(server.codeFor("13900000022"));
        click(phone2.findViewById(R.id.commit_phone));
        waitFor("phone changed", phone2::isFinishing);
        // No result is delivered to settings here, yet its phone row must already show the new
        // number.
        assertEquals("13900000022", text(settings, R.id.user_phone));

        click(settings.findViewById(R.id.exit_login));
        assertTrue(settings.isFinishing());
        assertFalse(UserMgr.getInstance().isLogin());
        // A fresh session must not bring the signed-out user back.
        restartSession();
        assertFalse(UserMgr.getInstance().isLogin());

        // The password abc123 from the first step still works: the abc456 delivered as a result
        // did not replace it.
        login("13900000022", "abc123");
        assertEquals(uid, UserMgr.getInstance().getUid());
    }
}
