/*
 * Opens posts from forum 1's list and checks what the post screen does for the signed-in user.
 * This covers comments, like, collect, follow and reward, the masking of reply-to-view and
 * pay-to-view content, and a host's pin action. Each action is clicked, then waited on until the
 * shown count or label changes. A second openPost of the same title then checks that the server
 * kept the change. Membership and payment are switched on the server around single reads and
 * switched back in finally blocks, so later steps see a non-member who has not paid.
 */
package com.evdanex.qiyou.community;

import static com.evdanex.qiyou.community.CommunityTest.await;
import static com.evdanex.qiyou.community.CommunityTest.forum;
import static com.evdanex.qiyou.community.CommunityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.rex.editor.view.RichEditorNew;
import com.evdanex.qiyou.StandInTest;
import com.evdanex.qiyou.ui.DetailForumActivity;
import com.evdanex.qiyou.ui.DetailPointActivity;
import com.evdanex.qiyou.ui.ListDaShangActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J19: reading a post, its comments, like, collect, follow, reward, and who may see it. */
@RunWith(RobolectricTestRunner.class)
public class ReadPostTest extends StandInTest {
    /** Opens the post titled title from forum 1's list. */
    static DetailPointActivity openPost(String title) {
        // A fresh forum page on every call, so each open reads the list as the server holds it
        // now.
        DetailForumActivity forum = forum("1");
        RecyclerView list = forum.findViewById(R.id.rc_points);
        // the pinned list shows a pinned post first: wait for the row in the post list itself
        await("forum list", list, title);
        // Only rows already laid out are searched; if the title is not among them nothing is
        // clicked and the next call fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) {
                list.getChildAt(i).performClick();
                break;
            }
        }
        DetailPointActivity post = next(forum, DetailPointActivity.class);
        await("post", post.getWindow().getDecorView(), title);
        return post;
    }

    /** The HTML of every comment shown under the post. */
    static String comments(DetailPointActivity post) {
        StringBuilder sb = new StringBuilder();
        RecyclerView list = post.findViewById(R.id.rc_comment);
        // Only bound rows of the comment list are read, so a comment not laid out is missing from
        // the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            // comment_content is a RichEditorNew, so its HTML is read rather than a TextView's
            // text.
            sb.append(((RichEditorNew) list.getChildAt(i).findViewById(R.id.comment_content)).getHtml()).append('\n');
        }
        return sb.toString();
    }

    /**
     * Reads any TextView by id; it serves for the counts and the follow label alike.
     */
    static String count(DetailPointActivity post, int id) {
        return ((TextView) post.findViewById(id)).getText().toString();
    }

    @Test
    public void readPostCommentLikeCollectFollowReward() {
        login();
        DetailPointActivity post = openPost("星际远航通关心得");
        View root = post.getWindow().getDecorView();
        waitFor("comments", () -> comments(post).contains("学到了"));
        assertTrue(post.point_content.getHtml().contains("先升级引擎"));
        assertTrue(texts(root).contains("阿琪"));

        // The starting count and like state are recorded because the post may already be liked by
        // this user; the later check adds or removes one to match.
        int zans = Integer.parseInt(count(post, R.id.zan_count));
        boolean zanned = post.findViewById(R.id.zan_count).isSelected();
        post.findViewById(R.id.zan_count).performClick();
        // Waits for the selected flag to flip, since a click on an already-liked post unlikes it.
        waitFor("zan", () -> post.findViewById(R.id.zan_count).isSelected() != zanned);
        int collects = Integer.parseInt(count(post, R.id.collect_count));
        post.findViewById(R.id.collect_count).performClick();
        // Any change of the shown number counts; the exact value is checked on the second open.
        waitFor("collect", () -> !count(post, R.id.collect_count).equals(String.valueOf(collects)));
        String follow = count(post, R.id.user_status);
        post.findViewById(R.id.user_status).performClick();
        // The follow label toggles, so any change from the recorded text is enough here.
        waitFor("follow", () -> !count(post, R.id.user_status).equals(follow));

        // The comment is set as HTML on the rich editor directly.
        post.et_input.setHtml("<p>写得真好</p>");
        post.findViewById(R.id.commit_comment).performClick();
        waitFor("comment shown", () -> comments(post).contains("写得真好"));

        post.findViewById(R.id.dashang).performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        ((EditText) reward.findViewById(R.id.et_input)).setText("5");
        reward.findViewById(R.id.btn_delete).performClick();
        // The post's reward total must become exactly 5, so it must start with no rewards.
        waitFor("reward", () -> "5".equals(count(post, R.id.dashang_all_count)));
        assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());

        // the next read holds all of it
        DetailPointActivity again = openPost("星际远航通关心得");
        waitFor("comment stored", () -> comments(again).contains("写得真好"));
        // Example: 12 likes, not yet liked, reads 13 on the second open; if it was already liked,
        // it reads 11.
        assertEquals(String.valueOf(zans + (zanned ? -1 : 1)), count(again, R.id.zan_count));
        assertEquals(String.valueOf(collects + 1), count(again, R.id.collect_count));
        // The label must be the opposite of what it was: 已关注 becomes +关注, and the other way round.
        assertEquals(follow.equals("已关注") ? "+关注" : "已关注", count(again, R.id.user_status));
        // Clicking again puts the follow back to the label first read, leaving it as the test
        // found it.
        again.findViewById(R.id.user_status).performClick();
        waitFor("follow as before", () -> count(again, R.id.user_status).equals(follow));

        again.findViewById(R.id.dashang_all_user).performClick();
        ListDaShangActivity list = next(again, ListDaShangActivity.class);
        await("reward list", list.getWindow().getDecorView(), "小游");
    }

    static boolean hidden(DetailPointActivity post) {
        // Hidden means both conditions hold: the mask shows and the content view is not visible.
        return post.findViewById(R.id.tv_mask).getVisibility() == View.VISIBLE
                && post.point_content.getVisibility() != View.VISIBLE;
    }

    @Test
    public void hiddenContentOpensForMembersAfterReplyingOrPaying() {
        login();
        // reply-to-view: a member sees it at once
        server.setMember("10001", true);
        try {
            DetailPointActivity member = openPost("回复可见的存档");
            waitFor("member sees it", () -> member.point_content.getHtml() != null && member.point_content.getHtml().contains("存档下载地址"));
            assertFalse(hidden(member));
        } finally {
            server.setMember("10001", false);
        }
        // a non-member who has not replied sees the mask, and the content once the reply is in
        DetailPointActivity post = openPost("回复可见的存档");
        waitFor("comments loaded", () -> comments(post) != null);
        assertTrue(hidden(post));
        post.et_input.setHtml("<p>谢谢分享</p>");
        post.findViewById(R.id.commit_comment).performClick();
        // The reply alone must lift the mask, without reopening the post.
        waitFor("opened by the reply", () -> !hidden(post));
        assertTrue(post.point_content.getHtml().contains("存档下载地址"));
        DetailPointActivity again = openPost("回复可见的存档");
        // The second read must load the content unmasked, showing that the reply was stored.
        waitFor("still open on the next read", () -> again.point_content.getHtml() != null && !hidden(again));

        // pay-to-view: replying does not open it, a failed payment keeps it hidden, a paid one opens it
        DetailPointActivity paid = openPost("隐藏关卡攻略（付费）");
        await("price", paid.getWindow().getDecorView(), "隐藏内容，支付20积分可查看，点我支付");
        assertTrue(hidden(paid));
        // Clicking the mask opens the pay dialog with the 20-point price.
        paid.findViewById(R.id.tv_mask).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(texts(pay.getWindow().getDecorView()).contains("支付20积分查看？"));
        pay.findViewById(R.id.btn_commit).performClick();
        // Confirming here ends in the 支付未完成 toast, and the mask must stay.
        waitFor("payment answer", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(hidden(paid));
        // Marks the pay state on the server with the arguments 10001 and 2 so that a new open
        // shows the content; the finally block resets it.
        server.setPaid("10001", "2", true);
        try {
            DetailPointActivity bought = openPost("隐藏关卡攻略（付费）");
            waitFor("paid post opens", () -> bought.point_content.getHtml() != null && bought.point_content.getHtml().contains("隐藏关卡的入口"));
            assertFalse(hidden(bought));
        } finally {
            server.setPaid("10001", "2", false);
        }
    }

    @Test
    public void forumHostPinsAPost() throws Exception {
        // A different account from login(), one allowed to manage this post.
        login("13800000003", "111111");
        DetailPointActivity post = openPost("回复可见的存档");
        TextView manage = post.findViewById(R.id.desc);
        // The manage entry becomes visible only after the post's data loads, hence the wait.
        waitFor("manager menu", () -> manage.getVisibility() == View.VISIBLE);
        manage.performClick();
        // listPopupWindow is private, so it is reached by reflection; renaming that field breaks
        // this test.
        java.lang.reflect.Field menu = DetailPointActivity.class.getDeclaredField("listPopupWindow");
        menu.setAccessible(true);
        // a host who did not write the post gets 置顶 and 未审核
        ((androidx.appcompat.widget.ListPopupWindow) menu.get(post)).performItemClick(0);
        // Item 0 is 置顶, and success is read from the toast.
        waitFor("pinned", () -> "置顶成功".equals(ShadowToast.getTextOfLatestToast()));
        DetailForumActivity forum = forum("1");
        RecyclerView top = forum.findViewById(R.id.rc_gonggao);
        // The pinned post shows in the forum's rc_gonggao list, not in the post list that openPost
        // searches.
        waitFor("pinned list", () -> texts(top).contains("回复可见的存档"));
    }
}
