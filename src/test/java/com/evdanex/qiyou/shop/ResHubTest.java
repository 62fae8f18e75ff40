/*
 * Walks the resource hub reached from MainActivity's res_text. It covers tool lists by recency and
 * by category, the specials fragment, and ringtones with search, preview, download, and setting as
 * the alarm or incoming-call sound. Rows are found by their visible text inside RecyclerViews.
 * Only laid-out children are searched, so row() waits until the text is bound. Setting a ring goes
 * through a menu dialog. It is judged by toasts, by the file written under the public Music
 * directory and, for the call ring, by the system RINGTONE setting.
 */
package com.evdanex.qiyou.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.fragment.ResRingFragment;
import com.evdanex.qiyou.fragment.ResToolFragment;
import com.evdanex.qiyou.fragment.SpecialFragment;
import com.evdanex.qiyou.ui.DetailResToolAppActivity;
import com.evdanex.qiyou.ui.RingLoadActivity;
import com.evdanex.qiyou.ui.main.MainActivity;

import com.google.android.material.tabs.TabLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** J22: the resource hub from the home tab: tools by category, specials, ringtones. */
@RunWith(RobolectricTestRunner.class)
public class ResHubTest extends ScreenTest {

    private static Activity hub() {
        login();
        // A fresh launcher is built after logging in, so each test starts from the home tab.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return open(main, R.id.res_text);
    }

    /** The list row that shows the text. */
    private static View row(RecyclerView list, String text) {
        waitFor(text, () -> shownRow(list, text) != null);
        // The row is looked up again after the wait, because the lambda cannot hand it back.
        return shownRow(list, text);
    }

    /** The row that shows the text now, or null; for use inside a wait. */
    private static View shownRow(RecyclerView list, String text) {
        // Only children currently attached to the RecyclerView are checked, so rows scrolled off
        // or not yet bound are not found. The first match wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void hubListsToolsByCategorySpecialsAndRings() {
        Activity hub = hub();
        View tools = fragment(hub, ResToolFragment.class).getView();
        RecyclerView recent = tools.findViewById(R.id.rc_res_tool1);
        waitFor("recently updated tools", () -> texts(recent).contains("街机模拟器"));
        // A game listed elsewhere in the hub must not appear among the recently updated tools.
        assertFalse(texts(recent).contains("星际远航"));
        View cate = row(tools.findViewById(R.id.rc_cate), "模拟器");
        waitFor("category apps", () -> texts(cate).contains("街机模拟器"));
        cate.findViewById(R.id.tv_update_more1).performClick();
        Activity cateApps = next(hub);
        assertEquals(DetailResToolAppActivity.class, cateApps.getClass());
        String apps = shown(cateApps, "街机模拟器");
        // The category screen lists only that category, so a game from another one is absent.
        assertFalse(apps, apps.contains("方块消消乐"));

        View specials = fragment(hub, SpecialFragment.class).getView();
        waitFor("specials", () -> texts(specials).contains("太空专题"));

        View rings = fragment(hub, ResRingFragment.class).getView();
        waitFor("rings", () -> texts(rings).contains("星际序曲"));
        rings.findViewById(R.id.tv_phone).performClick();
        Activity phone = next(hub);
        assertTrue(shown(phone, "来电").contains("消除音效"));

        rings.findViewById(R.id.tv_search_ring).performClick();
        Activity search = next(hub);
        ((EditText) search.findViewById(R.id.et_input)).setText("消除");
        // tv_cancel is clicked after the text is set, and the result list must drop rings that do
        // not match.
        search.findViewById(R.id.tv_cancel).performClick();
        assertFalse(shown(search, "消除音效").contains("星际序曲"));

        // a found ring as the alarm: downloaded first, then set once the download completes
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "消除音效.mp3");
        // The file must not exist beforehand, so its size afterwards proves this test downloaded
        // it.
        assertFalse(file.exists());
        row(search.findViewById(R.id.rc_res_ring), "消除音效").findViewById(R.id.ring_menu).performClick();
        waitFor("ring menu", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.naozhong).performClick();
        // showedToast looks at every toast since the last reset, not just the latest, so a later
        // toast cannot hide this one.
        waitFor("alarm set", () -> ShadowToast.showedToast("设置成功"));
        // The full 32 × 1024 bytes must be on disk, not a partial file.
        assertEquals(32 * 1024, file.length());
    }

    @Test
    public void ringPreviewsDownloadsAsTheCallRingAndListsAsDownloaded() {
        // Unlike the first test, permissions are granted before the hub opens, so the screen sees
        // them from the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity hub = hub();
        View rings = fragment(hub, ResRingFragment.class).getView();
        TabLayout cates = rings.findViewById(R.id.tb_cate);
        waitFor("ring categories", () -> cates.getTabCount() == 2);
        RecyclerView list = rings.findViewById(R.id.rc_res_ring);
        // the screen first lists every ring, then the first category's: a user taps the next tab once the list settles,
        // and plays a ring once that tab's answer has replaced the list (a later answer would replace the played row)
        waitFor("first category", () -> texts(list).contains("星际序曲") && !texts(list).contains("消除音效"));
        cates.getTabAt(1).view.performClick();
        waitFor("second category", () -> texts(list).contains("消除音效") && !texts(list).contains("星际序曲"));
        View ring = row(list, "消除音效");
        // This is the play count shown before the preview; the downloaded list later must show it
        // raised by exactly one.
        int played = Integer.parseInt(((TextView) ring.findViewById(R.id.ring_play_num)).getText().toString());

        // Registers a 1000 ms media item with no preparation delay for the ring's URL, so the
        // shadow MediaPlayer can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.filesUrl() + "ring2.mp3"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        ring.findViewById(R.id.ring_play).performClick();
        // The row is fetched afresh on each poll, because a rebind can replace the view held in
        // ring.
        waitFor("preview", () -> shownRow(list, "消除音效") != null
                && shownRow(list, "消除音效").findViewById(R.id.ring_play).isSelected());

        row(list, "消除音效").findViewById(R.id.ring_menu).performClick();
        waitFor("ring menu", () -> ShadowDialog.getLatestDialog() != null);
        // as the incoming-call ring: downloaded first, then set once Aria completes
        ShadowDialog.getLatestDialog().findViewById(R.id.laidian).performClick();
        waitFor("ring set", () -> ShadowToast.showedToast("设置成功"));
        assertTrue(ShadowToast.showedToast("开始下载") && ShadowToast.showedToast("下载完成,设置铃声"));
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "消除音效.mp3");
        assertEquals(32 * 1024, file.length());
        // Setting the call ring must write the system RINGTONE value, not just show the toast.
        assertNotNull(Settings.System.getString(hub.getContentResolver(), Settings.System.RINGTONE));

        rings.findViewById(R.id.tv_loaded).performClick();
        Activity loaded = next(hub);
        assertEquals(RingLoadActivity.class, loaded.getClass());
        View listed = row(loaded.findViewById(R.id.rc_ringload), "消除音效");
        // For example, a row that showed 7 before the preview must show 8 in the downloaded list.
        assertEquals(String.valueOf(played + 1), ((TextView) listed.findViewById(R.id.ring_play_num)).getText().toString());
    }
}
