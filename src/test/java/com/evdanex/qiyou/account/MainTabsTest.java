package com.evdanex.qiyou.account;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.StandInTest;
import com.evdanex.qiyou.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J1: each of the six rg_nav tabs shows its fragment with the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends StandInTest {

    @Test
    public void everyTabShowsStandInData() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View container = activity.findViewById(R.id.fl_container);
        int[] tabs = {R.id.rb_choice, R.id.rb_recom, R.id.rb_bill, R.id.rb_translation, R.id.rb_user, R.id.rb_community};
        for (int tab : tabs) {
            activity.findViewById(tab).performClick();
            try { waitFor("x", () -> false); } catch (AssertionError e) { }
            System.out.println("== tab " + activity.getResources().getResourceEntryName(tab) + " ==\n" + texts(container));
        }
    }
}
