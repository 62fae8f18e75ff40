/*
 * Tests the screens reached from the "me" tab: the about page with its service data, dial prompt
 * and agreement, the feedback form, the wish bottle, and the face-to-face share tabs. Most tests
 * build MainActivity with the toUser extra, follow started intents with next, and wait on server
 * replies with waitFor. Picked images go through Robolectric's result queue: clicking the grid's
 * add tile starts ACTION_PICK, and receiveResult answers it with a file URI. Private lists inside
 * the activities are read by reflection to check what would be sent.
 */
package com.evdanex.qiyou.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.config.ServerConfig;
import com.evdanex.qiyou.ui.AboutActivity;
import com.evdanex.qiyou.ui.AgreeActivity;
import com.evdanex.qiyou.ui.BottleActivity;
import com.evdanex.qiyou.ui.FacingShareActivity;
import com.evdanex.qiyou.ui.FeedBackActivity;
import com.evdanex.qiyou.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J31: about, agreement, feedback and face-to-face share from the "me" tab. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest extends OtherBase {

    /**
     * The toUser extra makes MainActivity open on the "me" tab, where the entries used here live.
     */
    private static MainActivity userTab() {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("toUser", true)).setup().get();
    }

    @Test
    public void aboutShowsServiceDataAndOpensTheAgreement() {
        MainActivity main = userTab();
        click(main.findViewById(R.id.about_qiyou));
        AboutActivity about = next(main, AboutActivity.class);
        // The phone number and the second value both come from the server. The first is waited
        // for, so the second can then be read at once.
        waitFor("kf", () -> texts(about.getWindow().getDecorView()).contains("400-000-0000"));
        assertTrue(texts(about.getWindow().getDecorView()).contains("10000"));

        // The call row shows a dialog with the number, and the dialog's btn_delete button starts
        // the dial intent.
        about.findViewById(R.id.ll_call_phone).performClick();
        assertEquals("400-000-0000", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.phone)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        Intent dial = shadowOf(about).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call. Its
        // data must be the tel: URI of the number shown.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        about.findViewById(R.id.ll_agree).performClick();
        AgreeActivity agree = next(about, AgreeActivity.class);
        assertEquals("服务条款", ((TextView) agree.findViewById(R.id.title)).getText().toString());
        WebView content = agree.findViewById(R.id.content);
        // The WebView receives the agreement through loadDataWithBaseURL once it arrives, so the
        // shadow's record stays null until then.
        waitFor("agreement", () -> shadowOf(content).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>关于我们：游戏与社区。</p>", shadowOf(content).getLastLoadDataWithBaseURL().data);
    }

    /** The add tile, always the grid's last cell. */
    private static View addTile(RecyclerView photos) {
        // The grid is measured and laid out by hand at a fixed width of 1080 and a height of at
        // most 1920. This binds the current adapter items to children before the last child is
        // taken.
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        photos.layout(0, 0, 1080, photos.getMeasuredHeight());
        // Taking the last child relies on the add tile being the last adapter item and on every
        // item fitting within the measured height.
        return photos.getChildAt(photos.getChildCount() - 1);
    }

    @Test
    public void feedbackNeedsAScreenshotTakesFiveAndSendsThem() throws Exception {
        login();
        MainActivity main = userTab();
        click(main.findViewById(R.id.my_back));
        FeedBackActivity feedback = next(main, FeedBackActivity.class);
        RecyclerView photos = feedback.findViewById(R.id.rc_photo);

        // no text and no screenshot, then text alone: the code asks for a screenshot
        click(feedback.findViewById(R.id.commit));
        assertEquals("请添加截图", ShadowToast.getTextOfLatestToast());
        ((TextView) feedback.findViewById(R.id.et_input)).setText("闪退了");
        // Resetting the toasts makes the second check prove that a new toast was shown, not the
        // one left over from the first tap.
        ShadowToast.reset();
        click(feedback.findViewById(R.id.commit));
        assertEquals("请添加截图", ShadowToast.getTextOfLatestToast());

        // The file is put in the app's cache directory so the activity can open its URI. Only the
        // PNG signature bytes are written to it.
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // Each round clicks the add tile, takes the pick request and answers it with the same
        // file, adding one screenshot per round.
        for (int i = 0; i < 5; i++) {
            addTile(photos).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        }
        // Five screenshots plus the add tile make six items.
        assertEquals(6, photos.getAdapter().getItemCount());
        // a sixth screenshot is refused
        addTile(photos).performClick();
        assertEquals("最多只能添加5张", ShadowToast.getTextOfLatestToast());
        // peek leaves the queue unchanged. The check passes when nothing was started (null) or
        // when the start is not a pick.
        ShadowActivity.IntentForResult last = shadowOf(feedback).peekNextStartedActivityForResult();
        assertNotEquals(Intent.ACTION_PICK, last == null ? null : last.intent.getAction());

        // a screenshot's delete control shows after a long press only, and never on the add tile;
        // a deleted screenshot is not sent
        View first = photos.getChildAt(0);
        // isShown is false before the long press and true after it, since the delete control stays
        // hidden until then.
        assertFalse(first.findViewById(R.id.im_delete).isShown());
        first.performLongClick();
        assertTrue(first.findViewById(R.id.im_delete).isShown());
        assertFalse(addTile(photos).findViewById(R.id.im_delete).isShown());
        click(first.findViewById(R.id.im_delete));
        assertEquals(5, photos.getAdapter().getItemCount());
        // uris is the activity's own list of picked images. After one of the five is deleted it
        // must hold four, so the deleted screenshot is not uploaded.
        Field uris = FeedBackActivity.class.getDeclaredField("uris");
        uris.setAccessible(true);
        assertEquals(4, ((List<?>) uris.get(feedback)).size());

        // a failed upload is told and sends nothing
        String base = ServerConfig.BASE_URL;
        // Swapping the static base URL makes every upload fail. It is restored right after, or the
        // retry below would fail too.
        ServerConfig.BASE_URL = "http://127.0.0.1:1/";
        click(feedback.findViewById(R.id.commit));
        waitFor("upload failed", () -> "上传失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        ServerConfig.BASE_URL = base;

        // a second tap before the uploads are done sends the feedback once
        ShadowToast.reset();
        // onClick is called twice without letting the looper run between the calls, so the second
        // tap arrives while the first submit is still in flight.
        feedback.onClick(feedback.findViewById(R.id.commit));
        feedback.onClick(feedback.findViewById(R.id.commit));
        waitFor("sent", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(feedback.isFinishing());
        // Sleeping and idling for about two seconds gives any second submit time to finish and
        // show its own toast.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only the success toast may have appeared since the reset, so a count of 1 proves the
        // feedback was sent once.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** The wish bottle: a deleted photo's upload is not sent with the wish. */
    @Test
    public void wishLeavesOutADeletedPhoto() throws Exception {
        login();
        BottleActivity bottle = Robolectric.buildActivity(BottleActivity.class).setup().get();
        RecyclerView photos = bottle.findViewById(R.id.rc_photo);
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wish.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        addTile(photos).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(bottle).getNextStartedActivityForResult();
        shadowOf(bottle).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        // urlList holds the uploaded photo addresses that go with the wish. Reading it by
        // reflection checks what would be sent.
        Field urls = BottleActivity.class.getDeclaredField("urlList");
        urls.setAccessible(true);
        List<?> urlList = (List<?>) urls.get(bottle);
        // The upload finishes asynchronously, so the list is polled until it holds its one
        // address.
        waitFor("uploaded", () -> urlList.size() == 1);
        // addTile is called only for its layout pass, so that the photo cell exists at child 0
        // before the long press.
        addTile(photos);
        photos.getChildAt(0).performLongClick();
        click(photos.getChildAt(0).findViewById(R.id.im_delete));
        // Only the add tile is left, and urlList must be empty, so the deleted photo's address is
        // not sent with the wish.
        assertEquals(1, photos.getAdapter().getItemCount());
        assertTrue(urlList.isEmpty());
    }

    /**
     * Each tab uses a custom view, and its tv_name text is the view whose typeface changes with
     * selection.
     */
    private static TextView tabName(TabLayout tabs, int i) {
        return tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_name);
    }

    @Test
    public void facingShareShowsItsFourTabs() {
        MainActivity main = userTab();
        click(main.findViewById(R.id.facing_share));
        FacingShareActivity share = next(main, FacingShareActivity.class);
        assertEquals("面对面分享", ((TextView) share.findViewById(R.id.title)).getText().toString());
        TabLayout tabs = share.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        // texts gathers every text under the tab layout, each followed by a newline, so the four
        // names must appear in this order.
        String shown = texts(tabs);
        assertEquals("应用\n视频\n图片\n文件\n", shown);
        // assertSame compares instances, so this checks that the tab uses exactly the default bold
        // typeface object that defaultFromStyle returns.
        Typeface bold = Typeface.defaultFromStyle(Typeface.BOLD);
        assertSame(bold, tabName(tabs, 0).getTypeface());
        // Selecting the third tab must move the bold face to it and take it off the first.
        tabs.getTabAt(2).select();
        assertSame(bold, tabName(tabs, 2).getTypeface());
        assertNotSame(bold, tabName(tabs, 0).getTypeface());
        // Switching tabs starts no other screen.
        assertNull(shadowOf(share).getNextStartedActivity());
    }
}
