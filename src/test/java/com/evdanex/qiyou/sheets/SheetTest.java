/*
 * Walks through game sheets in two tests. A sheet opened from the home page is liked, collected
 * and followed, and then each action is undone. A sheet of the user's own is created with a label,
 * a cover and games, listed, given another game, and deleted by removing all its games. Screens
 * that return a result are chained by hand: clickForResult empties the request queue, clicks and
 * takes the new request, and the picker activity is built from that request's intent. back then
 * hands the picker's result code and intent to the caller. collectGame flips a game's collect
 * mark, so each call made before a picker is paired with one made after to restore the mark.
 */
package com.evdanex.qiyou.sheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.StandInTest;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.AddHeJiActivity;
import com.evdanex.qiyou.ui.ChoiceLabelActivity;
import com.evdanex.qiyou.ui.DetailGameHeJiActivity;
import com.evdanex.qiyou.ui.DetailGameListActivity;
import com.evdanex.qiyou.ui.ListSheetActivity;
import com.evdanex.qiyou.ui.MyResActivity1;
import com.evdanex.qiyou.ui.main.MainActivity;
import com.evdanex.qiyou.util.UserMgr;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J14: game sheets, seen from the home page and from "my sheets". */
@RunWith(RobolectricTestRunner.class)
public class SheetTest extends StandInTest {

    @Test
    public void homeSheetShowsGamesAndCommentsAndTakesLikeCollectFollow() {
        login();
        // Built without extras, the main screen opens on the home page, where the sheet choices
        // are listed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView choices = main.findViewById(R.id.rc_choice_gamelist);
        waitFor("home sheets", () -> choices.getChildCount() > 0);
        choices.getChildAt(0).performClick();
        DetailGameListActivity detail = next(main, DetailGameListActivity.class);
        View root = detail.getWindow().getDecorView();
        // Waiting on the title, a comment and a game together ensures every part of the sheet has
        // loaded before any count is read.
        waitFor("sheet and comments", () -> texts(root).contains("太空游戏合集") && texts(root).contains("合集不错")
                && texts(root).contains("星际远航"));

        TextView zan = detail.findViewById(R.id.sheet_goodCount);
        TextView collect = detail.findViewById(R.id.sheet_collect);
        TextView follow = detail.findViewById(R.id.follow_user);
        // Counts are parsed so the checks can compare by difference. For example, 5 likes must
        // read "6" after the first tap and "5" after the second.
        int likes = Integer.parseInt(zan.getText().toString());
        int collects = Integer.parseInt(collect.getText().toString());
        String followed = follow.getText().toString();
        zan.performClick();
        waitFor("liked", () -> zan.getText().toString().equals(String.valueOf(likes + 1)));
        // A like must leave the view unselected; only its count is expected to change.
        assertFalse(zan.isSelected());
        collect.performClick();
        waitFor("collected", () -> collect.getText().toString().equals(String.valueOf(collects + 1)));
        follow.performClick();
        // The follow label is only checked to change, since its starting state comes from the
        // server.
        waitFor("follow flipped", () -> !follow.getText().toString().equals(followed));

        // hot and new orders load the comments again
        detail.findViewById(R.id.rb_new).performClick();
        waitFor("new order", () -> texts(root).contains("合集不错"));

        // a second tap takes each back
        zan.performClick();
        waitFor("unliked", () -> zan.getText().toString().equals(String.valueOf(likes)));
        collect.performClick();
        waitFor("uncollected", () -> collect.getText().toString().equals(String.valueOf(collects)));
        follow.performClick();
        waitFor("follow back", () -> follow.getText().toString().equals(followed));
    }

    @Test
    public void ownSheetIsCreatedListedEditedAndDeleted() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The user tab is selected and the looper idled so the tab's views, including my_heji, are
        // laid out before the click.
        main.findViewById(R.id.rb_user).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.my_heji).performClick();
        // The list's controller is kept so the list can be paused and resumed later, which reloads
        // its rows.
        ActivityController<ListSheetActivity> listCtl = Robolectric.buildActivity(ListSheetActivity.class, started(main, ListSheetActivity.class)).setup();
        ListSheetActivity list = listCtl.get();
        View listRoot = list.getWindow().getDecorView();
        waitFor("my sheets", () -> texts(listRoot).contains("休闲必备"));

        click(list.findViewById(R.id.tv_right));
        AddHeJiActivity add = next(list, AddHeJiActivity.class);
        ((TextView) add.findViewById(R.id.et_title)).setText("周末合集");
        ((TextView) add.findViewById(R.id.et_input)).setText("周末玩的游戏");

        // labels
        ShadowActivity.IntentForResult labelReq = clickForResult(add, add.findViewById(R.id.tv_choice_cate));
        // The label picker is built from the request's own intent, so it receives whatever
        // AddHeJiActivity passed to it.
        ChoiceLabelActivity labels = Robolectric.buildActivity(ChoiceLabelActivity.class, labelReq.intent).setup().get();
        android.view.ViewGroup games = labels.findViewById(R.id.fl_app);
        waitFor("labels", () -> games.getChildCount() > 0);
        ((CheckBox) games.getChildAt(0)).performClick();
        click(labels.findViewById(R.id.commit));
        // back checks that the picker has finished and delivers its result; after that, the add
        // screen must show the first label's name.
        back(add, labelReq, labels);
        assertEquals("冒险", ((TextView) add.findViewById(R.id.tv_choice_cate)).getText().toString());

        // cover
        RecyclerView photos = add.findViewById(R.id.rc_photo);
        // The last child of the cover grid is the add tile, whose click starts ACTION_PICK.
        ShadowActivity.IntentForResult pick = clickForResult(add, photos.getChildAt(photos.getChildCount() - 1));
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File cover = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // The pick's own request code is reused so the activity routes the result to its cover
        // handling.
        shadowOf(add).callOnActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cover)));

        // games: the downloaded game 2, also collected and ticked in both tabs, goes in once
        collectGame("2");
        ShadowActivity.IntentForResult resReq = clickForResult(add, add.findViewById(R.id.tv_add_res));
        // the picker is turned first: the system rebuilds its tabs
        MyResActivity1 res = Robolectric.buildActivity(MyResActivity1.class, resReq.intent).setup().recreate().get();
        RecyclerView downloaded = res.findViewById(R.id.rc_game);
        waitFor("downloaded games", () -> downloaded.getChildCount() > 0);
        ((CheckBox) downloaded.getChildAt(0).findViewById(R.id.game_status)).performClick();
        // The second fragment holds the collected tab, whose list is separate from the downloaded
        // one.
        RecyclerView alsoCollected = res.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rc_game);
        waitFor("collected games", () -> alsoCollected.getChildCount() > 0);
        ((CheckBox) alsoCollected.getChildAt(0).findViewById(R.id.game_status)).performClick();
        click(res.findViewById(R.id.commit));
        back(add, resReq, res);
        // A second flip undoes the earlier collect of game 2 now that the picker is closed.
        collectGame("2");

        // Saving waits until the cover upload has set originUrl.
        waitFor("cover uploaded", () -> fieldOf(add, "originUrl") != null);
        click(add.findViewById(R.id.commit));
        waitFor("saved", add::isFinishing);

        // Pausing and resuming the list activity makes it load its rows again, which picks up the
        // new sheet.
        listCtl.pause().resume();
        waitFor("new sheet listed", () -> texts(listRoot).contains("周末合集"));

        // own sheet: the row opens the editor screen
        RecyclerView rows = list.findViewById(R.id.rc_list);
        // The row is found by its text. If no row matches, row stays null and the click fails.
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("周末合集")) row = rows.getChildAt(i);
        }
        row.performClick();
        DetailGameHeJiActivity heji = next(list, DetailGameHeJiActivity.class);
        View hejiRoot = heji.getWindow().getDecorView();
        waitFor("own sheet", () -> texts(hejiRoot).contains("周末合集") && texts(hejiRoot).contains("周末玩的游戏"));
        TextView count = heji.findViewById(R.id.game_count);
        // A count of 1 shows that game 2, ticked in both tabs, was saved only once.
        assertEquals("1", count.getText().toString());

        // edit: add the collected game 1 from the second tab of the picker
        collectGame("1");
        // On this screen btn_commit opens the game picker for adding more games.
        click(heji.findViewById(R.id.btn_commit));
        MyResActivity1 more = next(heji, MyResActivity1.class);
        RecyclerView collected = more.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rc_game);
        waitFor("collected games", () -> collected.getChildCount() > 0);
        CheckBox tick = collected.getChildAt(0).findViewById(R.id.game_status);
        // Game 1 is not in the sheet yet, so its box starts unticked. Ticking it adds the game
        // straight away, with no commit.
        assertFalse(tick.isChecked());
        tick.performClick();
        waitFor("game added", () -> count.getText().toString().equals("2"));
        // Undoes the collect made before the picker.
        collectGame("1");

        // one of two games goes at once, the last one through the delete dialog, which deletes the sheet
        RecyclerView hejiGames = heji.findViewById(R.id.rc_game);
        waitFor("two rows", () -> hejiGames.getAdapter().getItemCount() == 2);
        // res_manager switches the rows into the mode where game_status1 removes a game.
        click(heji.findViewById(R.id.res_manager));
        click(hejiGames.getChildAt(0).findViewById(R.id.game_status1));
        waitFor("one game left", () -> hejiGames.getAdapter().getItemCount() == 1);
        // With one game left, the tap asks through a dialog, and confirming it deletes the whole
        // sheet.
        click(hejiGames.getChildAt(0).findViewById(R.id.game_status1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_delete));
        waitFor("sheet deleted", heji::isFinishing);
        listCtl.pause().resume();
        waitFor("sheet gone", () -> !texts(listRoot).contains("周末合集"));
        // The seeded sheet must still be listed, so only the new one was removed.
        assertTrue(texts(listRoot).contains("休闲必备"));
    }

    /** Flips the signed-in user's collect mark on a game, as the game page does. */
    private static void collectGame(String id) {
        // A one-element array lets the callback set a flag the lambda can read, because captured
        // locals must be effectively final.
        boolean[] done = {false};
        HttpUtil.getInstance().collect(UserMgr.getInstance().getUid(), id, "2", new ResultCallback<NULL>() {
            @Override
            public void onSuccess(ResultEntity<NULL> result) {
                done[0] = true;
            }
        });
        // Waits for the server to confirm. A failed call never sets the flag, so waitFor gives up.
        waitFor("collect", () -> done[0]);
    }

    /** ButterKnife takes one click a frame: the frame passes first. */
    private static void click(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Clicks the view and gives the screen it starts for a result (the queue holds every start). */
    private static ShadowActivity.IntentForResult clickForResult(Activity activity, View view) {
        // The empty loop drains every queued start, so the request taken after the click is the
        // one the click caused.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // earlier starts
        }
        click(view);
        // A null result means the click started nothing for a result.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Hands the finished screen's result back to the screen that asked for it. */
    private static void back(Activity to, ShadowActivity.IntentForResult request, Activity from) {
        // The result is only final once the screen has finished, so a screen still open fails
        // here.
        assertTrue(from.isFinishing());
        shadowOf(to).callOnActivityResult(request.requestCode, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static Intent started(Activity from, Class<? extends Activity> cls) {
        // Removes the intent from the queue and checks that it targets the expected class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    private static Object fieldOf(Object o, String name) {
        try {
            // getDeclaredField only sees fields declared on the runtime class itself. A field from
            // a superclass raises NoSuchFieldException, which is rethrown as a RuntimeException.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
