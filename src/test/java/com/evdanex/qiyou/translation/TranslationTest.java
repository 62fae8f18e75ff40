/*
 * Robolectric tests of floating-window translation from the translation tab, driven through the
 * app's real screens with helpers inherited from TranslationScreens. The first test logs in and
 * turns on record saving. It then captures an area and expects the official count to drop by one,
 * with the same raw and translated text in the saved record and on the record's detail screen. The
 * second test checks the toasts shown before login and with no counts left, then exchanges for 300
 * counts. The third test checks the custom SDK key check and that the chosen languages are stored
 * and used.
 */
package com.evdanex.qiyou.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.room.AppDataBase;
import com.evdanex.qiyou.room.entity.TranslateRecord;
import com.evdanex.qiyou.ui.translation.fragment.CustomFragment;
import com.evdanex.qiyou.ui.translation.fragment.OfficialFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J28: the floating screen translation from the translation tab. */
@RunWith(RobolectricTestRunner.class)
public class TranslationTest extends TranslationScreens {

    @Test
    public void officialTranslationOfAChosenAreaIsCountedAndRecorded() {
        login();
        View official = openTab(OfficialFragment.class);
        waitFor("count", () -> count(official) >= 0);
        // before is the baseline that the later wait expects to fall by exactly one.
        int before = count(official);
        // Settings, style and other settings are opened in turn to reach the save-record switch;
        // settings is reused later to open the record list.
        Activity settings = open(main, main.findViewById(R.id.transition_setting));
        Activity style = open(settings, settings.findViewById(R.id.ll_style_setting));
        Activity other = open(style, style.findViewById(R.id.ll_other_setting));
        ((CompoundButton) other.findViewById(R.id.sw_save_record)).setChecked(true);
        other.findViewById(R.id.tv_save_config).performClick();

        // Both static key fields of OfficialFragment must be filled before the window is started.
        waitFor("sdk keys", () -> OfficialFragment.key_tencent != null && OfficialFragment.baidu_sk_img != null);
        grantOverlayAndBindCapture();
        startWindow(official.findViewById(R.id.tv_open));
        View window = captureArea();
        String raw = ((TextView) window.findViewById(R.id.tv_trans)).getText().toString();
        String trans = ((TextView) window.findViewById(R.id.tv_trans_1)).getText().toString();
        // The raw text must be only lowercase letters and spaces, and the translation must hold at
        // least one CJK ideograph between U+4E00 and U+9FA5.
        assertTrue(raw, raw.matches("[a-z ]+"));
        assertTrue(trans, trans.matches(".*[\\u4e00-\\u9fa5].*"));
        // the record and the refetch go out together; a resume asks again once the record is in
        waitFor("count from the stand-in", () -> {
            // Only an exact drop passes, so a baseline of 5 needs 4; any other value resumes main
            // and polls again.
            if (count(official) == before - 1) return true;
            resumeMain();
            return false;
        });

        // The first row from queryAll is taken as the record this capture just wrote.
        TranslateRecord record = AppDataBase.getInstance(main).getTranslateRecordDao().queryAll().get(0);
        assertEquals(raw, record.getRaw());
        assertEquals(trans, record.getTrans());
        Activity records = open(settings, settings.findViewById(R.id.ll_translation_record));
        RecyclerView list = records.findViewById(R.id.rc_list);
        firstRow(list, 0, false);
        Activity detail = open(records, list.getChildAt(0));
        String shown = texts(detail.findViewById(R.id.view_pager));
        // The detail's view pager text must contain both the raw text and the translation.
        assertTrue(shown, shown.contains(raw) && shown.contains(trans));
    }

    @Test
    public void startingNeedsLoginAndACountWhichPointsBuy() {
        View official = openTab(OfficialFragment.class);
        official.findViewById(R.id.tv_open).performClick();
        // Without a login, tapping open only shows the login toast.
        assertEquals("登录后免费使用,请先登录哦", ShadowToast.getTextOfLatestToast());

        login("13800000003", "111111");
        View page = openTab(OfficialFragment.class);
        waitFor("count", () -> count(page) >= 0);
        // This account starts with no counts, so the next tap hits the no-counts toast.
        assertEquals(0, count(page));
        page.findViewById(R.id.tv_open).performClick();
        assertEquals("暂无次数，请先兑换", ShadowToast.getTextOfLatestToast());

        Activity counts = open(main, page.findViewById(R.id.ll_count));
        TextView left = counts.findViewById(R.id.tv_trans_count);
        waitFor("counts", () -> left.getText().length() > 0);
        assertEquals("0", left.getText().toString());
        // Choosing the 300 option and confirming its dialog should end in the success toast.
        counts.findViewById(R.id.rl_duihuan_300).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit).performClick();
        waitFor("exchange", () -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));

        // The tab is opened again so the count is read afresh; from 0, the exchange should give
        // exactly 300.
        View again = openTab(OfficialFragment.class);
        waitFor("new count", () -> count(again) == 300);
    }

    @Test
    public void customTranslationUsesOwnKeysAndTheChosenLanguage() {
        View custom = openTab(CustomFragment.class);
        Activity sdk = open(main, custom.findViewById(R.id.ll_sdk_setting));
        ((CompoundButton) sdk.findViewById(R.id.rb_tencent)).setChecked(true);
        ((TextView) sdk.findViewById(R.id.et_tencent_key)).setText("");
        sdk.findViewById(R.id.tv_save_config).performClick();
        custom.findViewById(R.id.tv_open).performClick();
        assertEquals("腾讯SDK信息不能为空", ShadowToast.getTextOfLatestToast());

        sdk = open(main, custom.findViewById(R.id.ll_sdk_setting));
        ((TextView) sdk.findViewById(R.id.et_tencent_key)).setText("my-id");
        ((TextView) sdk.findViewById(R.id.et_tencent_secret)).setText("my-key");
        sdk.findViewById(R.id.tv_save_config).performClick();
        chooseLanguage(custom.findViewById(R.id.tv_to), "英语");
        assertEquals("英语", ((TextView) custom.findViewById(R.id.tv_to)).getText().toString());
        // The label shows 英语, but the config row with id 1 stores the code en.
        assertEquals("en", AppDataBase.getInstance(main).getConfigDao().queryById(1).getTo());

        grantOverlayAndBindCapture();
        startWindow(custom.findViewById(R.id.tv_open));
        View window = captureArea();
        assertTrue(((TextView) window.findViewById(R.id.tv_trans)).getText().toString().matches("[a-z ]+"));
        // With English as the target, the Chinese text comes back as hello world; after switching
        // to 中文 the same window translates the other way.
        assertEquals("hello world", retranslate(window, "你好世界"));

        chooseLanguage(custom.findViewById(R.id.tv_to), "中文");
        assertEquals("你好世界", retranslate(window, "hello world"));

        chooseLanguage(custom.findViewById(R.id.tv_from), "日语");
        View reopened = openTab(CustomFragment.class);
        // The source language must survive reopening the tab, which shows it is read back from
        // storage.
        assertEquals("日语", ((TextView) reopened.findViewById(R.id.tv_from)).getText().toString());
        // The source is set back to 自动 at the end.
        chooseLanguage(reopened.findViewById(R.id.tv_from), "自动");
    }
}
