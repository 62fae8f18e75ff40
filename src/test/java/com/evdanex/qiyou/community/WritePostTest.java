package com.evdanex.qiyou.community;

import static com.evdanex.qiyou.community.CommunityTest.await;
import static com.evdanex.qiyou.community.CommunityTest.forum;
import static com.evdanex.qiyou.community.CommunityTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.StandInTest;
import com.evdanex.qiyou.ui.AttentionUserActivity;
import com.evdanex.qiyou.ui.DetailForumActivity;
import com.evdanex.qiyou.ui.DetailPointActivity;
import com.evdanex.qiyou.ui.SendPoint9Activity;
import com.evdanex.qiyou.ui.SendPointTextActivity;
import com.rex.editor.view.RichEditorNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J20: writing a post from a forum's page. */
@RunWith(RobolectricTestRunner.class)
public class WritePostTest extends StandInTest {
    /** Clicks the shown view under root whose text is text. */
    static void click(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) click(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /** The toast a click on the editor's 发布 leaves. */
    static String commit(android.app.Activity editor) {
        editor.findViewById(R.id.commit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    static void menu(android.app.Activity editor, int item) {
        editor.findViewById(R.id.menu).performClick();
        RecyclerView menu = editor.findViewById(R.id.rc_point_menu);
        waitFor("menu", () -> menu.getChildCount() > item);
        menu.getChildAt(item).performClick();
    }

    @Test
    public void textPostWithCategoryMentionAndReviewTypeShowsInForum() {
        login();
        DetailForumActivity forum = forum("1");
        await("forum", forum.getWindow().getDecorView(), "星际远航通关心得");
        forum.findViewById(R.id.fatie).performClick();
        waitFor("post types", () -> forum.findViewById(R.id.choice_point_cate).getVisibility() == View.VISIBLE);
        forum.findViewById(R.id.point_text).performClick();
        SendPointTextActivity editor = next(forum, SendPointTextActivity.class);
        Intent sent = shadowOf(forum).getNextStartedActivityForResult().intent;
        Spinner cate = editor.findViewById(R.id.point_cate);
        waitFor("categories", () -> cate.getAdapter() != null);

        // the code's own checks, in its order
        assertEquals("标题不能为空", commit(editor));
        ((EditText) editor.findViewById(R.id.et_title)).setText("新人报到帖");
        assertEquals("内容需大于1字哦", commit(editor));
        RichEditorNew body = editor.findViewById(R.id.richEditor);
        body.setHtml("<p>大家好，我是新来的</p>");
        assertEquals("帖子分类未选择", commit(editor));
        cate.setSelection(0);

        // mention a followed user
        menu(editor, 0);
        AttentionUserActivity users = next(editor, AttentionUserActivity.class);
        RecyclerView list = users.findViewById(R.id.rc_compat);
        waitFor("followed users", () -> texts(list).contains("阿琪"));
        ((CheckBox) list.getChildAt(0).findViewById(R.id.user_status)).setChecked(true);
        users.findViewById(R.id.commit).performClick();
        waitFor("mention", () -> body.getHtml().contains("阿琪"));

        // reply-to-view
        menu(editor, 7);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "回复查看");
        assertEquals("回复查看", ((TextView) editor.findViewById(R.id.xuanshang)).getText().toString());

        editor.findViewById(R.id.commit).performClick();
        waitFor("posted", () -> editor.isFinishing());
        assertEquals(888, shadowOf(editor).getResultCode());
        shadowOf(forum).receiveResult(sent, 888, null);
        await("new post in the forum", forum.getWindow().getDecorView(), "新人报到帖");

        // the stand-in holds it with its view rule: another user who has not replied sees it hidden
        login("13800000002", "654321");
        DetailPointActivity post = ReadPostTest.openPost("新人报到帖");
        waitFor("mask", () -> ReadPostTest.hidden(post));
    }

    @Test
    public void picturePostAsksForAPictureAndLabelsItsViewRule() {
        login();
        DetailForumActivity forum = forum("1");
        await("forum", forum.getWindow().getDecorView(), "星际远航通关心得");
        forum.findViewById(R.id.fatie).performClick();
        waitFor("post types", () -> forum.findViewById(R.id.choice_point_cate).getVisibility() == View.VISIBLE);
        forum.findViewById(R.id.point_9).performClick();
        SendPoint9Activity editor = next(forum, SendPoint9Activity.class);
        Spinner cate = editor.findViewById(R.id.point_cate);
        waitFor("categories", () -> cate.getAdapter() != null);
        assertEquals("还没选择图片哦！", commit(editor));

        editor.findViewById(R.id.c_review_type).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "回复查看");
        assertEquals("回复查看", ((TextView) editor.findViewById(R.id.xuanshang)).getText().toString());
        editor.findViewById(R.id.c_review_type).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看无限制");
        assertEquals("查看无限制", ((TextView) editor.findViewById(R.id.xuanshang)).getText().toString());
    }
}
