/*
 * Checks the signed-in "我的" tab: its follow, post and fan counters, that every menu entry starts
 * its expected screen, and that the day/night switch stores night mode and restarts MainActivity
 * on the same tab. Started activities are only recorded, so each entry's target is read from the
 * intent queue right after its tap.
 */
package com.evdanex.qiyou.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.ui.main.MainActivity;
import com.evdanex.qiyou.util.PhoneUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J4: the "me" tab of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends AccountBase {

    @Test
    public void countersAndEveryMenuEntry() {
        login();
        MainActivity main = userTab();
        TextView follow = main.findViewById(R.id.tv_follow);
        // Only the follow counter is awaited. The other two are read straight after it, so the
        // test expects all three to be filled by the same load.
        waitFor("counters", () -> "1".equals(follow.getText().toString()));
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_point)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.tv_fans)).getText().toString());

        // Each row holds a view id and the simple name of the screen it must start. Several ids
        // share a target; for example, my_follow and my_fans both open FollowFansActivity.
        Object[][] entries = {
                {R.id.user_status, "DetailUserActivity"}, {R.id.my_vip, "MyVipActivity"},
                {R.id.iv_setting, "SettingActivity"}, {R.id.my_download, "MyGameActivity"},
                {R.id.my_app, "MyAppActivity"}, {R.id.my_file_manage, "FileManageActivity"},
                {R.id.my_uninstall, "UninstallActivity"}, {R.id.my_follow, "FollowFansActivity"},
                {R.id.my_fans, "FollowFansActivity"}, {R.id.my_heji, "ListSheetActivity"},
                {R.id.my_history, "HistoryActivity"}, {R.id.my_collect, "CollectActivity"},
                {R.id.my_invite, "InviteActivity"}, {R.id.my_point, "ListPointActivity"},
                {R.id.iv_msg, "MsgActivity"}, {R.id.my_res, "MyResActivity"},
                {R.id.my_integral, "ShoppingActivity"}, {R.id.facing_share, "FacingShareActivity"},
                {R.id.rl_jifen, "ShoppingActivity"}, {R.id.rl_huodong, "ShakyActivity"},
                {R.id.rl_zhuangban, "DecorateActivity"}, {R.id.my_back, "FeedBackActivity"},
                {R.id.about_qiyou, "AboutActivity"}};
        for (Object[] entry : entries) {
            click(main.findViewById((Integer) entry[0]));
            // One intent is taken per tap. A tap that starts nothing gives null, which throws
            // below; a tap that starts two leaves an extra intent that the next row would read.
            Intent next = shadowOf(main).getNextStartedActivity();
            String name = main.getResources().getResourceEntryName((Integer) entry[0]);
            // The view's entry name is the assert message, so a failure names the menu row that
            // failed.
            assertEquals(name, "com.evdanex.qiyou.ui." + entry[1], next.getComponent().getClassName());
        }
    }

    @Test
    public void dayNightSwitchRestartsOnTheMeTab() {
        // Nobody is signed in for this test; the switch is tapped on the signed-out tab.
        MainActivity main = userTab();
        try {
            click(main.findViewById(R.id.day_mode));
            // getSpMode returning true shows that the night choice was saved to preferences, not
            // only applied.
            assertTrue(PhoneUtil.getSpMode(main));
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
            // The switch finishes this activity and starts a new MainActivity, whose intent is
            // read next.
            assertTrue(main.isFinishing());
            Intent next = shadowOf(main).getNextStartedActivity();
            MainActivity again = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // The restarted activity has rb_user checked, so it reopened on the same tab.
            assertTrue(((RadioButton) again.findViewById(R.id.rb_user)).isChecked());
        } finally {
            // The default night mode is static and process-wide. Restoring it in finally keeps
            // later tests in day mode even after a failed assertion.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}
