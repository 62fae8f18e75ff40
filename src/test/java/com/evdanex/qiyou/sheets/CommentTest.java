/*
 * Tests comments on a game sheet and on a single game: writing one with a photo, liking, replying,
 * deleting by its author, rating with stars, and rebinding a reused row. The static helpers at the
 * end carry the flow. click lets the main looper idle before each tap, and next builds the
 * activity named by the latest started intent. rowWith finds a list row by its text, addPhoto
 * feeds in a picked photo the way PictureSelector returns it, and fieldOf reads private fields up
 * the class chain. NATIVE graphics mode lets Bitmap.compress in addPhoto write real PNG data.
 */
package com.evdanex.qiyou.sheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.StandInTest;
import com.evdanex.qiyou.adapter.CommentAppAdapter;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.config.ServerConfig;
import com.evdanex.qiyou.entity.Comment;
import com.evdanex.qiyou.ui.CommentResponseAppActivity;
import com.evdanex.qiyou.ui.CommentResponseSheetActivity;
import com.evdanex.qiyou.ui.DetailGameActivity;
import com.evdanex.qiyou.ui.DetailGameListActivity;
import com.evdanex.qiyou.ui.WriteCommentActivity;
import com.evdanex.qiyou.ui.main.MainActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J16: comments with a photo, replies, likes and the owner's delete, on a sheet and on a game. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentTest extends StandInTest {

    @Test
    public void sheetCommentWithPhotoIsRepliedLikedAndDeletedByItsOwner() throws Exception {
        login();
        // openHomeSheet returns the sheet detail with its seeded comments already loaded.
        DetailGameListActivity detail = openHomeSheet();
        View root = detail.getWindow().getDecorView();
        RecyclerView comments = detail.findViewById(R.id.rc_detail_recommend);

        click(detail.findViewById(R.id.btn_goto_write));
        WriteCommentActivity write = next(detail, WriteCommentActivity.class);
        // A comment with no text is refused before any request is made, so the toast can be
        // checked at once.
        click(write.findViewById(R.id.commit));
        assertEquals("还没输入内容呢", ShadowToast.getTextOfLatestToast());
        ((TextView) write.findViewById(R.id.et_input)).setText("合集很全");
        // The photo is fed in after the select button is clicked, as the result of that pick.
        click(write.findViewById(R.id.select_photo));
        addPhoto(write);
        click(write.findViewById(R.id.commit));
        // The writer finishes only after the server accepts the comment, so isFinishing marks
        // success.
        waitFor("comment sent", write::isFinishing);
        waitFor("comment listed", () -> texts(root).contains("合集很全"));
        // rowWith idles the looper before it searches, so rows bound by the latest update are
        // included.
        View row = rowWith(comments, "合集很全");
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.comment_photo)).getAdapter().getItemCount());

        // like and unlike
        CheckBox zan = row.findViewById(R.id.zan_count);
        // The like count sits on a CheckBox, so each click toggles it: two clicks take the count
        // from 0 to 1 and back to 0.
        click(zan);
        waitFor("liked", () -> "1".equals(zan.getText().toString()));
        click(zan);
        waitFor("unliked", () -> "0".equals(zan.getText().toString()));

        // a reply from the reply screen shows there and under the comment
        click(row);
        CommentResponseSheetActivity response = next(detail, CommentResponseSheetActivity.class);
        ((TextView) response.findViewById(R.id.et_input)).setText("补充一句");
        click(response.findViewById(R.id.btn_commit));
        waitFor("reply shown", () -> texts(response.getWindow().getDecorView()).contains("补充一句"));

        // the owner deletes the comment from its menu
        click(rowWith(comments, "合集很全").findViewById(R.id.user_menu));
        Dialog menu = ShadowDialog.getLatestDialog();
        click(menu.findViewById(R.id.delete));
        // showedToast searches every toast shown, not only the latest, so a later toast cannot
        // hide the success message.
        waitFor("deleted", () -> ShadowToast.showedToast("删除成功"));
        waitFor("comment gone", () -> !texts(root).contains("合集很全"));

        // someone else's comment has no delete
        click(rowWith(comments, "合集不错").findViewById(R.id.user_menu));
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.delete).getVisibility());
    }

    @Test
    public void gameCommentCarriesTheTappedScore() {
        login();
        DetailGameListActivity sheet = openHomeSheet();
        RecyclerView games = sheet.findViewById(R.id.rc_detail);
        // The game row in the sheet opens that game's page.
        click(rowWith(games, "星际远航"));
        DetailGameActivity game = next(sheet, DetailGameActivity.class);
        View root = game.getWindow().getDecorView();
        waitFor("game comments", () -> texts(root).contains("很好玩，推荐！"));
        // The comment tab is a fragment held in a private field, reached through fieldOf to get at
        // its views.
        View tab = ((Fragment) fieldOf(game, "gameCommentFragment")).getView();
        // The child at index 3 of ll_root is tapped, and the test later expects exactly four stars
        // on the new comment.
        click(((ViewGroup) tab.findViewById(R.id.ll_root)).getChildAt(3));
        WriteCommentActivity write = next(game, WriteCommentActivity.class);
        // ll_root being visible on the writer shows that it opened in the mode that carries a
        // score.
        assertEquals(View.VISIBLE, write.findViewById(R.id.ll_root).getVisibility());
        ((TextView) write.findViewById(R.id.et_input)).setText("四星好评");
        click(write.findViewById(R.id.commit));
        waitFor("comment sent", write::isFinishing);
        RecyclerView comments = tab.findViewById(R.id.rc_comment);
        waitFor("comment listed", () -> texts(comments).contains("四星好评"));
        ViewGroup stars = rowWith(comments, "四星好评").findViewById(R.id.comment_star);
        int shown = 0;
        // Counting the visible star children gives the score shown, which must be 4 for the tap
        // above.
        for (int i = 0; i < stars.getChildCount(); i++) {
            if (stars.getChildAt(i).getVisibility() == View.VISIBLE) shown++;
        }
        assertEquals(4, shown);

        // a reply to a game comment from its reply screen
        click(rowWith(comments, "很好玩，推荐！"));
        CommentResponseAppActivity response = next(game, CommentResponseAppActivity.class);
        // a reply that can't reach the server closes its progress
        String base = ServerConfig.BASE_URL;
        // The base URL is a shared static, so it is saved, broken to force a failure, and restored
        // before the retry.
        ServerConfig.BASE_URL = "http://127.0.0.1:1/";
        ((TextView) response.findViewById(R.id.et_input)).setText("确实好玩");
        click(response.findViewById(R.id.btn_commit));
        waitFor("reply failed", () -> "网络连接超时，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // loadingDialog must be dismissed after the failure, or it would stay over the reply
        // screen during the retry.
        assertFalse(((Dialog) fieldOf(response, "loadingDialog")).isShowing());
        ServerConfig.BASE_URL = base;
        click(response.findViewById(R.id.btn_commit));
        waitFor("reply shown", () -> texts(response.getWindow().getDecorView()).contains("确实好玩"));
    }

    /** A row that showed replies, bound again to a comment with no reply list, shows none. */
    @Test
    public void reboundCommentRowShowsNoEarlierReplies() {
        // The theme wrapper gives the adapter's layouts a themed context to inflate in, without an
        // activity.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        CommentAppAdapter adapter = new CommentAppAdapter(context);
        Gson gson = new Gson();
        // Gson accepts this lenient JSON with unquoted names and single quotes. The shared part
        // fills the fields that each row binds.
        String common = "zan_count:'0',score:'4',user:{name:'甲',grade_id:'1'}";
        adapter.initData(Arrays.asList(
                gson.fromJson("{id:'1',content:'好',reply_count:'1'," + common + ",replys:[{reply_name:'乙',content:'同意'}]}", Comment.class),
                gson.fromJson("{id:'2',content:'还行',reply_count:'0'," + common + "}", Comment.class)));
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        // One holder is created and then bound to both items in turn, the way a reused row would
        // be.
        BaseHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        // The first comment carries a reply, so reply1 must be shown.
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.reply1).getVisibility());
        adapter.onBindViewHolder(holder, 1);
        // The second comment has no replys list at all. Both reply views must turn GONE instead of
        // keeping what the first comment showed.
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.reply).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.reply1).getVisibility());
    }

    private DetailGameListActivity openHomeSheet() {
        // Built without extras, the main screen opens on the home page, where the sheet choices
        // are listed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView choices = main.findViewById(R.id.rc_choice_gamelist);
        waitFor("home sheets", () -> choices.getChildCount() > 0);
        // The first listed sheet is expected to be the seeded one whose comments are waited for
        // below.
        choices.getChildAt(0).performClick();
        DetailGameListActivity detail = next(main, DetailGameListActivity.class);
        waitFor("sheet comments", () -> texts(detail.getWindow().getDecorView()).contains("合集不错"));
        return detail;
    }

    /** Picks one photo as PictureSelector hands it back, and waits for its upload. */
    static void addPhoto(Activity activity) throws Exception {
        // A 4 by 4 bitmap compressed to PNG gives a small but valid image file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Both the path and the compress path point at the same file, so whichever one the
        // activity reads will find it.
        media.setCompressPath(photo.getPath());
        List<LocalMedia> picked = new ArrayList<>(Collections.singletonList(media));
        // putIntentResult packs the list the way PictureSelector hands it back. Request code 0
        // goes straight to onActivityResult.
        shadowOf(activity).callOnActivityResult(0, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // pics is the activity's list of uploaded photos, and it gains an entry once the upload
        // answers.
        waitFor("upload", () -> !((List<?>) fieldOf(activity, "pics")).isEmpty());
    }

    static View rowWith(ViewGroup list, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // The error message lists every text in the list, so a failed search shows what was
        // actually there.
        throw new AssertionError("no row with " + text + " in\n" + texts(list));
    }

    /** ButterKnife takes one click a frame: the frame passes first. */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from the queue, so each call takes the next
        // start in order. A null result means nothing was started, and the getComponent call then
        // fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static Object fieldOf(Object o, String name) {
        try {
            Class<?> c = o.getClass();
            // getDeclaredField does not see fields declared on a superclass. The search therefore
            // climbs the class chain and rethrows once it passes the top.
            while (true) {
                try {
                    java.lang.reflect.Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return f.get(o);
                } catch (NoSuchFieldException e) {
                    c = c.getSuperclass();
                    if (c == null) throw e;
                }
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures are turned into unchecked exceptions so callers, such as lambdas
            // passed to waitFor, need no throws clause.
            throw new RuntimeException(e);
        }
    }
}
