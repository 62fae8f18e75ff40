/*
 * Walks the game side of the app: the home tab and its hub screens, and the recommendation feed
 * with its editor and drafts. It also covers leaderboards, search history, and game detail with
 * collect, report, and a full download, pause and resume through DownloadService and Aria. The
 * remaining tests cover the detail screen shunt, AppModel's status rules, and the user's game
 * lists. Every test runs on a 480dp by 3000dp screen so long lists lay out many rows at once.
 * Screens are built from the intents the previous screen started, and results are handed back by
 * hand. Started service intents are replayed into one DownloadService held in a static field and
 * destroyed after each test.
 */
package com.evdanex.qiyou.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.inf.IEntity;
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
import com.evdanex.qiyou.ui.DetailRecAppInfoActivity;
import com.evdanex.qiyou.ui.DetailUserGameActivity;
import com.evdanex.qiyou.ui.GameActivity;
import com.evdanex.qiyou.ui.HotgameActivity;
import com.evdanex.qiyou.ui.MonthRecommActivity;
import com.evdanex.qiyou.ui.MyAppActivity;
import com.evdanex.qiyou.ui.MyGameActivity;
import com.evdanex.qiyou.ui.SearchActivity;
import com.evdanex.qiyou.ui.RecyclerActivity;
import com.evdanex.qiyou.ui.ReportActivity;
import com.evdanex.qiyou.ui.SearchGameActivity;
import com.evdanex.qiyou.ui.TagActivity;
import com.evdanex.qiyou.ui.UninstallActivity;
import com.evdanex.qiyou.ui.WriteRecommendActivity;
import com.evdanex.qiyou.ui.main.MainActivity;
import com.evdanex.qiyou.entity.Collect;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.util.DetailGameShunt;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home, recommendations, leaderboards, search, game detail and download, my games (J8-J13). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class GamesTest extends StandInTest {

    private static Activity main(int tab) {
        // A new MainActivity per call, switched to the given tab's radio button.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) activity.findViewById(R.id.rg_nav)).check(tab);
        // Idles the main looper so the tab's content is in place before the caller looks for its
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Follows the activity the screen started last. */
    private static Activity next(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with the screen's name when nothing was started, instead of a NullPointerException
        // on the next line.
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void waitText(Activity activity, String text) {
        try {
            waitFor(text, () -> texts(root(activity)).contains(text));
        } catch (AssertionError e) {
            // Adds the screen's whole text to the failure message, to show what was there instead.
            throw new AssertionError(e.getMessage() + " in\n" + texts(root(activity)));
        }
    }

    private static void clickRow(Activity activity, int recyclerId, int row) {
        RecyclerView list = activity.findViewById(recyclerId);
        // Measured at 1080 wide and up to 1920 high, then laid out, so the list has child views to
        // click even if it was never drawn.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.getChildAt(row).performClick();
    }

    private static void clickText(View view, String text) {
        // Clicks every matching TextView in the tree, depth first, not just the first one.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /**
     * Starts the service intents the app sent, as the system would: what the command posts to the
     * main looper (Aria's answers among it) waits until the looper runs again.
     */
    private static void runServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // Drains every queued service start, and each one must target DownloadService.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            assertEquals(DownloadService.class.getName(), intent.getComponent().getClassName());
            // a started service keeps running; later starts reach the same one
            if (service == null) service = Robolectric.buildService(DownloadService.class).create();
            // onStartCommand is called directly with flags 0 and start id 1; create runs only for
            // the first start.
            service.get().onStartCommand(intent, 0, 1);
        }
    }

    /**
     * Shared by all runServices calls within one test and cleared by stopService.
     */
    private static ServiceController<DownloadService> service;

    @After
    public void stopService() {
        // Destroying and clearing it means the next test creates a fresh service instead of
        // reusing this one.
        if (service != null) service.destroy();
        service = null;
    }

    @Test
    public void homeListsAndOpensItsHubs() {
        Activity home = main(R.id.rb_choice);
        waitText(home, "太空游戏合集");
        waitText(home, "方块消消乐");
        waitText(home, "星际远航");

        home.findViewById(R.id.tv_hotgame_more).performClick();
        Activity hot = next(home, HotgameActivity.class);
        waitText(hot, "方块消消乐");

        home.findViewById(R.id.tv_monthrecomm).performClick();
        Activity month = next(home, MonthRecommActivity.class);
        waitText(month, "星际远航");

        home.findViewById(R.id.tv_gamelist).performClick();
        Activity sheets = next(home, ChoiceSheetActivity.class);
        waitText(sheets, "太空游戏合集");

        sheets.findViewById(R.id.tv_tag).performClick();
        // The tag screen's choice comes back as a result, which is fed to the sheet list by hand.
        Intent tagIntent = shadowOf(sheets).getNextStartedActivity();
        Activity tags = Robolectric.buildActivity(TagActivity.class, tagIntent).setup().get();
        waitText(tags, "工具");
        clickText(root(tags), "工具");
        shadowOf(sheets).receiveResult(tagIntent, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        // Filtered to the 工具 tag, the space collection must drop out while the tag stays shown.
        waitFor("filtered", () -> !texts(root(sheets)).contains("太空游戏合集"));
        assertTrue(texts(root(sheets)).contains("工具"));

        home.findViewById(R.id.game_text).performClick();
        Activity games = next(home, GameActivity.class);
        waitText(games, "动作冒险");
        waitText(games, "街机模拟器");
        // the emulator page lists the emulator categories' games
        ViewPager pager = games.findViewById(R.id.view_pager);
        // The fragment for page 2 is taken from the adapter and waited on until its view lists
        // 红白机合集; 星际远航 must not be there.
        pager.setCurrentItem(2);
        Fragment emulators = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        waitFor("emulators", () -> emulators.getView() != null && texts(emulators.getView()).contains("红白机合集"));
        assertFalse(texts(emulators.getView()).contains("星际远航"));
    }

    @Test
    public void homeGameListLoadsTheNextPageAndStopsAtTheEnd() {
        Activity home = main(R.id.rb_choice);
        RecyclerView list = home.findViewById(R.id.rc_choice_end);
        // nine seeded rows, eight a page: binding the last row of page 1 appends page 2, then no more
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 9);
        // Nine bound rows show that page 2's row is displayed, not only counted.
        waitFor("bound", () -> list.getChildCount() == 9);
        // Asserted again after binding: binding the ninth row must not have asked for a third
        // page.
        assertEquals(9, list.getAdapter().getItemCount());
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
        // The first result's game_status button picks that game for a new recommendation.
        results.getChildAt(0).findViewById(R.id.game_status).performClick();
        Activity write = next(search, WriteRecommendActivity.class);
        waitText(write, "方块消消乐");

        write.findViewById(R.id.commit).performClick();
        // An empty reason is refused at once with the 50-character rule.
        assertEquals("推荐理由需要大于50字", ShadowToast.getTextOfLatestToast());

        ((TextView) write.findViewById(R.id.et_input)).setText("草稿：还没想好怎么写");
        shadowOf(Looper.getMainLooper()).idle();
        write.findViewById(R.id.back_c).performClick();
        // In the leave dialog, btn_delete saves the draft, as the 保存成功 toast confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        waitFor("draft saved", write::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // A new editor from the same intent, so the draft must be picked from the list to bring
        // back the text and game.
        write = Robolectric.buildActivity(WriteRecommendActivity.class, write.getIntent()).setup().get();
        write.findViewById(R.id.desc).performClick();
        Intent draftsIntent = shadowOf(write).getNextStartedActivity();
        Activity drafts = Robolectric.buildActivity(RecyclerActivity.class, draftsIntent).setup().get();
        RecyclerView draftList = drafts.findViewById(R.id.rc_recycler);
        waitFor("drafts", () -> texts(draftList).contains("方块消消乐"));
        // Drafts for other games, such as 星际远航, must not be listed.
        assertFalse(texts(draftList).contains("星际远航"));
        draftList.getChildAt(0).findViewById(R.id.game_status).performClick();
        waitFor("draft picked", drafts::isFinishing);
        // The picked draft reaches the editor only through this result.
        shadowOf(write).receiveResult(draftsIntent, shadowOf(drafts).getResultCode(), shadowOf(drafts).getResultIntent());
        assertEquals("草稿：还没想好怎么写", ((TextView) write.findViewById(R.id.et_input)).getText().toString());
        assertEquals("方块消消乐", ((TextView) write.findViewById(R.id.game_name)).getText().toString());

        // Longer than 50 characters, so it passes the length check.
        String reason = "消除的节奏很好，关卡设计由浅入深，画面清爽，适合碎片时间来一局，推荐给喜欢休闲游戏的朋友们试试看，一定不会失望的！";
        ((TextView) write.findViewById(R.id.et_input)).setText(reason);
        // rb3 sets the score that the feed shows as checkboxes 3 checked and 4 clear.
        write.findViewById(R.id.rb3).performClick();
        write.findViewById(R.id.commit).performClick();
        waitFor("posted", write::isFinishing);

        Activity again = main(R.id.rb_recom);
        waitText(again, reason);
        // The posted reason replaced the draft text, so no 草稿 is left in the feed.
        assertFalse(texts(root(again)).contains("草稿"));
        RecyclerView feed = again.findViewById(R.id.rc_single);
        for (int i = 0; i < feed.getChildCount(); i++) {
            if (texts(feed.getChildAt(i)).contains(reason)) {
                // the fourth star picked is the score the recommendation went out with
                LinearLayout stars = feed.getChildAt(i).findViewById(R.id.ll_star);
                assertTrue(((CheckBox) stars.getChildAt(3)).isChecked());
                assertFalse(((CheckBox) stars.getChildAt(4)).isChecked());
                // Clicking the posted row opens its detail, read by next below.
                feed.getChildAt(i).performClick();
            }
        }
        Activity info = next(again, DetailRecAppInfoActivity.class);
        ((TextView) info.findViewById(R.id.et_input)).setText("说得对");
        info.findViewById(R.id.btn_commit).performClick();
        // The comment appears on the detail once the server has taken it.
        waitText(info, "说得对");
    }

    @Test
    public void leaderboardShowsBoardsAndFollowsAPlayer() {
        login();
        Activity bill = main(R.id.rb_bill);
        waitText(bill, "按新游排行");
        waitText(bill, "街机模拟器");

        // the score board, highest first
        com.google.android.material.tabs.TabLayout tabs = bill.findViewById(R.id.tb_bill);
        // Tab 2 is the score board.
        tabs.getTabAt(2).select();
        waitText(bill, "按评分排行");
        RecyclerView list = bill.findViewById(R.id.rc_bill);
        // Row 1 must be 街机模拟器 and row 0 星际远航, so the latter has the higher score.
        waitFor("by score", () -> list.getChildCount() > 1 && texts(list.getChildAt(1)).contains("街机模拟器"));
        assertTrue(texts(list.getChildAt(0)).contains("星际远航"));

        tabs.getTabAt(3).select();
        waitText(bill, "按玩家活跃度排行");
        waitText(bill, "版主老王");
        View follow = null;
        // The last row naming 版主老王 wins; if none does, follow stays null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("版主老王")) {
                follow = list.getChildAt(i).findViewById(R.id.user_status);
            }
        }
        assertEquals("+关注", ((TextView) follow).getText().toString());
        follow.performClick();
        View shownFollow = follow;
        // The label is captured in a final local so the lambda can read it.
        waitFor("followed", () -> "已关注".equals(((TextView) shownFollow).getText().toString()));

        AtomicReference<List<User>> board = new AtomicReference<>();
        // Asks the server directly with the arguments the test passes, to check that the follow
        // was stored and not only shown.
        HttpUtil.getInstance().getLeaderboard("10001", "3", null, "1", "20", new ResultCallback<List<User>>() {
            @Override
            public void onSuccess(ResultEntity<List<User>> entity) {
                board.set(entity.getData());
            }
        });
        waitFor("board", () -> board.get() != null);
        for (User user : board.get()) {
            if ("10003".equals(user.getUid())) {
                // Only uid 10003 is checked, and its is_attention must be 1 after the follow.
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
        // The searched keyword is written to the Room record table.
        assertNotNull(AppDataBase.getInstance(search).getRecordDao().findByKeyWord("星际"));

        Activity reopened = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // A new search screen lists the stored keyword.
        assertTrue(texts(root(reopened)).contains("星际"));
        reopened.findViewById(R.id.clear_history).performClick();
        // Clearing history empties the table, checked through the DAO.
        assertEquals(0, AppDataBase.getInstance(search).getRecordDao().loadAll().size());
    }

    @Test
    public void gameDetailCollectsAndDownloadsThroughAria() {
        login();
        Activity home = main(R.id.rb_choice);
        waitText(home, "星际远航");
        // The first hot game row opens the detail checked below.
        clickRow(home, R.id.rc_hot_game, 0);
        Activity detail = next(home, DetailGameActivity.class);
        waitText(detail, "攻略");
        String shown = texts(root(detail));
        assertTrue(shown, shown.contains("详情") && shown.contains("评论") && shown.contains("话题"));

        detail.findViewById(R.id.tv_1).performClick();
        // Collect shows as the selected state of tv_1.
        waitFor("collected", () -> detail.findViewById(R.id.tv_1).isSelected());
        AtomicReference<List<Collect>> collected = new AtomicReference<>();
        // Reads the collect record back from the server, and its first entry must be 星际远航.
        HttpUtil.getInstance().getCollectRecord("10001", "2", new ResultCallback<List<Collect>>() {
            @Override
            public void onSuccess(ResultEntity<List<Collect>> entity) {
                collected.set(entity.getData());
            }
        });
        waitFor("collect record", () -> collected.get() != null);
        assertEquals("星际远航", collected.get().get(0).getName());

        detail.findViewById(R.id.feed_back).performClick();
        Activity report = next(detail, ReportActivity.class);
        waitText(report, "垃圾广告");
        // Picks the 垃圾广告 reason before the text and submit.
        clickText(root(report), "垃圾广告");
        ((TextView) report.findViewById(R.id.et_input)).setText("下载地址失效");
        report.findViewById(R.id.commit_report).performClick();
        waitFor("reported", report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());

        // The detail's download button fetches stargame.apk from the files URL.
        downloadPauseAndContinue(detail, "stargame.apk");
    }

    /**
     * The detail screen's button drives AppModel, DownloadService and Aria; Room table apps holds the
     * state. Each command's state is checked before the main looper runs again, so Aria's own answers
     * do not interleave; what Aria does later is waited for.
     */
    private static void downloadPauseAndContinue(Activity detail, String file) {
        AppDao dao = AppDataBase.getInstance(detail).getAppDao();
        String url = server.filesUrl() + file;
        // Removes any row left from an earlier run so the button starts at 下载.
        dao.deleteByDownloadUrl(url);
        // what a device grants at install and the user has granted; Aria checks both before it starts
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TextView button = detail.findViewById(R.id.down_load);
        waitFor("download label", () -> "下载".equals(button.getText().toString()));
        button.performClick();
        // The click only queues a service intent; runServices delivers it before the row is read.
        runServices();
        AppEntity row = dao.findByDownloadUrl(url);
        // isWorking 1 and a path ending in apps/stargame.apk are written before Aria answers.
        assertEquals(1, row.getIsWorking());
        assertTrue(row.getDownPath(), row.getDownPath().endsWith("/apps/" + file));
        // Aria holds an entity for the URL once the service has handled the start.
        assertNotNull(Aria.download(detail).getFirstDownloadEntity(url));

        button.performClick();
        runServices();
        // A second tap pauses: manual pause becomes 1 and working becomes 0.
        assertEquals(1, dao.findByDownloadUrl(url).getIsManualPaused());
        assertEquals(0, dao.findByDownloadUrl(url).getIsWorking());
        // the user's next tap comes after Aria has stopped, or finished if it was done first
        waitFor("Aria stopped", () -> {
            int state = Aria.download(detail).getFirstDownloadEntity(url).getState();
            return state == IEntity.STATE_STOP || state == IEntity.STATE_COMPLETE;
        });

        // The third tap resumes, and the manual pause flag is cleared at once.
        button.performClick();
        runServices();
        assertEquals(0, dao.findByDownloadUrl(url).getIsManualPaused());
        Application app = RuntimeEnvironment.getApplication();
        waitFor("installer", () -> {
            // peekNext leaves the intent queued so the assertion below can take it.
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        // The installer is started with the APK MIME type once the download completes.
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
        assertEquals(100, dao.findByDownloadUrl(url).getDownloadProgress());
        // Both the row's size and the file on disk must be 256 KiB, with progress at 100.
        assertEquals(256 * 1024, dao.findByDownloadUrl(url).getSize());
        assertEquals(256 * 1024, new java.io.File(row.getDownPath()).length());
    }

    @Test
    public void shuntPicksTheScreenByTheGamesKind() {
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Called with 1 and an empty string it starts DetailGameActivity; with 2 and 10001 it
        // starts DetailUserGameActivity.
        DetailGameShunt.gotoGame(from, "1", "");
        assertEquals(DetailGameActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        DetailGameShunt.gotoGame(from, "2", "10001");
        Activity user = next(from, DetailUserGameActivity.class);
        waitText(user, "方块消消乐");
    }

    @Test
    public void appStatusFollowsTheRoomRow() {
        // Each step sets the fields the next status needs, without saving anything: progress 100
        // while still working reads as unzipping, and only unzipProgress 100 with working 0 reads
        // as waiting to install.
        AppModel model = new AppModel(RuntimeEnvironment.getApplication());
        AppEntity entity = new AppEntity();
        entity.setDownloadUrl("http://127.0.0.1/files/x.zip");
        // A new entity with only a URL waits for download.
        assertEquals(AppStatus.WAIT_4_DOWNLOAD, model.getStatus(entity));
        entity.setIsWorking(1);
        entity.setDownloadProgress(40);
        assertEquals(AppStatus.DOWNLOADING, model.getStatus(entity));
        entity.setIsManualPaused(1);
        // The manual pause flag turns a running download into the paused status.
        assertEquals(AppStatus.PAUSED_DOWNLOADING, model.getStatus(entity));
        entity.setDownloadProgress(100);
        entity.setIsManualPaused(0);
        assertEquals(AppStatus.UNZIPPING, model.getStatus(entity));
        entity.setUnzipProgress(100);
        entity.setIsWorking(0);
        assertEquals(AppStatus.WAIT_4_INSTALL, model.getStatus(entity));
        entity.setIsInstalled(1);
        // isInstalled 1 gives INSTALLED over the ready-to-install state.
        assertEquals(AppStatus.INSTALLED, model.getStatus(entity));
    }

    @Test
    public void myGamesListsDownloadsInstalledUpdatesAndReservations() {
        login();
        Application app = RuntimeEnvironment.getApplication();
        // Registered with the shadow package manager, so the device appears to have version 1.0.8
        // of com.example.stargame installed.
        PackageInfo old = new PackageInfo();
        old.packageName = "com.example.stargame";
        old.versionName = "1.0.8";
        old.applicationInfo = new ApplicationInfo();
        old.applicationInfo.packageName = old.packageName;
        old.applicationInfo.name = "星际远航旧版";
        old.applicationInfo.nonLocalizedLabel = "星际远航旧版";
        // Points at the app's own APK so the package has a real source file.
        old.applicationInfo.sourceDir = app.getApplicationInfo().sourceDir;
        shadowOf(app.getPackageManager()).installPackage(old);

        AppDao dao = AppDataBase.getInstance(app).getAppDao();
        String url = server.filesUrl() + "blocks.apk";
        dao.deleteByDownloadUrl(url);
        // A half-downloaded, manually paused row for 方块消消乐, which the list must show as 已暂停.
        AppEntity entity = new AppEntity();
        entity.setName("方块消消乐");
        entity.setIcon(server.filesUrl() + "game2.png");
        entity.setDownloadUrl(url);
        entity.setSize(1024 * 1024);
        entity.setDownloadProgress(50);
        entity.setIsManualPaused(1);
        dao.insert(entity);

        Activity user = main(R.id.rb_user);
        user.findViewById(R.id.my_download).performClick();
        Activity mine = next(user, MyGameActivity.class);
        waitText(mine, "方块消消乐");
        assertTrue(texts(root(mine)).contains("已暂停"));
        waitText(mine, "星际远航旧版");
        waitText(mine, "星际远航");
        // the update row shows the version the device has
        waitText(mine, "\n1.0.8\n");
        // 已预约 and 街机模拟器 must both show in the reservations part.
        waitText(mine, "已预约");
        assertTrue(texts(root(mine)).contains("街机模拟器"));

        user.findViewById(R.id.my_app).performClick();
        Activity apps = next(user, MyAppActivity.class);
        waitText(apps, "星际远航旧版");

        user.findViewById(R.id.my_uninstall).performClick();
        Activity uninstall = next(user, UninstallActivity.class);
        waitText(uninstall, "星际远航旧版");
        RecyclerView list = uninstall.findViewById(R.id.rc_uninstall);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("星际远航旧版")) {
                // The row's game_status button starts the system uninstall for that package.
                list.getChildAt(i).findViewById(R.id.game_status).performClick();
            }
        }
        Intent delete = shadowOf(uninstall).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.stargame", delete.getDataString());
        // The package is dropped from the shadow package manager before RESULT_OK is handed back,
        // so the reloaded list no longer has it.
        shadowOf(app.getPackageManager()).removePackage("com.example.stargame");
        shadowOf(uninstall).receiveResult(delete, Activity.RESULT_OK, null);
        waitFor("uninstalled", () -> !texts(root(uninstall)).contains("星际远航旧版"));
    }
}
