/*
 * Walks the settings screens from the main screen and saves filter, replace, style and mode
 * choices. It checks what the Room database keeps, then opens the floating window to see that a
 * capture and its translations follow those choices. Each test logs in, opens the official page
 * and follows the settings activities by clicking their entries. Only after the SDK keys arrive
 * does it grant the overlay and bind capture, then start the window. The filter and replace lists
 * share one add button, and their radio buttons decide which list commit adds to.
 */
package com.evdanex.qiyou.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.room.AppDataBase;
import com.evdanex.qiyou.room.entity.TranslationConfig;
import com.evdanex.qiyou.ui.translation.fragment.OfficialFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J29: the translation settings, kept in Room and read back by the floating window. */
@RunWith(RobolectricTestRunner.class)
public class TranslationSettingsTest extends TranslationScreens {

    /**
     * Opens the add dialog, fills in the raw word and, for replace rules, its replacement, then
     * returns the dialog so the caller can dismiss a rejected entry.
     */
    private static Dialog commit(View add, String raw, String replace) {
        add.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_raw)).setText(raw);
        if (replace != null) ((TextView) dialog.findViewById(R.id.et_replace)).setText(replace);
        dialog.findViewById(R.id.btn_commit).performClick();
        return dialog;
    }

    @Test
    public void filterScreenKeepsRulesAndTheWindowAppliesThem() {
        login();
        View official = openTab(OfficialFragment.class);
        Activity settings = open(main, main.findViewById(R.id.transition_setting));
        Activity translation = open(settings, settings.findViewById(R.id.ll_translation_setting));
        Activity filters = open(translation, translation.findViewById(R.id.ll_filter_setting));
        View add = filters.findViewById(R.id.tv_add);
        AppDataBase db = AppDataBase.getInstance(filters);

        ((CompoundButton) filters.findViewById(R.id.rb_replace)).setChecked(true);
        // An empty raw word is refused with a toast.
        commit(add, "", "").dismiss();
        assertEquals("不能为空字符", ShadowToast.getTextOfLatestToast());
        commit(add, "世界", "地球");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The same raw word is refused even with a different replacement, so each raw word keeps
        // one rule.
        commit(add, "世界", "天地").dismiss();
        assertEquals("该词已经存在", ShadowToast.getTextOfLatestToast());
        RecyclerView replaces = filters.findViewById(R.id.rc_replace);
        // A long press on the top row opens its edit dialog, and the new replacement is then read
        // back through the DAO.
        firstRow(replaces, 0, true);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.et_replace)).setText("天下");
        edit.findViewById(R.id.btn_commit).performClick();
        assertEquals("天下", db.getReplaceDao().findByRaw("世界").getReplace());

        ((CompoundButton) filters.findViewById(R.id.rb_filter)).setChecked(true);
        commit(add, "你好", null);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(db.getFilterDao().findByRaw("你好"));

        // The window needs both SDK keys, which the official page fills in later.
        waitFor("sdk keys", () -> OfficialFragment.key_tencent != null && OfficialFragment.baidu_sk_img != null);
        grantOverlayAndBindCapture();
        startWindow(official.findViewById(R.id.tv_open));
        View window = captureArea();
        // 你好世界: the filter word goes, then the replace rule
        assertEquals("天下", retranslate(window, "hello world"));

        // a newer rule goes on top; the older row, not rebound, still deletes itself
        RecyclerView filterList = filters.findViewById(R.id.rc_filter);
        // Laid out before the add, so the older row is already a bound child when the new rule is
        // inserted above it.
        layout(filterList);
        commit(add, "再见", null);
        // Position 1 is the older 你好 row, now below 再见.
        row(filterList, 1, R.id.img_del, false);
        assertNull(db.getFilterDao().findByRaw("你好"));
        layout(filterList);
        // Each row's texts are joined with newlines: only 再见 and its delete label remain.
        assertEquals("再见\n删除\n", texts(filterList));
        ((CompoundButton) filters.findViewById(R.id.rb_replace)).setChecked(true);
        firstRow(replaces, R.id.del, false);
        assertNull(db.getReplaceDao().findByRaw("世界"));
        // With the 你好 filter and the 世界 rule both removed, the text comes back unchanged.
        assertEquals("你好世界", retranslate(window, "hello world"));

        // a filter word that is no valid pattern is removed as plain text
        ((CompoundButton) filters.findViewById(R.id.rb_filter)).setChecked(true);
        commit(add, "(", null);
        assertEquals("你好世界", retranslate(window, "hello world"));
    }

    /** Drags the bar's thumb to the middle, as the user does. */
    private static int slide(SeekBar bar) {
        // Tapping the middle of the bar moves the thumb there, and a positive progress proves the
        // touch reached it.
        float x = bar.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 5, 0));
        assertTrue(bar.getProgress() > 0);
        return bar.getProgress();
    }

    @Test
    public void styleAndModeSettingsAreKeptAndReadByTheWindow() {
        login();
        View official = openTab(OfficialFragment.class);
        Activity settings = open(main, main.findViewById(R.id.transition_setting));
        Activity style = open(settings, settings.findViewById(R.id.ll_style_setting));

        Activity content = open(style, style.findViewById(R.id.ll_content_setting));
        // The kept width is whatever progress the middle tap gives, so later checks compare
        // against this value rather than a fixed number.
        int width = slide(content.findViewById(R.id.sb_wind_width));
        content.findViewById(R.id.tv_save_config).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        Activity font = open(style, style.findViewById(R.id.ll_font_setting));
        ((SeekBar) font.findViewById(R.id.sb_font_size)).setProgress(20);
        // The check below expects black to be stored for the translate colour after this tap.
        font.findViewById(R.id.tv_color_translate).performClick();
        font.findViewById(R.id.tv_save_config).performClick();

        Activity windowSetting = open(style, style.findViewById(R.id.ll_window_setting));
        ((CompoundButton) windowSetting.findViewById(R.id.switch_button)).setChecked(false);
        windowSetting.findViewById(R.id.tv_save_config).performClick();

        Activity other = open(style, style.findViewById(R.id.ll_other_setting));
        ((CompoundButton) other.findViewById(R.id.sw_only_result)).setChecked(true);
        other.findViewById(R.id.tv_save_config).performClick();

        Activity translation = open(settings, settings.findViewById(R.id.ll_translation_setting));
        Activity mode = open(translation, translation.findViewById(R.id.ll_mode_setting));
        ((CompoundButton) mode.findViewById(R.id.rb_open)).setChecked(true);

        // Row 1 holds what every screen saved; choosing rb_open shows up as isQuicklyTrans.
        TranslationConfig kept = AppDataBase.getInstance(main).getConfigDao().queryById(1);
        assertEquals(width, kept.getWind_width());
        assertEquals(20, kept.getFont_size());
        assertEquals(Color.BLACK, kept.getFont_color_translate());
        assertEquals(0, kept.getWind_time());
        assertTrue(kept.isOnly_result() && kept.isQuicklyTrans());

        waitFor("sdk keys", () -> OfficialFragment.key_tencent != null && OfficialFragment.baidu_sk_img != null);
        grantOverlayAndBindCapture();
        startWindow(official.findViewById(R.id.tv_open));
        View window = captureArea();
        TextView trans = window.findViewById(R.id.tv_trans_1);
        // 20 sp is converted with the display density and compared to within a hundredth of a
        // pixel.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, main.getResources().getDisplayMetrics()),
                trans.getTextSize(), 0.01f);
        assertEquals(Color.BLACK, trans.getCurrentTextColor());
        // The width setting is a percent of the screen width using integer division; for example,
        // a 1080 screen at 50 gives 540.
        assertEquals(main.getResources().getDisplayMetrics().widthPixels * width / 100,
                window.findViewById(R.id.ll_window).getLayoutParams().width);
        // Both areas are hidden under the only-result and zero wind-time settings saved above.
        assertEquals(View.GONE, window.findViewById(R.id.rl_trans_window).getVisibility());
        assertEquals(View.GONE, window.findViewById(R.id.tv_wind_time_top).getVisibility());
    }
}
