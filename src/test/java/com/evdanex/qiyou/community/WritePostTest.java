/*
 * Writes text, picture and video posts from forum 1's page and checks that each one reaches the
 * forum's list. editor picks the post type and waits for its categories, and the test fills in
 * title, body and category. publish clicks 发布, moves the main looper's clock until the editor
 * finishes with result 888, then hands that result back to the forum page so it lists the post.
 * The picture and video steps feed the editor the results a gallery and the system picker would
 * return. A shadow of MediaMetadataRetriever gives any video a cover frame.
 */
package com.evdanex.qiyou.community;

import static com.evdanex.qiyou.community.CommunityTest.await;
import static com.evdanex.qiyou.community.CommunityTest.forum;
import static com.evdanex.qiyou.community.CommunityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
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
import com.evdanex.qiyou.ui.SendPointVideoActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rex.editor.view.RichEditorNew;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** J20: writing a post from a forum's page. */
@RunWith(RobolectricTestRunner.class)
public class WritePostTest extends StandInTest {
    /** Clicks the shown view under root whose text is text. */
    static void click(View root, String text) {
        // Depth-first over the whole tree: every TextView whose text matches exactly is clicked,
        // not just the first, and views of other kinds are never clicked.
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
        // Runs what the click posted to the main looper, so the toast from this check is shown
        // before it is read rather than an older one.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    static void menu(android.app.Activity editor, int item) {
        editor.findViewById(R.id.menu).performClick();
        RecyclerView menu = editor.findViewById(R.id.rc_point_menu);
        // The menu grid fills after opening, so this waits until the index is bound; item 7 needs
        // at least 8 children.
        waitFor("menu", () -> menu.getChildCount() > item);
        menu.getChildAt(item).performClick();
    }

    /** Forum 1 as its page shows it. */
    static DetailForumActivity forumOne() {
        DetailForumActivity forum = forum("1");
        await("forum", forum.getWindow().getDecorView(), "星际远航通关心得");
        return forum;
    }

    /** 发帖, then the post type; the editor once its categories are in. */
    static <T extends Activity> T editor(DetailForumActivity forum, int type, Class<T> cls) {
        forum.findViewById(R.id.fatie).performClick();
        // The post type choices appear on the forum page itself before any editor starts.
        waitFor("post types", () -> forum.findViewById(R.id.choice_point_cate).getVisibility() == View.VISIBLE);
        forum.findViewById(type).performClick();
        T editor = next(forum, cls);
        Spinner cate = editor.findViewById(R.id.point_cate);
        // A null adapter means the categories are not in yet, and the tests' setSelection(0) needs
        // them.
        waitFor("categories", () -> cate.getAdapter() != null);
        return editor;
    }

    /** 发布, then the forum, which started the editor for its result, lists the new post. */
    static void publish(DetailForumActivity forum, Intent sent, Activity editor, String title) {
        // Pending main-looper work runs before the click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        editor.findViewById(R.id.commit).performClick();
        // an editor retries each second while an upload is out; the test's clock moves on
        waitFor("posted", () -> {
            // Each poll moves the paused clock 200ms, so a retry scheduled each second runs after
            // about five polls.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return editor.isFinishing();
        });
        // The editor must finish with 888, which is then delivered to the forum by hand as its
        // result.
        assertEquals(888, shadowOf(editor).getResultCode());
        shadowOf(forum).receiveResult(sent, 888, null);
        await("new post in the forum", forum.getWindow().getDecorView(), title);
    }

    @Test
    public void textPostWithCategoryMentionAndReviewTypeShowsInForum() {
        login();
        DetailForumActivity forum = forumOne();
        SendPointTextActivity editor = editor(forum, R.id.point_text, SendPointTextActivity.class);
        // The editor was started for a result; the intent is kept so publish can deliver 888
        // against it.
        Intent sent = shadowOf(forum).getNextStartedActivityForResult().intent;
        Spinner cate = editor.findViewById(R.id.point_cate);

        // the code's own checks, in its order
        assertEquals("标题不能为空", commit(editor));
        ((EditText) editor.findViewById(R.id.et_title)).setText("新人报到帖");
        // With a title but an empty body, the next check in line fires.
        assertEquals("内容需大于1字哦", commit(editor));
        RichEditorNew body = editor.findViewById(R.id.richEditor);
        body.setHtml("<p>大家好，我是新来的</p>");
        // Title and body pass, so the category check is the one left.
        assertEquals("帖子分类未选择", commit(editor));
        // The first category, available because editor waited for the adapter.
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

        publish(forum, sent, editor, "新人报到帖");

        // the stand-in holds it with its view rule: another user who has not replied sees it hidden
        login("13800000002", "654321");
        DetailPointActivity post = ReadPostTest.openPost("新人报到帖");
        waitFor("mask", () -> ReadPostTest.hidden(post));
    }

    @Test
    public void picturePostAsksForAPictureLabelsItsViewRuleAndPostsTheUploadedPicture() throws Exception {
        login();
        DetailForumActivity forum = forumOne();
        SendPoint9Activity editor = editor(forum, R.id.point_9, SendPoint9Activity.class);
        Spinner cate = editor.findViewById(R.id.point_cate);
        // With no picture, the picture editor refuses first, before any title or body check.
        assertEquals("还没选择图片哦！", commit(editor));

        editor.findViewById(R.id.c_review_type).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "回复查看");
        assertEquals("回复查看", ((TextView) editor.findViewById(R.id.xuanshang)).getText().toString());
        // Choosing again replaces the rule, so the post goes out with no view limit.
        editor.findViewById(R.id.c_review_type).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看无限制");
        assertEquals("查看无限制", ((TextView) editor.findViewById(R.id.xuanshang)).getText().toString());

        // the gallery answers with one compressed picture, which uploads at once
        Intent sent = shadowOf(forum).getNextStartedActivityForResult().intent;
        shadowOf(android.os.Looper.getMainLooper()).idle();
        editor.findViewById(R.id.pho).performClick();
        // Clicking pho asks for a gallery result, and this intent is answered below.
        Intent gallery = shadowOf(editor).getNextStartedActivityForResult().intent;
        File picture = new File(editor.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 40x30 PNG, so the upload has a readable file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // Path and compressed path point at the same file, so whichever one the editor uploads
        // exists.
        media.setCompressPath(picture.getPath());
        // putIntentResult wraps the one-item list in the intent the gallery would return.
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        ((EditText) editor.findViewById(R.id.et_title)).setText("截图分享帖");
        ((RichEditorNew) editor.findViewById(R.id.richEditor)).setHtml("<p>今天的截图</p>");
        cate.setSelection(0);
        publish(forum, sent, editor, "截图分享帖");
        DetailPointActivity post = ReadPostTest.openPost("截图分享帖");
        RecyclerView album = post.findViewById(R.id.point_album);
        // The uploaded picture comes back as the post's single album entry.
        waitFor("its picture", () -> album.getAdapter() != null && album.getAdapter().getItemCount() == 1);
    }

    /** What the device's video decoder gives: a cover frame for any video. */
    @Implements(MediaMetadataRetriever.class)
    public static class Decoder extends ShadowMediaMetadataRetriever {
        @Implementation
        protected Bitmap getFrameAtTime(long timeUs, int option) {
            // A blank 16x9 bitmap for any time and option.
            return Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        }
    }

    /**
     * Installs Decoder for this test only.
     */
    @Test
    @Config(shadows = Decoder.class)
    public void videoPostUploadsTheChosenVideoAndShowsInForum() throws Exception {
        login();
        DetailForumActivity forum = forumOne();
        SendPointVideoActivity editor = editor(forum, R.id.point_video, SendPointVideoActivity.class);
        Intent sent = shadowOf(forum).getNextStartedActivityForResult().intent;
        Spinner cate = editor.findViewById(R.id.point_cate);

        // the system's video picker answers with a file
        menu(editor, 5);
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        File video = new File(editor.getCacheDir(), "clip.mp4");
        // A 20 KiB file of zeros; its content is not checked.
        Files.write(video.toPath(), new byte[20 * 1024]);
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        TextView progress = editor.findViewById(R.id.video_progress);
        // Upload progress is written to video_progress, and 视频处理完成 marks the end.
        waitFor("video uploaded", () -> "视频处理完成".equals(progress.getText().toString()));
        RichEditorNew body = editor.findViewById(R.id.richEditor);
        // The body gains a video tag whose source is under the server's files URL.
        assertTrue(body.getHtml(), body.getHtml().contains("<video src=\"" + server.filesUrl()));

        // back first closes the open menu grid, not the editor
        editor.findViewById(R.id.menu).performClick();
        // With the menu grid open, back only closes the grid, so the editor stays.
        editor.onBackPressed();
        assertFalse(editor.isFinishing());
        assertEquals(View.GONE, editor.findViewById(R.id.rc_point_menu).getVisibility());

        ((EditText) editor.findViewById(R.id.et_title)).setText("通关录像");
        cate.setSelection(0);
        // A video post needs no body text beyond the inserted video.
        publish(forum, sent, editor, "通关录像");
    }
}
