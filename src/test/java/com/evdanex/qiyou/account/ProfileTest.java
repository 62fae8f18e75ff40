/*
 * Drives the profile screens end to end under Robolectric, using the helpers from AccountBase.
 * Each test logs in and then follows started intents from screen to screen with next. It polls
 * with waitFor until replies from the server reach the views. Two pieces of static state are
 * shared: the signed-in user held by UserMgr, and ServerConfig.BASE_URL, which the album test
 * swaps to force a failed upload and must put back before it retries. The follow test undoes its
 * follow and the album test deletes the photo it uploads, so both check the server data as well as
 * the views.
 */
package com.evdanex.qiyou.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.UserPhotoAdapter;
import com.evdanex.qiyou.config.ServerConfig;
import com.evdanex.qiyou.entity.Gallery;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.DetailUserActivity;
import com.evdanex.qiyou.ui.FollowFansActivity;
import com.evdanex.qiyou.ui.ListPointActivity;
import com.evdanex.qiyou.ui.LoginActivity;
import com.evdanex.qiyou.ui.MedalManagerActivity;
import com.evdanex.qiyou.ui.MyAlbumActivity;
import com.evdanex.qiyou.ui.main.MainActivity;
import com.evdanex.qiyou.util.UserMgr;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J5: user profiles, follows, medals, album and posts. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountBase {

    /** Another user's profile: follow shows in the fans count and list, unfollow takes it back. */
    @Test
    public void followAnotherUser() {
        // Logging in by code as this number gives a user who does not follow user 10002 yet, so
        // the button starts unfollowed. This user is the one later expected in the fans list.
        LoginActivity login = codeLogin("13900000030");
        DetailUserActivity.startActivityQuick(login, "10002");
        DetailUserActivity user = next(login, DetailUserActivity.class);
        // Waiting on the follow label as well as the title ensures the profile has loaded before
        // the fans count is read. Integer.parseInt would reject a non-numeric placeholder.
        waitFor("profile", () -> "阿琪".equals(text(user, R.id.title)) && "+关注".equals(text(user, R.id.btn_attention)));
        // The baseline lets the checks compare by difference. For example, 12 fans must read "13"
        // after following and "12" again after unfollowing, whatever the server started with.
        int fans = Integer.parseInt(text(user, R.id.user_fans));

        click(user.findViewById(R.id.btn_attention));
        waitFor("followed", () -> "已关注".equals(text(user, R.id.btn_attention)));
        assertEquals(String.valueOf(fans + 1), text(user, R.id.user_fans));
        // The fans row is clicked on the profile, and the list is built from the intent it
        // started. Its decor view is searched repeatedly because the entries arrive after the
        // activity is built.
        click(user.findViewById(R.id.ll_fans));
        FollowFansActivity list = next(user, FollowFansActivity.class);
        View root = list.getWindow().getDecorView();
        waitFor("fans list", () -> texts(root).contains("用户0030"));

        // A second tap on the same button undoes the follow, which is why the count must return
        // exactly to the baseline.
        click(user.findViewById(R.id.btn_attention));
        waitFor("unfollowed", () -> "+关注".equals(text(user, R.id.btn_attention)));
        assertEquals(String.valueOf(fans), text(user, R.id.user_fans));

        // the count itself opens the same list as its row
        click(user.findViewById(R.id.user_fans));
        // next asserts that the started intent names FollowFansActivity, so this fails if the
        // count opens another screen or nothing at all.
        next(user, FollowFansActivity.class);
    }

    /** A medal hidden in the medal manager leaves the "me" header. */
    @Test
    public void hiddenMedalLeavesTheHeader() {
        // This account is expected to wear exactly one medal, which shows in the medal list in the
        // header of the "me" tab.
        login("13800000002", "654321");
        RecyclerView worn = userTab().findViewById(R.id.rc_medal);
        // The adapter can be null until the user data arrives, so the null check must come before
        // the item count is read.
        waitFor("worn medal", () -> worn.getAdapter() != null && worn.getAdapter().getItemCount() == 1);
        // The medal manager is built directly rather than reached by a click, and it works on the
        // same signed-in user.
        MedalManagerActivity medals = Robolectric.buildActivity(MedalManagerActivity.class).setup().get();
        RecyclerView owned = medals.findViewById(R.id.rc_medal);
        waitFor("owned medal", () -> owned.getChildCount() == 1);
        click(owned.getChildAt(0).findViewById(R.id.medal_status));
        // The status label reads 显示 once the medal is hidden. The test waits on it because the
        // change only lands after the server answers.
        waitFor("hidden", () -> "显示".equals(((TextView) owned.getChildAt(0).findViewById(R.id.medal_status)).getText().toString()));

        // A newly built main screen loads the header again, so an empty medal list there shows
        // that the hide was stored, not just drawn.
        MainActivity again = userTab();
        waitFor("header", () -> "阿琪".equals(text(again, R.id.user_name)));
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.rc_medal)).getAdapter().getItemCount());
    }

    /** One's own profile from the "me" tab: medals, posts and the album (add a photo, then delete it). */
    @Test
    public void ownProfileMedalsPostsAndAlbum() throws Exception {
        login();
        MainActivity main = userTab();
        // user_status on the "me" tab opens the signed-in user's own DetailUserActivity.
        click(main.findViewById(R.id.user_status));
        DetailUserActivity user = next(main, DetailUserActivity.class);
        waitFor("profile", () -> "小游".equals(text(user, R.id.title)));

        // next takes one started intent at a time, so each click must be followed by its own next
        // call, in this order.
        click(user.findViewById(R.id.tv_xunzhang_manager));
        MedalManagerActivity medals = next(user, MedalManagerActivity.class);
        assertEquals("我的勋章", text(medals, R.id.title));
        click(user.findViewById(R.id.ll_point));
        ListPointActivity points = next(user, ListPointActivity.class);
        waitFor("posts", () -> texts(points.getWindow().getDecorView()).contains("求推荐休闲游戏"));

        click(user.findViewById(R.id.tv_album_manager));
        MyAlbumActivity album = next(user, MyAlbumActivity.class);
        RecyclerView photos = album.findViewById(R.id.user_photo);
        // More than one item means at least one photo besides the add tile, which is always the
        // last cell.
        waitFor("album", () -> photos.getAdapter().getItemCount() > 1);
        int count = photos.getAdapter().getItemCount();
        // The last cell is the add tile. Its click starts ACTION_PICK for a result, and the
        // request is captured here so the test can answer it.
        photos.getChildAt(count - 1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The file only needs to exist and hold bytes for the upload to send; it is not a real
        // image.
        File picture = File.createTempFile("photo", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // an upload that can't reach the server closes the progress and says so
        String base = ServerConfig.BASE_URL;
        // BASE_URL is a shared static, so it is saved first and restored afterwards. Leaving it
        // changed would make the retry and any later test fail.
        ServerConfig.BASE_URL = "http://127.0.0.1:1/";
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor("upload failed", () -> "上传失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog must be dismissed on failure; otherwise it would stay over the
        // album.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ServerConfig.BASE_URL = base;
        // The same pick result is replayed, now against the real server, and it must add exactly
        // one item.
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor("uploaded", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()) && photos.getAdapter().getItemCount() == count + 1);

        // The new photo sits at index count - 1, because the add tile stays last and moves to
        // index count. The long press shows the photo's delete control.
        photos.getChildAt(count - 1).performLongClick();
        click(photos.getChildAt(count - 1).findViewById(R.id.im_delete));
        waitFor("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(count, photos.getAdapter().getItemCount());
        // A fresh activity reloads the album from the server, which proves the delete was stored
        // and not only removed from the adapter.
        MyAlbumActivity again = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        RecyclerView photosAgain = again.findViewById(R.id.user_photo);
        waitFor("album again", () -> photosAgain.getAdapter().getItemCount() == count);

        // a grid one row tall, scrolled down: a cell deletes its own photo
        AtomicInteger added = new AtomicInteger();
        // Four photos are added straight through HttpUtil so the album needs scrolling. The
        // counter only rises on success, so the wait times out if any add fails.
        for (int i = 0; i < 4; i++) {
            HttpUtil.getInstance().addUserPhoto(UserMgr.getInstance().getUid(), server.filesUrl() + "more" + i + ".png", new ResultCallback<NULL>() {
                @Override
                protected void onSuccess(ResultEntity<NULL> result) {
                    added.incrementAndGet();
                }
            });
        }
        waitFor("photos added", () -> added.get() == 4);
        MyAlbumActivity third = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        RecyclerView grid = third.findViewById(R.id.user_photo);
        waitFor("album of two rows", () -> grid.getAdapter().getItemCount() == count + 4 && grid.getChildCount() > 0);
        // Setting the height to one cell's height and the weight to 0 stops the layout from
        // stretching the grid, leaving a single visible row.
        LinearLayout.LayoutParams oneRow = (LinearLayout.LayoutParams) grid.getLayoutParams();
        oneRow.height = grid.getChildAt(0).getHeight();
        oneRow.weight = 0;
        grid.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolling to count + 3, the last photo, moves the first visible child off adapter
        // position 0, so child index and adapter position now differ.
        grid.scrollToPosition(count + 3);
        shadowOf(Looper.getMainLooper()).idle();
        // The expected photo is looked up by adapter position. For example, if child 0 is bound to
        // position 4, the photo that must go is set.get(4).
        int shown = grid.getChildAdapterPosition(grid.getChildAt(0));
        assertTrue(shown > 0);
        List<Gallery> set = ((UserPhotoAdapter) grid.getAdapter()).getDataSet();
        Gallery photo = set.get(shown);
        grid.getChildAt(0).performLongClick();
        click(grid.getChildAt(0).findViewById(R.id.im_delete));
        // The list must shrink from count + 4 to count + 3 and lose that exact photo. This fails
        // if the cell deleted by its child index instead of its adapter position.
        assertEquals(count + 3, set.size());
        assertFalse(set.contains(photo));
    }
}
