package com.evdanex.qiyou.community;

import static com.evdanex.qiyou.community.CommunityTest.await;
import static com.evdanex.qiyou.community.CommunityTest.forum;
import static com.evdanex.qiyou.community.CommunityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rex.editor.view.RichEditorNew;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** J20: writing a post from a forum's page. */
@RunWith(RobolectricTestRunner.class)
public class WritePostTest extends StandInTest {
    @Before
    public void log() {
        ShadowLog.stream = System.out;
    }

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
    public void picturePostUploadsItsImageAndShowsInForum() throws Exception {
        login();
        DetailForumActivity forum = forum("1");
        await("forum", forum.getWindow().getDecorView(), "星际远航通关心得");
        forum.findViewById(R.id.fatie).performClick();
        waitFor("post types", () -> forum.findViewById(R.id.choice_point_cate).getVisibility() == View.VISIBLE);
        forum.findViewById(R.id.point_9).performClick();
        SendPoint9Activity editor = next(forum, SendPoint9Activity.class);
        Intent sent = shadowOf(forum).getNextStartedActivityForResult().intent;
        Spinner cate = editor.findViewById(R.id.point_cate);
        waitFor("categories", () -> cate.getAdapter() != null);
        assertEquals("还没选择图片哦！", commit(editor));

        editor.findViewById(R.id.c_review_type).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "回复查看");
        assertEquals("回复查看", ((TextView) editor.findViewById(R.id.xuanshang)).getText().toString());
        editor.findViewById(R.id.c_review_type).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看无限制");
        assertEquals("查看无限制", ((TextView) editor.findViewById(R.id.xuanshang)).getText().toString());

        // the gallery hands back one picture (its double-click guard reads the uptime clock)
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        editor.findViewById(R.id.pho).performClick();
        System.out.println("PICK " + shadowOf(editor).peekNextStartedActivity() + " " + ShadowToast.getTextOfLatestToast() + " " + com.evdanex.qiyou.util.UserMgr.getInstance().isLogin());
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        File png = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setCompressPath(png.getPath());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        ((EditText) editor.findViewById(R.id.et_title)).setText("晒一张截图");
        ((RichEditorNew) editor.findViewById(R.id.richEditor)).setHtml("<p>今天的战绩</p>");
        cate.setSelection(1);
        editor.findViewById(R.id.commit).performClick();
        waitFor("posted", () -> editor.isFinishing());
        shadowOf(forum).receiveResult(sent, 888, null);
        await("new post in the forum", forum.getWindow().getDecorView(), "晒一张截图");

        DetailPointActivity post = ReadPostTest.openPost("晒一张截图");
        RecyclerView album = post.findViewById(R.id.point_album);
        waitFor("uploaded picture", () -> album.getAdapter() != null && album.getAdapter().getItemCount() == 1);
    }
}
