/*
 * Exercises file transfer by pickup code through Robolectric with native graphics: receiving by
 * code, sending an installed app or a cloud link for a share code, the 1 MB block upload, the
 * daily download limit and the older send/receive screens. The helpers at the end chain the
 * screens. next() takes the activity another one started and builds it, enterCode() fills and
 * confirms the receive dialog, and clipboard() reads the copied share text. Data passes from an
 * upload through the clipboard text into a receive dialog, possibly under a second login. Within
 * each test the steps therefore depend on one another's order.
 */
package com.evdanex.qiyou.transfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.StandInTest;
import com.evdanex.qiyou.entity.TransfeList;
import com.evdanex.qiyou.room.AppDataBase;
import com.evdanex.qiyou.ui.ChoseCloudActivity;
import com.evdanex.qiyou.ui.CommitActivity;
import com.evdanex.qiyou.ui.DownloadStep1Activity;
import com.evdanex.qiyou.ui.FileMainActivity;
import com.evdanex.qiyou.ui.FileRecordActivity;
import com.evdanex.qiyou.ui.UploadActivity;
import com.evdanex.qiyou.ui.UploadStep1Activity;
import com.evdanex.qiyou.ui.CloudDetailActivity;
import com.evdanex.qiyou.ui.CloudUploadInfoActivity;
import com.evdanex.qiyou.ui.FileManageActivity;
import com.evdanex.qiyou.ui.FileManageDownLoadListActivity;
import com.evdanex.qiyou.ui.FileManageMineActivity;
import com.evdanex.qiyou.ui.FileManageUploadActivity;
import com.evdanex.qiyou.ui.FileManageUploadNextActivity;
import com.evdanex.qiyou.ui.FileUploadInfoActivity;
import com.evdanex.qiyou.ui.MyGameActivity;
import com.evdanex.qiyou.ui.main.MainActivity;
import com.evdanex.qiyou.util.file.FileBlockRequest;
import com.evdanex.qiyou.widget.DialogFileDownloadNoCount;
import com.evdanex.qiyou.widget.DialogFileErr;
import com.evdanex.qiyou.widget.DialogFileManageGet;
import com.evdanex.qiyou.widget.DialogFileUploadSuccess;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J26: file transfer by pickup code, receiving and sending, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransferTest extends StandInTest {

    @Test
    public void receiveByCodeShowsErrorCloudLinkOrAppDownload() {
        // The default login. The unknown code below must raise DialogFileErr with "接收码错误".
        login();
        FileManageActivity fm = openFileManage();

        // an unknown code
        enterCode(fm, "NOPE99");
        waitFor("error dialog", () -> ShadowDialog.getLatestDialog() instanceof DialogFileErr);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("接收码错误"));

        // a cloud link: the extraction code comes only with the purchase
        enterCode(fm, "QY5678");
        // For a cloud link, tv_code shows "购买即可显示" until the purchase.
        CloudDetailActivity cloud = next(fm, CloudDetailActivity.class);
        TextView code = cloud.findViewById(R.id.tv_code);
        assertEquals("购买即可显示", code.getText().toString());
        // The buy tap waits for the download count ("left/limit") and for the points held in the
        // activity's mUserIntegeral field. Buying before the points load would find no points.
        waitFor("count and points", () -> ((TextView) cloud.findViewById(R.id.tv_dl_count)).getText().toString().contains("/")
                && (int) fieldOf(cloud, "mUserIntegeral") > 0);
        // Buying shows extraction code "ab12" and copies it to the clipboard, which is checked
        // next.
        cloud.findViewById(R.id.tv_buy).performClick();
        waitFor("extraction code", () -> code.getText().toString().equals("ab12"));
        assertEquals("ab12", clipboard());
        // the same code pasted with its marker first
        enterCode(fm, "传输码：QY5678");
        next(fm, CloudDetailActivity.class);

        // an app file, pasted as the share text
        enterCode(fm, "【方块消消乐】复制这段文字打开应用，在文件传输中领取，传输码：QY1234");
        FileManageDownLoadListActivity dl = next(fm, FileManageDownLoadListActivity.class);
        TextView count = dl.findViewById(R.id.tv_dl_count);
        waitFor("daily count", () -> count.getText().toString().contains("/"));
        // The count reads "left/limit". For example, "5/10" gives left = 5.
        int left = Integer.parseInt(count.getText().toString().split("/")[0]);
        assertTrue(texts(dl.getWindow().getDecorView()).contains("方块消消乐"));
        // Selecting item_apk and then tv_download must start MyGameActivity and store a row in the
        // app database, found by the item's download URL.
        dl.findViewById(R.id.item_apk).performClick();
        dl.findViewById(R.id.tv_download).performClick();
        waitFor("download started", () -> shadowOf(dl).peekNextStartedActivity() != null);
        assertEquals(MyGameActivity.class.getName(), shadowOf(dl).getNextStartedActivity().getComponent().getClassName());
        TransfeList bean = (TransfeList) dl.getIntent().getSerializableExtra("data");
        assertNotNull(AppDataBase.getInstance(dl).getAppDao().findByDownloadUrl(bean.url));

        // the next read of the count has one download fewer
        FileManageDownLoadListActivity again = Robolectric.buildActivity(FileManageDownLoadListActivity.class, dl.getIntent()).setup().get();
        TextView count2 = again.findViewById(R.id.tv_dl_count);
        waitFor("count again", () -> count2.getText().toString().startsWith((left - 1) + "/"));
    }

    @Test
    public void sentAppGetsShareCodeThatSecondUserReceives() throws Exception {
        // 300 KB of bytes from a fixed seed 7. These become the APK that the second user later
        // downloads and compares byte for byte.
        byte[] apk = new byte[300 * 1024];
        new Random(7).nextBytes(apk);
        install("com.example.cubeshop", "方块工坊", apk);
        login();
        FileManageActivity fm = openFileManage();
        fm.findViewById(R.id.ll_upload).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets the "uploadStyle" sheet's fragment transaction commit, so the lookup
        // by tag finds it.
        DialogFragment sheet = (DialogFragment) fm.getSupportFragmentManager().findFragmentByTag("uploadStyle");
        sheet.getView().findViewById(R.id.tv_upload_local).performClick();
        FileManageUploadActivity pick = next(fm, FileManageUploadActivity.class);
        RecyclerView apps = pick.findViewById(R.id.r_view);
        waitFor("installed apps", () -> texts(apps).contains("方块工坊"));
        row(apps, "方块工坊").performClick();

        FileManageUploadNextActivity upload = next(pick, FileManageUploadNextActivity.class);
        upload.findViewById(R.id.tv_upload).performClick();
        // The upload is done once the next screen has been started. The info screen then adds an
        // icon and submits, and the success dialog copies the share text.
        waitFor("uploaded", () -> shadowOf(upload).peekNextStartedActivity() != null);
        FileUploadInfoActivity info = next(upload, FileUploadInfoActivity.class);
        info.findViewById(R.id.iv_add).performClick();
        info.findViewById(R.id.tv_upload).performClick();
        waitFor("share code", () -> ShadowDialog.getLatestDialog() instanceof DialogFileUploadSuccess);
        String share = clipboard();
        assertTrue(share, share.startsWith("【方块工坊】"));

        // a second user pastes the share text and gets the same file
        signOut();
        login("13800000002", "654321");
        FileManageActivity fm2 = openFileManage();
        enterCode(fm2, share);
        FileManageDownLoadListActivity dl = next(fm2, FileManageDownLoadListActivity.class);
        assertTrue(texts(dl.getWindow().getDecorView()).contains("方块工坊"));
        // The receiver sees a price of "2积分" and a send time of today's date followed by a space.
        assertEquals("2积分", ((TextView) dl.findViewById(R.id.tv_jf)).getText().toString());
        // sent today, shown as a date
        assertTrue(((TextView) dl.findViewById(R.id.tv_time)).getText().toString().startsWith(LocalDate.now() + " "));
        TransfeList bean = (TransfeList) dl.getIntent().getSerializableExtra("data");
        // Fetches the stored file from the received URL and compares it with the installed APK's
        // bytes.
        try (InputStream in = new URL(bean.url).openStream()) {
            assertArrayEquals(apk, in.readAllBytes());
        }
    }

    @Test
    public void sharedCloudLinkIsListedAsOwnAndDeleted() {
        login();
        FileManageActivity fm = openFileManage();
        fm.findViewById(R.id.ll_upload).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) fm.getSupportFragmentManager().findFragmentByTag("uploadStyle");
        sheet.getView().findViewById(R.id.tv_upload_cloud).performClick();
        ChoseCloudActivity chose = next(fm, ChoseCloudActivity.class);
        // ll_ali picks the cloud provider. The idle lets that choice settle before btn_next.
        chose.findViewById(R.id.ll_ali).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chose.findViewById(R.id.btn_next).performClick();
        CloudUploadInfoActivity form = next(chose, CloudUploadInfoActivity.class);
        ((TextView) form.findViewById(R.id.et_name)).setText("存档备份");
        ((TextView) form.findViewById(R.id.et_link)).setText("https://www.aliyundrive.com/s/abc 123");
        ((TextView) form.findViewById(R.id.et_code)).setText("x9k2");
        form.findViewById(R.id.btn_submit).performClick();
        waitFor("share code", () -> ShadowDialog.getLatestDialog() instanceof DialogFileUploadSuccess);
        String share = clipboard();
        // The code is everything after the four-character marker "传输码：". It is kept to try again
        // after the deletion.
        String qiyouCode = share.substring(share.indexOf("传输码：") + 4);
        // ok goes back to the file manager, once
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals(FileManageActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(form).getNextStartedActivity());

        // the code opens the link for the receiver
        enterCode(fm, share);
        CloudDetailActivity cloud = next(fm, CloudDetailActivity.class);
        assertEquals("https://www.aliyundrive.com/s/abc123", ((TextView) cloud.findViewById(R.id.tv_link)).getText().toString());

        fm.findViewById(R.id.iv_list).performClick();
        FileManageMineActivity mine = next(fm, FileManageMineActivity.class);
        RecyclerView list = mine.findViewById(R.id.r_view);
        waitFor("own transfers", () -> texts(list).contains("存档备份"));
        // The first laid-out row is taken as the new transfer. Its delete is confirmed with
        // btn_commit in the dialog.
        View row = list.getChildAt(0);
        assertTrue(texts(row).contains("存档备份"));
        row.findViewById(R.id.iv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit).performClick();
        waitFor("deleted", () -> !texts(list).contains("存档备份"));

        // the stand-in no longer knows the code
        enterCode(fm, qiyouCode);
        waitFor("error dialog", () -> ShadowDialog.getLatestDialog() instanceof DialogFileErr);
    }

    /** Blocks of 1 MB, the last one sent after the others, whose answer carries the stored file. */
    @Test
    public void blockUploadSplitsByMegabyteAndTakesPathFromLastBlock() throws Exception {
        login();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three sizes: 2 MB plus 5000 bytes gives 3 blocks, exactly 2 MB gives 2, and 1000 bytes
        // gives 1.
        for (int size : new int[]{2 * 1024 * 1024 + 5000, 2 * 1024 * 1024, 1000}) {
            byte[] bytes = new byte[size];
            new Random(size).nextBytes(bytes);
            File file = new File(activity.getCacheDir(), "blocks" + size + ".apk");
            Files.write(file.toPath(), bytes);
            List<Integer> init = new ArrayList<>();
            int[] uploading = {0};
            String[] path = {null};
            // getInstance is reused across the sizes, so each round sets the file path and a fresh
            // listener before generateRequest.
            FileBlockRequest fbr = FileBlockRequest.getInstance();
            fbr.setContext(activity).setFilePath(file.getPath());
            fbr.uploadListener = new FileBlockRequest.UploadListener() {
                @Override
                public void uploadInit(int total) {
                    init.add(total);
                }

                @Override
                public void uploading(int total, int successNum) {
                    uploading[0]++;
                }

                @Override
                public void reStart(int successNum) {
                }

                @Override
                public void uploadSuccess(String p) {
                    path[0] = p;
                }

                @Override
                public void uploadFail() {
                    // "failed" also ends the wait. The URL open below then throws, so a failure
                    // fails the test.
                    path[0] = "failed";
                }
            };
            fbr.generateRequest();
            waitFor("blocks of " + size, () -> path[0] != null);
            // Rounds up by 1 MB. For example, 2*1048576+5000 has remainder 5000, giving 2 + 1 = 3
            // blocks.
            int blocks = size <= 1024 * 1024 ? 1 : size % (1024 * 1024) == 0 ? size / (1024 * 1024) : size / (1024 * 1024) + 1;
            // uploadInit must be called exactly once with the total, and uploading once per block.
            // The path from the success callback must serve the same bytes.
            assertEquals(List.of(blocks), init);
            assertEquals(blocks, uploading[0]);
            try (InputStream in = new URL(path[0]).openStream()) {
                assertArrayEquals(bytes, in.readAllBytes());
            }
        }
    }

    @Test
    public void dailyCountStopsNonMembersButNotMembers() {
        // A separate account, used only here, so this test's downloads use up its own daily count.
        // Each round enters the code, selects the item and taps download.
        login("13800000003", "111111");
        FileManageActivity fm = openFileManage();
        for (int i = 0; i < 10; i++) {
            enterCode(fm, "QY1234");
            FileManageDownLoadListActivity dl = next(fm, FileManageDownLoadListActivity.class);
            TextView count = dl.findViewById(R.id.tv_dl_count);
            waitFor("daily count", () -> count.getText().toString().contains("/"));
            dl.findViewById(R.id.item_apk).performClick();
            dl.findViewById(R.id.tv_download).performClick();
            // The count is read as loaded before the tap. At "0/" the tap must show
            // DialogFileDownloadNoCount instead of starting a download.
            if (count.getText().toString().startsWith("0/")) {
                // no download left: the no-count dialog; its ad answers no ad, so no download is added
                Dialog noCount = ShadowDialog.getLatestDialog();
                assertTrue(noCount instanceof DialogFileDownloadNoCount);
                assertTrue(texts(noCount.getWindow().getDecorView()).contains("今日下载次数已用完"));
                // Tapping ok asks for an ad. The answer is "没有可展示的广告", and no activity is started.
                noCount.findViewById(R.id.tv_ok).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(ShadowToast.getTextOfLatestToast().contains("没有可展示的广告"));
                assertNull(shadowOf(dl).getNextStartedActivity());
                // Making user 10003 a member hides the count and lets the download start. The
                // finally block ends membership even if an assertion fails.
                server.setMember("10003", true);
                try {
                    FileManageDownLoadListActivity vip = Robolectric.buildActivity(FileManageDownLoadListActivity.class, dl.getIntent()).setup().get();
                    waitFor("member", () -> vip.findViewById(R.id.tv_dl_count).getVisibility() != View.VISIBLE);
                    vip.findViewById(R.id.item_apk).performClick();
                    vip.findViewById(R.id.tv_download).performClick();
                    waitFor("member download", () -> shadowOf(vip).getNextStartedActivity() != null);
                } finally {
                    server.setMember("10003", false);
                }
                return;
            }
            waitFor("download " + i, () -> shadowOf(dl).getNextStartedActivity() != null);
        }
        // Reached only if ten rounds never brought the count to "0/".
        throw new AssertionError("the daily count never ran out");
    }

    /** J27: the older flow. Nothing in the program opens FileMainActivity, so the test starts it. */
    @Test
    public void olderFlowSendsReceivesAndDeletesByCode() throws Exception {
        // A 50 KB all-zero APK. Its saved length is checked after the download.
        install("com.example.oldcube", "旧版方块", new byte[50 * 1024]);
        login();
        // FileMainActivity is built directly. Its send_ll leads through the app list,
        // UploadStep1Activity and CommitActivity to a copied code.
        FileMainActivity main = Robolectric.buildActivity(FileMainActivity.class).setup().get();
        main.findViewById(R.id.send_ll).performClick();
        UploadActivity up = next(main, UploadActivity.class);
        RecyclerView apps = up.findViewById(R.id.recyclerView);
        waitFor("installed apps", () -> texts(apps).contains("旧版方块"));
        row(apps, "旧版方块").findViewById(R.id.root).performClick();
        UploadStep1Activity step = next(up, UploadStep1Activity.class);
        step.findViewById(R.id.commit).performClick();
        CommitActivity commit = next(step, CommitActivity.class);
        commit.findViewById(R.id.add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        commit.findViewById(R.id.commit_app).performClick();
        // The copied share text holds the code after "接收码:qy". The whole text is pasted into the
        // receive dialog.
        waitFor("code copied", () -> clipboard().contains("接收码:qy"));

        // the share text, code upper-cased, is cut back to the code on receiving
        main.findViewById(R.id.receive_ll).performClick();
        Dialog receive = ShadowDialog.getLatestDialog();
        ((TextView) receive.findViewById(R.id.et_input)).setText(clipboard());
        receive.findViewById(R.id.tv_receive).performClick();
        DownloadStep1Activity dl = next(main, DownloadStep1Activity.class);
        assertEquals("旧版方块", ((TextView) dl.findViewById(R.id.game_name)).getText().toString());
        // The download screen shows the name and a price of "2".
        assertEquals("2", ((TextView) dl.findViewById(R.id.integral_tv)).getText().toString());
        // Storage and internet permissions are granted, so the download continues to its end.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        dl.findViewById(R.id.commit).performClick();
        // The download screen finishes once done, after starting MyGameActivity. The file lands in
        // the public downloads folder, named after the app's label.
        waitFor("downloaded", dl::isFinishing);
        assertEquals(MyGameActivity.class.getName(), shadowOf(dl).getNextStartedActivity().getComponent().getClassName());
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "旧版方块.apk");
        assertEquals(50 * 1024, apk.length());

        // the title bar's record icon lists the upload, and deleting it removes it from the stand-in
        main.findViewById(R.id.img_one).performClick();
        FileRecordActivity records = next(main, FileRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitFor("upload records", () -> texts(list).contains("旧版方块"));
        // tv_cancel is confirmed with the alert's positive button. The row must then leave the
        // list.
        row(list, "旧版方块").findViewById(R.id.tv_cancel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("row removed", () -> !texts(list).contains("旧版方块"));
        // The pauses let the delete answer arrive, and then let a freshly opened record list load.
        // Without them, the absent entry could be checked before the list had anything in it.
        pause(1000);
        FileRecordActivity again = Robolectric.buildActivity(FileRecordActivity.class).setup().get();
        RecyclerView list2 = again.findViewById(R.id.recyclerView);
        pause(1500);
        assertFalse(texts(list2).contains("旧版方块"));
    }

    // ---- helpers

    /** Lets answers that change nothing on screen arrive. */
    private static void pause(long ms) {
        // Waits on the wall clock through waitFor, so the waiting runs through the same loop as
        // the other waits.
        long until = System.currentTimeMillis() + ms;
        waitFor("pause", () -> System.currentTimeMillis() > until);
    }

    /**
     * Only laid-out children are searched. A missing row fails the test with the text it sought.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Goes from the main screen's user tab to my_file_manage. The idle lets the tab switch finish
     * before the entry is tapped.
     */
    private static FileManageActivity openFileManage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.my_file_manage).performClick();
        return next(main, FileManageActivity.class);
    }

    /** Types or pastes into the receive dialog and confirms. */
    private static void enterCode(FileManageActivity fm, String text) {
        fm.findViewById(R.id.ll_download).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogFileManageGet);
        ((TextView) dialog.findViewById(R.id.et_code)).setText(text);
        // Runs main-looper work due within 200 ms, so anything posted by the text change runs
        // before ok is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        dialog.findViewById(R.id.tv_ok).performClick();
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // String.valueOf turns an empty clipboard into "null" rather than throwing, so assertions
        // on it fail by comparison.
        return String.valueOf(cm.getText());
    }

    /**
     * Writes the bytes as an APK in the cache folder and registers a package whose sourceDir
     * points to it. The label is what the app lists show.
     */
    private static void install(String pkg, String label, byte[] apk) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), pkg + ".apk");
        Files.write(file.toPath(), apk);
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.2";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = file.getPath();
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /**
     * Peeks until some activity was started, then takes its intent. The intent must name cls, and
     * the activity is built and set up from it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        waitFor(cls.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * getDeclaredField looks only at the object's own class, not its superclasses. Reflective
     * failures are rethrown unchecked.
     */
    private static Object fieldOf(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
