/*
 * Drives three share paths from the home screen: a game page, a game sheet page and a ring's menu
 * in the resource hub. Each path ends in the same share sheet. shareEverywhere taps its four
 * targets twice. In the first round neither messaging app is installed and each tap must show a
 * toast. In the second round install() has registered both packages and no tap may show one. Each
 * test waits for the page's data to show before it taps share.
 */
package com.evdanex.qiyou.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.fragment.ResRingFragment;
import com.evdanex.qiyou.ui.DetailGameActivity;
import com.evdanex.qiyou.ui.DetailGameListActivity;
import com.evdanex.qiyou.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J32: the share sheets for a game, a sheet and a ring, with WeChat and QQ absent and present. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends OtherBase {

    /**
     * Registers a package with Robolectric's package manager so later lookups by that name find it
     * installed; the info carries a matching ApplicationInfo and a one-entry signature array.
     */
    private static void install(String pkg) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.signatures = new Signature[]{new Signature("00")};
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Taps every target of the share sheet: a toast while the apps are absent, a request once they are there. */
    private static void shareEverywhere() {
        // The sheet opened by the last tap is taken from Robolectric's dialog record, and the same
        // reference is used for both rounds.
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] targets = {R.id.wx, R.id.pyq, R.id.qq, R.id.qzone};
        // Expected toasts match targets by index: the two WeChat targets share one text and the
        // two QQ targets share another.
        String[] absent = {"未安装微信", "未安装微信", "未安装QQ", "未安装QQ"};
        for (int i = 0; i < targets.length; i++) {
            // Resetting before each tap means a toast seen next came from this tap, not an earlier
            // one.
            ShadowToast.reset();
            dialog.findViewById(targets[i]).performClick();
            assertEquals(absent[i], ShadowToast.getTextOfLatestToast());
        }
        install("com.tencent.mm");
        install("com.tencent.mobileqq");
        for (int target : targets) {
            ShadowToast.reset();
            dialog.findViewById(target).performClick();
            assertNull(ShadowToast.getTextOfLatestToast());
        }
        // Once every target has been tapped with the apps installed, the sheet must be closed.
        assertEquals(false, dialog.isShowing());
    }

    /**
     * Waits for the list to lay out at least one row, taps the first row, and returns the screen
     * it started after checking its class.
     */
    private static <T extends Activity> T rowOpens(Activity from, int listId, Class<T> cls) {
        RecyclerView list = from.findViewById(listId);
        waitFor("rows", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        return next(from, cls);
    }

    @Test
    public void gameShare() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DetailGameActivity detail = rowOpens(main, R.id.rc_hot_game, DetailGameActivity.class);
        ImageView head = detail.findViewById(R.id.game_head);
        // Both the title text and a loaded header image are awaited, so the page is filled in
        // before the share button is tapped.
        waitFor("game", () -> texts(detail.getWindow().getDecorView()).contains("星际远航") && head.getDrawable() != null);
        click(detail.findViewById(R.id.tv_2));
        shareEverywhere();
    }

    @Test
    public void sheetShare() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DetailGameListActivity detail = rowOpens(main, R.id.rc_choice_gamelist, DetailGameListActivity.class);
        ImageView head = detail.findViewById(R.id.sheet_head);
        waitFor("sheet", () -> texts(detail.getWindow().getDecorView()).contains("太空游戏合集") && head.getDrawable() != null);
        click(detail.findViewById(R.id.shear_sheet));
        shareEverywhere();
    }

    @Test
    public void ringShare() {
        // These permissions are granted to the app before the home screen is built, ahead of the
        // ring screens opened below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.res_text));
        // The class is read with peek, which leaves the intent queued, and the intent is then
        // taken with get; calling get first would consume it, and the second lookup would see the
        // next intent or null.
        Activity hub = Robolectric.buildActivity(
                (Class<? extends Activity>) classOf(shadowOf(main).peekNextStartedActivity().getComponent().getClassName()),
                shadowOf(main).getNextStartedActivity()).setup().get();
        // A one-slot array lets the lambda record the found view, since captured locals must be
        // effectively final.
        View[] rings = new View[1];
        waitFor("rings", () -> {
            for (Fragment f : ((FragmentActivity) hub).getSupportFragmentManager().getFragments()) {
                if (f instanceof ResRingFragment && f.getView() != null) rings[0] = f.getView();
            }
            return rings[0] != null && texts(rings[0]).contains("星际序曲");
        });
        RecyclerView list = rings[0].findViewById(R.id.rc_res_ring);
        // The first ring row's menu opens a dialog, and its share entry leads to the common sheet.
        list.getChildAt(0).findViewById(R.id.ring_menu).performClick();
        waitFor("ring menu", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.shear) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.shear).performClick();
        shareEverywhere();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded fails the test with the cause attached.
            throw new AssertionError(e);
        }
    }
}
