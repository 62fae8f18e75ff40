/*
 * Signs in, then taps each bottom navigation tab in turn and waits for text from that tab's data
 * to appear in the shared fl_container. The first tab needs no tap, because the opening wait
 * covers it; the table lists the other five. The second test changes the tab, recreates the
 * activity and counts the fragments that remain visible in the container.
 */
package com.evdanex.qiyou.account;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.ui.main.MainActivity;

import android.view.View;

import androidx.fragment.app.Fragment;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

/** J1: each of the six rg_nav tabs shows its fragment with the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends AccountBase {

    @Test
    public void everyTabShowsStandInData() {
        login();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View container = activity.findViewById(R.id.fl_container);
        waitFor("精选: home games", () -> texts(container).contains("星际远航"));
        // Each row pairs a tab button with text expected in fl_container. The translation row is a
        // regular expression, "[1-9]\\d*", which requires a remaining count of at least one.
        Object[][] tabs = {
                {R.id.rb_recom, "1\n次应用推荐"},
                {R.id.rb_bill, "方块消消乐\n20.00MB"},
                {R.id.rb_community, "综合讨论"},
                {R.id.rb_translation, "今日剩余次数:[1-9]\\d*次"},
                {R.id.rb_user, "小游"}};
        for (Object[] tab : tabs) {
            click(activity.findViewById((Integer) tab[0]));
            String want = (String) tab[1];
            // The tab's resource entry name goes into the wait message, so a timeout names the tab
            // that failed.
            waitFor(activity.getResources().getResourceEntryName((Integer) tab[0]) + ": " + want,
                    () -> texts(container).contains(want) || texts(container).matches("(?s).*" + want + ".*"));
        }
    }

    /** After the activity is recreated (a rotation), the restored tab is the only one shown. */
    @Test
    public void recreatedActivityShowsOneTab() {
        login();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get().findViewById(R.id.rb_community));
        // recreate saves state, destroys the activity and builds a new one, and the fragment
        // manager restores its fragments. A tab fragment added again on create would then show as
        // a second visible fragment.
        controller.recreate();
        int shown = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            // Only fragments placed in fl_container are counted. Fragments that are hidden stay in
            // the manager but are not counted.
            if (fragment.getId() == R.id.fl_container && !fragment.isHidden()) shown++;
        }
        assertEquals(1, shown);
    }
}
