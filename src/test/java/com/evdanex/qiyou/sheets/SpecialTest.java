/*
 * Follows a special from the home banner to its detail page, its comment list and a comment's
 * reply screen, posting a comment and a reply and checking that both pages show them. A second
 * test opens a discussion topic by id and waits for its posts. Taps, screen moves and row lookups
 * reuse CommentTest's helpers.
 */
package com.evdanex.qiyou.sheets;

import static com.evdanex.qiyou.sheets.CommentTest.click;
import static com.evdanex.qiyou.sheets.CommentTest.next;
import static com.evdanex.qiyou.sheets.CommentTest.rowWith;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;


import com.evdanex.qiyou.R;
import com.evdanex.qiyou.StandInTest;
import com.evdanex.qiyou.ui.CommentResponseSpecialActivity;
import com.evdanex.qiyou.ui.CommentSpecialActivity;
import com.evdanex.qiyou.ui.DetailSpecialActivity;
import com.evdanex.qiyou.ui.DetailSubjectActivity;
import com.evdanex.qiyou.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J15: a special from the home banner, its comments and replies; a discussion topic. */
@RunWith(RobolectricTestRunner.class)
public class SpecialTest extends StandInTest {

    @Test
    public void bannerSpecialShowsGamesAndTakesCommentsAndReplies() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.getWindow().getDecorView();
        waitFor("banner", () -> texts(home).contains("精选"));
        // The banner is tapped only after the first home fragment's private bigPicture field is
        // set, so the tap has a special to open.
        waitFor("banner loaded", () -> CommentTest.fieldOf(main.getSupportFragmentManager().getFragments().get(0), "bigPicture") != null);
        click(main.findViewById(R.id.big_pic));
        // next checks that the banner started DetailSpecialActivity and builds it.
        DetailSpecialActivity special = next(main, DetailSpecialActivity.class);
        View root = special.getWindow().getDecorView();
        waitFor("special", () -> texts(root).contains("太空专题") && texts(root).contains("精选太空游戏")
                && texts(root).contains("星际远航"));

        click(special.findViewById(R.id.btn_talk));
        CommentSpecialActivity comments = next(special, CommentSpecialActivity.class);
        View commentsRoot = comments.getWindow().getDecorView();
        waitFor("comments", () -> texts(commentsRoot).contains("期待更多专题"));
        click(comments.findViewById(R.id.commit_comment));
        // An empty comment is refused with a toast before any text is typed.
        assertEquals("还没输入内容呢", ShadowToast.getTextOfLatestToast());
        ((TextView) comments.findViewById(R.id.et_input)).setText("想看更多太空游戏");
        click(comments.findViewById(R.id.commit_comment));
        waitFor("comment listed", () -> texts(commentsRoot).contains("想看更多太空游戏"));

        // The reply screen opens from the goto_detail control in the row of an existing comment,
        // not from the new one.
        click(rowWith(comments.findViewById(R.id.rc_comment), "期待更多专题").findViewById(R.id.goto_detail));
        CommentResponseSpecialActivity reply = next(comments, CommentResponseSpecialActivity.class);
        View replyRoot = reply.getWindow().getDecorView();
        ((TextView) reply.findViewById(R.id.et_input)).setText("同感");
        click(reply.findViewById(R.id.btn_commit));
        waitFor("reply shown", () -> texts(replyRoot).contains("同感"));
        // the comment list behind it reloads on the reply's event
        waitFor("reply in the comment list", () -> texts(commentsRoot).contains("同感"));
    }

    @Test
    public void topicShowsItsPosts() {
        login();
        // DetailPointActivity opens a topic from a "gambit" link in a post's text, by its id
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // startActivityQuick starts the topic screen from main with id 1, and next then takes that
        // intent and builds the screen.
        DetailSubjectActivity.startActivityQuick(main, "1");
        DetailSubjectActivity topic = next(main, DetailSubjectActivity.class);
        View root = topic.getWindow().getDecorView();
        // The topic page must show both its label text and a known post title.
        waitFor("topic", () -> texts(root).contains("新手") && texts(root).contains("星际远航通关心得"));
    }
}
