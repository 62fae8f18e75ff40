/*
 * Seeds one user's favourites and history through direct HttpUtil calls. It then checks that the
 * collect and history screens, opened from the "我的" tab, list those items. It also checks that
 * deleting from history removes only the game entry, and that a freshly built history screen
 * agrees. The four seed requests share one counting callback, and the test waits for all four
 * answers before opening any screen, because the lists are loaded from what the server holds at
 * that moment.
 */
package com.evdanex.qiyou.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.entity.DetailPoint;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.fragment.HistoryAppFragment;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.CollectActivity;
import com.evdanex.qiyou.ui.HistoryActivity;
import com.evdanex.qiyou.ui.main.MainActivity;
import com.evdanex.qiyou.util.UserMgr;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** J7: favourites and footprints of a user who collected and viewed a game and a post. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest extends AccountBase {

    @Test
    public void collectedAndViewedAreListedAndDeleted() {
        codeLogin("13900000040");
        String uid = UserMgr.getInstance().getUid();
        // what the game and post screens send when the user opens and collects them
        AtomicInteger answers = new AtomicInteger();
        // The callback counts only successful answers. A failed request never counts, so the wait
        // below times out instead of passing with partial data.
        ResultCallback<NULL> count = new ResultCallback<NULL>() {
            @Override
            protected void onSuccess(ResultEntity<NULL> result) {
                answers.incrementAndGet();
            }
        };
        // Two collect calls, then the game and post detail requests that the detail screens make
        // when opened, which put both items in the user's history.
        HttpUtil.getInstance().collect(uid, "1", "2", count);
        HttpUtil.getInstance().collect(uid, "3", "3", count);
        HttpUtil.getInstance().appInfo(uid, "1", count);
        HttpUtil.getInstance().postsDetail(uid, "3", new ResultCallback<DetailPoint>() {
            @Override
            protected void onSuccess(ResultEntity<DetailPoint> result) {
                answers.incrementAndGet();
            }
        });
        // 4 answers are expected: two collect calls, plus appInfo, plus postsDetail.
        waitFor("set up", () -> answers.get() == 4);

        MainActivity main = userTab();
        click(main.findViewById(R.id.my_collect));
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View root = collect.getWindow().getDecorView();
        waitFor("collected apps", () -> texts(root).contains("我的收藏") && texts(root).contains("星际远航"));
        // Page 2 holds the collected posts. That page loads its own data, so its text is polled
        // after switching.
        find(root, ViewPager.class).setCurrentItem(2);
        waitFor("collected posts", () -> texts(root).contains("求推荐休闲游戏"));

        // The same MainActivity is reused. click idles the looper first, and the history intent is
        // the next one taken from main's queue.
        click(main.findViewById(R.id.my_history));
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View historyRoot = history.getWindow().getDecorView();
        waitFor("viewed", () -> texts(historyRoot).contains("足迹") && texts(historyRoot).contains("星际远航"));

        RecyclerView apps = null;
        // The fragment list is scanned for the apps page of history. If none is found, apps stays
        // null and the long press below throws.
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (f instanceof HistoryAppFragment) apps = f.getView().findViewById(R.id.rc_history);
        }
        RecyclerView list = apps;
        // A long press on the first row opens a confirm dialog, and its positive button confirms
        // the delete.
        list.getChildAt(0).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only one game was viewed, so the count reaches zero once the delete is answered and the
        // adapter updates.
        waitFor("deleted", () -> list.getAdapter().getItemCount() == 0);

        // A new HistoryActivity built without an intent reloads from the server. This shows the
        // delete was stored, not just dropped from the old adapter.
        HistoryActivity again = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        View againRoot = again.getWindow().getDecorView();
        find(againRoot, ViewPager.class).setCurrentItem(1);
        waitFor("posts still listed", () -> texts(againRoot).contains("求推荐休闲游戏"));
        // The post viewed earlier is still listed while the deleted game is gone, so the delete
        // touched only the one entry.
        assertFalse(texts(againRoot).contains("星际远航"));
    }
}
