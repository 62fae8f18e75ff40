/*
 * Exercises the community tab, a forum's page, and the screens that page opens, signing in where a
 * step needs a user. The static helpers are shared with the other community tests. forum builds a
 * forum page straight from an id, next follows the activity the last click started, and await
 * waits for text anywhere under a view. Every step waits for server data to show as text before
 * clicking on, because loading finishes after the click returns.
 */
package com.evdanex.qiyou.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.StandInTest;
import com.evdanex.qiyou.ui.DaRenHouseActivity;
import com.evdanex.qiyou.ui.DetailForumActivity;
import com.evdanex.qiyou.ui.DetailPointActivity;
import com.evdanex.qiyou.ui.ForumManagerActivity;
import com.evdanex.qiyou.ui.ForumDescActivity;
import com.evdanex.qiyou.ui.GongGaoActivity;
import com.evdanex.qiyou.ui.SearchPointActivity;
import com.evdanex.qiyou.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J17/J18: the community tab, its forums and feed, and a forum's page. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest extends StandInTest {
    /**
     * Wraps waitFor so that a timeout reports all the text under root and the latest toast, not
     * just the label.
     */
    static void await(String what, View root, String text) {
        try {
            waitFor(what, () -> texts(root).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(what + " shown:\n" + texts(root) + " toast " + ShadowToast.getTextOfLatestToast(), e);
        }
    }

    /** The activity the last click started, checked for its class and set up. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Each call consumes one started intent; if the click started nothing, intent is null and
        // the next line throws a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static DetailForumActivity forum(String id) {
        // The forum id travels as the forum_id extra, and the page is built directly without
        // clicking through from the tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailForumActivity.class).putExtra("forum_id", id);
        return Robolectric.buildActivity(DetailForumActivity.class, intent).setup().get();
    }

    /**
     * The 3000dp-high screen lets the page's lists lay out more rows than a normal window would,
     * so texts can reach them.
     */
    @Test
    @Config(qualifiers = "h3000dp")
    public void forumPageSignsInOnceADayAndOpensItsScreens() {
        login();
        DetailForumActivity forum = forum("1");
        View root = forum.getWindow().getDecorView();
        await("forum page", root, "隐藏关卡攻略（付费）");
        String shown = texts(root);
        assertTrue(shown, shown.contains("星际远航通关心得") && shown.contains("版规与活动公告") && shown.contains("攻略"));

        forum.findViewById(R.id.qiandao).performClick();
        // The dialog is awaited, not asserted at once, because the sign-in answer arrives after
        // the click; +5 is the points it must report.
        waitFor("sign-in dialog with the points won", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("+5"));
        // the same day the forum opens signed in and the button is locked
        DetailForumActivity again = forum("1");
        await("signed in", again.getWindow().getDecorView(), "已签到");
        // Locked means the button is no longer clickable.
        assertFalse(again.findViewById(R.id.qiandao).isClickable());

        forum.findViewById(R.id.forum).performClick();
        ForumDescActivity desc = next(forum, ForumDescActivity.class);
        await("forum desc", desc.getWindow().getDecorView(), "文明发言");

        forum.findViewById(R.id.tv_daren).performClick();
        DaRenHouseActivity daren = next(forum, DaRenHouseActivity.class);
        // the sign-in ranking counts today's sign-in, the most days first
        await("daren", daren.getWindow().getDecorView(), "小游\n新手\n签到\n天\n1");
        String ranks = texts(daren.getWindow().getDecorView());
        // Order on screen is checked by position in the joined text: 版主老王, then 阿琪, then 小游.
        assertTrue(ranks, ranks.indexOf("版主老王") < ranks.indexOf("阿琪") && ranks.indexOf("阿琪") < ranks.indexOf("小游"));

        forum.findViewById(R.id.tv_gonggao).performClick();
        GongGaoActivity gonggao = next(forum, GongGaoActivity.class);
        await("announcements", gonggao.getWindow().getDecorView(), "版规与活动公告");

        forum.findViewById(R.id.search).performClick();
        SearchPointActivity search = next(forum, SearchPointActivity.class);
        View searchRoot = search.getWindow().getDecorView();
        await("keywords", searchRoot, "攻略");
        ((RecyclerView) search.findViewById(R.id.rc_hot)).getChildAt(0).performClick();
        await("search result", searchRoot, "隐藏关卡攻略（付费）");
    }

    @Test
    public void followedFeedHoldsTheFollowedUsersPostsAndOwn() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_community).performClick();
        await("feed", main.getWindow().getDecorView(), "先升级引擎 #新手#");
        RecyclerView feed = main.findViewById(R.id.rc_community);
        // 5 is the whole feed; the follow filter below must cut it to 3.
        waitFor("whole feed", () -> feed.getAdapter().getItemCount() == 5);
        main.findViewById(R.id.rb_follow).performClick();
        // 阿琪's two posts and the user's own
        waitFor("followed feed", () -> feed.getAdapter().getItemCount() == 3);
    }

    @Test
    public void communityTabShowsForumsBannerAndFeedThenOpensThem() {
        // No login here, so the tab loads as a visitor.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_community).performClick();
        View root = main.getWindow().getDecorView();
        await("forums", root, "综合讨论");
        // non-member: the ad stand-in has no ad and the feed stays whole
        await("feed", root, "先升级引擎 #新手#");

        RecyclerView grid = main.findViewById(R.id.rc_classify);
        // The first grid cell opens a forum page whose list must show the paid post.
        grid.getChildAt(0).performClick();
        DetailForumActivity forum = next(main, DetailForumActivity.class);
        await("forum page", forum.getWindow().getDecorView(), "隐藏关卡攻略（付费）");

        // the banner's active opens its post
        main.findViewById(R.id.banner_img).performClick();
        DetailPointActivity active = next(main, DetailPointActivity.class);
        await("active's post", active.getWindow().getDecorView(), "星际远航通关心得");

        // item1 opens the list of all forums, which must include 综合讨论.
        main.findViewById(R.id.item1).performClick();
        ForumManagerActivity all = next(main, ForumManagerActivity.class);
        await("all forums", all.getWindow().getDecorView(), "综合讨论");
    }
}
