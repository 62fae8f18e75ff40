package com.evdanex.qiyou.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.ui.AboutActivity;
import com.evdanex.qiyou.ui.CollectActivity;
import com.evdanex.qiyou.ui.DecorateActivity;
import com.evdanex.qiyou.ui.DetailUserActivity;
import com.evdanex.qiyou.ui.FacingShareActivity;
import com.evdanex.qiyou.ui.FeedBackActivity;
import com.evdanex.qiyou.ui.FileManageActivity;
import com.evdanex.qiyou.ui.FollowFansActivity;
import com.evdanex.qiyou.ui.HistoryActivity;
import com.evdanex.qiyou.ui.InviteActivity;
import com.evdanex.qiyou.ui.ListPointActivity;
import com.evdanex.qiyou.ui.ListSheetActivity;
import com.evdanex.qiyou.ui.MsgActivity;
import com.evdanex.qiyou.ui.MyAppActivity;
import com.evdanex.qiyou.ui.MyGameActivity;
import com.evdanex.qiyou.ui.MyResActivity;
import com.evdanex.qiyou.ui.MyVipActivity;
import com.evdanex.qiyou.ui.SettingActivity;
import com.evdanex.qiyou.ui.ShakyActivity;
import com.evdanex.qiyou.ui.ShoppingActivity;
import com.evdanex.qiyou.ui.UninstallActivity;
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
        waitFor("counters", () -> "1".equals(follow.getText().toString()));
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_point)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.tv_fans)).getText().toString());

        Object[][] entries = {
                {R.id.user_status, DetailUserActivity.class}, {R.id.my_vip, MyVipActivity.class},
                {R.id.iv_setting, SettingActivity.class}, {R.id.my_download, MyGameActivity.class},
                {R.id.my_app, MyAppActivity.class}, {R.id.my_file_manage, FileManageActivity.class},
                {R.id.my_uninstall, UninstallActivity.class}, {R.id.my_follow, FollowFansActivity.class},
                {R.id.my_fans, FollowFansActivity.class}, {R.id.my_heji, ListSheetActivity.class},
                {R.id.my_history, HistoryActivity.class}, {R.id.my_collect, CollectActivity.class},
                {R.id.my_invite, InviteActivity.class}, {R.id.my_point, ListPointActivity.class},
                {R.id.iv_msg, MsgActivity.class}, {R.id.my_res, MyResActivity.class},
                {R.id.my_integral, ShoppingActivity.class}, {R.id.facing_share, FacingShareActivity.class},
                {R.id.rl_jifen, ShoppingActivity.class}, {R.id.rl_huodong, ShakyActivity.class},
                {R.id.rl_zhuangban, DecorateActivity.class}, {R.id.my_back, FeedBackActivity.class},
                {R.id.about_qiyou, AboutActivity.class}};
        for (Object[] entry : entries) {
            click(main.findViewById((Integer) entry[0]));
            Intent next = shadowOf(main).getNextStartedActivity();
            String name = main.getResources().getResourceEntryName((Integer) entry[0]);
            assertEquals(name, ((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void dayNightSwitchRestartsOnTheMeTab() {
        MainActivity main = userTab();
        try {
            click(main.findViewById(R.id.day_mode));
            assertTrue(PhoneUtil.getSpMode(main));
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
            assertTrue(main.isFinishing());
            Intent next = shadowOf(main).getNextStartedActivity();
            MainActivity again = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            assertTrue(((RadioButton) again.findViewById(R.id.rb_user)).isChecked());
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}
