package com.evdanex.qiyou.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.StandInTest;
import com.evdanex.qiyou.apps.AppModel;
import com.evdanex.qiyou.apps.AppStatus;
import com.evdanex.qiyou.apps.DownloadService;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.room.AppDataBase;
import com.evdanex.qiyou.room.dao.AppDao;
import com.evdanex.qiyou.room.entity.AppEntity;
import com.evdanex.qiyou.ui.ChoiceSheetActivity;
import com.evdanex.qiyou.ui.DetailGameActivity;
import com.evdanex.qiyou.ui.DetailUserGameActivity;
import com.evdanex.qiyou.ui.GameActivity;
import com.evdanex.qiyou.ui.HotgameActivity;
import com.evdanex.qiyou.ui.MonthRecommActivity;
import com.evdanex.qiyou.ui.MyGameActivity;
import com.evdanex.qiyou.ui.SearchActivity;
import com.evdanex.qiyou.ui.SearchGameActivity;
import com.evdanex.qiyou.ui.WriteRecommendActivity;
import com.evdanex.qiyou.ui.main.MainActivity;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.util.DetailGameShunt;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Home, recommendations, leaderboards, search, game detail and download, my games (J8-J13). */
@RunWith(RobolectricTestRunner.class)
public class GamesTest extends StandInTest {

    private static Activity main(int tab) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) activity.findViewById(R.id.rg_nav)).check(tab);
        return activity;
    }

    /** Follows the activity the screen started last. */
    private static Activity next(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void waitText(Activity activity, String text) {
        waitFor(text, () -> texts(root(activity)).contains(text));
    }

    private static void clickRow(Activity activity, int recyclerId, int row) {
        RecyclerView list = activity.findViewById(recyclerId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.getChildAt(row).performClick();
    }

    /** Starts the service intents the app sent, as the system would. */
    private static void runServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            assertEquals(DownloadService.class.getName(), intent.getComponent().getClassName());
            Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        }
    }

    @Test
    public void homeListsAndOpensItsHubs() {
        Activity home = main(R.id.rb_choice);
        waitText(home, "太空游戏合集");
        String shown = texts(root(home));
        assertTrue(shown, shown.contains("方块消消乐") && shown.contains("星际远航"));

        home.findViewById(R.id.tv_hotgame_more).performClick();
        Activity hot = next(home, HotgameActivity.class);
        waitText(hot, "方块消消乐");

        home.findViewById(R.id.tv_monthrecomm).performClick();
        Activity month = next(home, MonthRecommActivity.class);
        waitText(month, "星际远航");

        home.findViewById(R.id.tv_gamelist).performClick();
        Activity sheets = next(home, ChoiceSheetActivity.class);
        waitText(sheets, "太空游戏合集");

        home.findViewById(R.id.game_text).performClick();
        Activity games = next(home, GameActivity.class);
        waitText(games, "动作冒险");
        waitText(games, "街机模拟器");
    }

    @Test
    public void writtenRecommendationShowsInTheFeed() {
        login();
        Activity recom = main(R.id.rb_recom);
        waitText(recom, "画面精美，值得一玩");

        recom.findViewById(R.id.im_recommend).performClick();
        Activity search = next(recom, SearchGameActivity.class);
        ((TextView) search.findViewById(R.id.et_input)).setText("方块");
        search.findViewById(R.id.tv_seaech).performClick();
        waitText(search, "方块消消乐");
        RecyclerView results = search.findViewById(R.id.rec_search_result);
        results.getChildAt(0).findViewById(R.id.game_status).performClick();
        Activity write = next(search, WriteRecommendActivity.class);
        waitText(write, "方块消消乐");

        write.findViewById(R.id.commit).performClick();
        assertEquals("推荐理由需要大于50字", ShadowToast.getTextOfLatestToast());

        String reason = "消除的节奏很好，关卡设计由浅入深，画面清爽，适合碎片时间来一局，推荐给喜欢休闲游戏的朋友们试试看，一定不会失望的！";
        ((TextView) write.findViewById(R.id.et_input)).setText(reason);
        write.findViewById(R.id.rb3).performClick();
        write.findViewById(R.id.commit).performClick();
        waitFor("posted", write::isFinishing);

        Activity again = main(R.id.rb_recom);
        waitText(again, reason);
    }

    @Test
    public void leaderboardShowsBoardsAndFollowsAPlayer() {
        login();
        Activity bill = main(R.id.rb_bill);
        waitText(bill, "按下载量排行");
        waitText(bill, "街机模拟器");

        com.google.android.material.tabs.TabLayout tabs = bill.findViewById(R.id.tb_bill);
        tabs.getTabAt(3).select();
        waitText(bill, "按玩家活跃度排行");
        waitText(bill, "版主老王");
        RecyclerView list = bill.findViewById(R.id.rc_bill);
        View follow = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("版主老王")) {
                follow = list.getChildAt(i).findViewById(R.id.user_status);
            }
        }
        assertEquals("+关注", ((TextView) follow).getText().toString());
        follow.performClick();
        View shownFollow = follow;
        waitFor("followed", () -> "已关注".equals(((TextView) shownFollow).getText().toString()));

        AtomicReference<List<User>> board = new AtomicReference<>();
        HttpUtil.getInstance().getLeaderboard("10001", "3", null, "1", "20", new ResultCallback<List<User>>() {
            @Override
            public void onSuccess(ResultEntity<List<User>> entity) {
                board.set(entity.getData());
            }
        });
        waitFor("board", () -> board.get() != null);
        for (User user : board.get()) {
            if ("10003".equals(user.getUid())) {
                assertEquals(1, user.getIs_attention());
            }
        }
    }

    @Test
    public void searchShowsResultsInThreeTabsAndKeepsHistory() {
        Activity home = main(R.id.rb_choice);
        home.findViewById(R.id.tv_search_box).performClick();
        Activity search = next(home, SearchActivity.class);
        waitText(search, "消除");

        ((TextView) search.findViewById(R.id.et_input)).setText("星际");
        search.findViewById(R.id.tv_seaech).performClick();
        waitText(search, "星际远航");
        assertNotNull(AppDataBase.getInstance(search).getRecordDao().findByKeyWord("星际"));

        Activity reopened = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertTrue(texts(root(reopened)).contains("星际"));
        reopened.findViewById(R.id.clear_history).performClick();
        assertEquals(0, AppDataBase.getInstance(search).getRecordDao().loadAll().size());
    }

    @Test
    public void gameDetailCollectsAndDownloadsThroughAria() {
        login();
        Activity home = main(R.id.rb_choice);
        waitText(home, "星际远航");
        clickRow(home, R.id.rc_hot_game, 0);
        Activity detail = next(home, DetailGameActivity.class);
        waitText(detail, "攻略");
        String shown = texts(root(detail));
        assertTrue(shown, shown.contains("详情") && shown.contains("评论") && shown.contains("话题"));

        detail.findViewById(R.id.tv_1).performClick();
        waitFor("collected", () -> detail.findViewById(R.id.tv_1).isSelected());

        AppDao dao = AppDataBase.getInstance(detail).getAppDao();
        String url = server.baseUrl() + "files/stargame.apk";
        dao.deleteByDownloadUrl(url);
        TextView button = detail.findViewById(R.id.down_load);
        assertEquals("下载", button.getText().toString());
        button.performClick();
        runServices();
        waitFor("downloaded", () -> dao.findByDownloadUrl(url) != null && dao.findByDownloadUrl(url).getDownloadProgress() == 100);
        AppEntity entity = dao.findByDownloadUrl(url);
        assertEquals(256 * 1024, entity.getSize());
        waitFor("install label", () -> "安装".equals(button.getText().toString()));
    }

    @Test
    public void shuntPicksTheScreenByTheGamesKind() {
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        DetailGameShunt.gotoGame(from, "1", "");
        assertEquals(DetailGameActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        DetailGameShunt.gotoGame(from, "2", "10001");
        Activity user = next(from, DetailUserGameActivity.class);
        waitText(user, "方块消消乐");
    }

    @Test
    public void appStatusFollowsTheRoomRow() {
        AppModel model = new AppModel(RuntimeEnvironment.getApplication());
        AppEntity entity = new AppEntity();
        entity.setDownloadUrl("http://127.0.0.1/files/x.zip");
        assertEquals(AppStatus.WAIT_4_DOWNLOAD, model.getStatus(entity));
        entity.setIsWorking(1);
        entity.setDownloadProgress(40);
        assertEquals(AppStatus.DOWNLOADING, model.getStatus(entity));
        entity.setIsManualPaused(1);
        assertEquals(AppStatus.PAUSED_DOWNLOADING, model.getStatus(entity));
        entity.setDownloadProgress(100);
        entity.setIsManualPaused(0);
        assertEquals(AppStatus.UNZIPPING, model.getStatus(entity));
        entity.setUnzipProgress(100);
        entity.setIsWorking(0);
        assertEquals(AppStatus.WAIT_4_INSTALL, model.getStatus(entity));
        entity.setIsInstalled(1);
        assertEquals(AppStatus.INSTALLED, model.getStatus(entity));
    }

    @Test
    public void myGamesListsDownloadsFromRoom() {
        AppDao dao = AppDataBase.getInstance(RuntimeEnvironment.getApplication()).getAppDao();
        String url = server.baseUrl() + "files/blocks.apk";
        dao.deleteByDownloadUrl(url);
        AppEntity entity = new AppEntity();
        entity.setName("方块消消乐");
        entity.setDownloadUrl(url);
        entity.setSize(1024 * 1024);
        entity.setDownloadProgress(50);
        entity.setIsManualPaused(1);
        dao.insert(entity);

        Activity home = main(R.id.rb_choice);
        home.findViewById(R.id.my_game).performClick();
        Activity mine = next(home, MyGameActivity.class);
        waitText(mine, "方块消消乐");
        assertTrue(texts(root(mine)).contains("已暂停"));
    }
}
