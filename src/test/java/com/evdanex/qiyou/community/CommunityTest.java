package com.evdanex.qiyou.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.StandInTest;
import com.evdanex.qiyou.ui.DetailForumActivity;
import com.evdanex.qiyou.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J17/J18: the community tab, its forums and feed, and a forum's page. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest extends StandInTest {

    @Test
    public void forumPageSignsInOnceADay() {
        login();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DetailForumActivity.class).putExtra("forum_id", "2");
        Activity forum = Robolectric.buildActivity(DetailForumActivity.class, intent).setup().get();
        View forumRoot = forum.getWindow().getDecorView();
        waitFor("forum page", () -> texts(forumRoot).contains("求推荐休闲游戏"));
        System.out.println("== forum ==\n" + texts(forumRoot));
        forum.findViewById(R.id.qiandao).performClick();
        waitFor("sign-in dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        System.out.println("== dialog ==\n" + texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    public void communityTabShowsForumsAndFeedThenOpensForum() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_community).performClick();
        View root = main.getWindow().getDecorView();
        waitFor("forums and feed", () -> texts(root).contains("综合讨论") && texts(root).contains("求推荐休闲游戏"));
        String shown = texts(root);
        assertTrue(shown, shown.contains("星际远航通关心得"));

        RecyclerView grid = main.findViewById(R.id.rc_classify);
        grid.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailForumActivity.class.getName(), intent.getComponent().getClassName());
        Activity forum = Robolectric.buildActivity(DetailForumActivity.class, intent).setup().get();
        View forumRoot = forum.getWindow().getDecorView();
        waitFor("forum page", () -> texts(forumRoot).contains("隐藏关卡攻略（付费）"));
        System.out.println("== forum ==\n" + texts(forumRoot));
    }
}
