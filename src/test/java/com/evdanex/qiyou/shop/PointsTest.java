/*
 * Checks spending from the points shop: a medal paid with contribution, a dress-up paid with
 * points, the invite screen's QR code, a membership purchase and the events list. Each test reads
 * a balance first and acts on detail screens. It then reopens the shop from a fresh launcher and
 * compares the stored balance with the expected cost. Toasts are waited for and then cleared, so
 * each expectation only sees toasts raised after the one before it.
 */
package com.evdanex.qiyou.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.fragment.ShoppingDevoteFragment;
import com.evdanex.qiyou.fragment.ShoppingShoppingFragment;
import com.evdanex.qiyou.ui.DetailDecorationActivity;
import com.evdanex.qiyou.ui.DetailDevoteActivity;
import com.evdanex.qiyou.ui.DetailPointActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J24 spending points and contribution, invite and membership; J25 events. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest extends ScreenTest {

    private static int count(View fragmentView) {
        TextView num = fragmentView.findViewById(R.id.tv_num);
        // Waits until tv_num holds only digits, so the parse never sees placeholder or empty text.
        waitFor("count", () -> num.getText().toString().matches("\\d+"));
        return Integer.parseInt(num.getText().toString());
    }

    /** The detail's own price: the "you may like" row below lists the same dresses, before or after it. */
    private static void price(Activity dress, String text) {
        TextView desc = dress.findViewById(R.id.decorate_desc);
        waitFor(text, () -> text.equals(desc.getText().toString()));
    }

    private static void toast(String text) {
        waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Clearing after the match matters when the same text is expected twice in a row, as with
        // the two apply toasts below. Without the reset, the second wait would pass on the first
        // toast.
        ShadowToast.reset();
    }

    @Test
    public void medalConvertsWithContributionAndNotBeyondIt() {
        Activity main = userTab();
        Activity shop = open(main, R.id.my_integral);
        View medals = fragment(shop, ShoppingDevoteFragment.class).getView();
        int before = count(medals);

        tap(shop, "攻略达人");
        Activity medal = next(shop);
        assertEquals(DetailDevoteActivity.class, medal.getClass());
        tap(medal, "兑换");
        toast("兑换成功，正在审核");
        assertEquals("已兑换", ((TextView) medal.findViewById(R.id.btn_commit)).getText().toString());

        tap(shop, "元老");
        Activity dear = next(shop);
        tap(dear, "兑换");
        toast("贡献值不足");

        Activity again = open(userTab(), R.id.my_integral);
        // Only the successful medal is charged, 20 contribution; the refused one costs nothing.
        assertEquals(before - 20, count(fragment(again, ShoppingDevoteFragment.class).getView()));
        tap(again, "攻略达人");
        shown(next(again), "已兑换");
    }

    @Test
    public void dressUpIsBoughtWithPointsOnceAndNotBeyondThem() {
        Activity shop = open(userTab(), R.id.my_integral);
        int before = count(fragment(shop, ShoppingShoppingFragment.class).getView());

        Activity decorate = open(userTab(), R.id.rl_zhuangban);
        tap(decorate, "星空头像框");
        Activity dress = next(decorate);
        assertEquals(DetailDecorationActivity.class, dress.getClass());
        price(dress, "100积分");
        tap(dress, "提交");
        toast("应用成功");

        tap(decorate, "火焰头像框");
        Activity dear = next(decorate);
        price(dear, "500积分");
        tap(dear, "提交");
        toast("积分不足");

        tap(decorate, "星空头像框");
        Activity owned = next(decorate);
        // Reopened after the purchase, the owned frame offers apply instead of submit, which shows
        // it is bought only once.
        tap(owned, "应用");
        toast("应用成功");

        Activity again = open(userTab(), R.id.my_integral);
        // There is one charge of 100. The refused 500 frame and the second apply leave the balance
        // untouched.
        assertEquals(before - 100, count(fragment(again, ShoppingShoppingFragment.class).getView()));
        shown(open(again, R.id.rl_top), "兑换星空头像框");
    }

    @Test
    public void inviteShowsCountsAndQrWithTheCodeAndVipStaysNonMember() throws Exception {
        Activity main = userTab();
        Activity invite = open(main, R.id.my_invite);
        ImageView qr = invite.findViewById(R.id.app_code);
        waitFor("QR code", () -> qr.getDrawable() instanceof BitmapDrawable);
        assertTrue(shown(invite, "20").contains("2"));
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies the bitmap's ARGB pixels row by row, with the width as stride, into the array the
        // ZXing luminance source expects. The decode throws if no QR code is found.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // Passing the link as the message shows the decoded text when the ending does not match.
        assertTrue(link, link.endsWith("invite_code=QY10001"));

        Activity vip = open(main, R.id.my_vip);
        shown(vip, "您还不是会员");
        vip.findViewById(R.id.tv_buy).performClick();
        toast("支付未完成");
        // The failed payment leaves the member state unchanged.
        shown(vip, "您还不是会员");
    }

    @Test
    public void eventsListOpensItsPost() {
        Activity events = open(userTab(), R.id.rl_huodong);
        assertTrue(shown(events, "签到抽奖").contains("进行中"));
        tap(events, "签到抽奖");
        Activity post = next(events);
        assertEquals(DetailPointActivity.class, post.getClass());
        shown(post, "星际远航通关心得");
    }
}
