/*
 * Drives the points shop reached from the user tab through Robolectric: its goods grid and
 * balance, the points records pager, top-up attempts that must leave the balance unchanged, the
 * task list and the daily sign-in task. Each test opens the shop with open(userTab(),
 * R.id.my_integral). It then waits on the inherited helpers until the server's answers reach the
 * screen, and only then asserts on the shown text. The top-up and sign-in tests read a value
 * first, act, then reopen the shop and compare, so their steps must run in the written order.
 */
package com.evdanex.qiyou.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.fragment.MoneyAddGradeFragment;
import com.evdanex.qiyou.fragment.ShoppingShoppingFragment;
import com.evdanex.qiyou.ui.CardAddGradeFragment;
import com.evdanex.qiyou.ui.DetailForumActivity;
import com.evdanex.qiyou.ui.DetailGoodsActivity;
import com.evdanex.qiyou.ui.ForumManagerActivity;
import com.evdanex.qiyou.ui.GradeActivity;
import com.evdanex.qiyou.ui.MoneyAddGradeRecordActivity;
import com.evdanex.qiyou.ui.TaskListDetailActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J24: the points shop, its records, top-up (stays unpaid) and tasks. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest extends ScreenTest {

    /**
     * Waits until tv_num holds only digits, so the text shown before the balance answer arrives is
     * never returned. A balance with a sign or separator would not match the pattern and would
     * leave the wait to time out.
     */
    private static String balance(android.view.View fragmentView) {
        TextView num = fragmentView.findViewById(R.id.tv_num);
        waitFor("balance", () -> num.getText().toString().matches("\\d+"));
        return num.getText().toString();
    }

    /**
     * The fixed 360x640dp screen gives the check below, that goods past the grid's first row show,
     * a known layout size.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void shopShowsGoodsBalanceAndPointRecords() {
        Activity shop = open(userTab(), R.id.my_integral);
        shown(shop, "积分商城");
        // every good shows, not only the grid's first row
        String all = shown(shop, "补签卡");
        assertTrue(all, all.contains("头像框·星空") && all.contains("100积分") && all.contains("改名卡"));
        // Called only for its wait, so the balance has loaded before a good is tapped. The
        // returned text is not used.
        balance(fragment(shop, ShoppingShoppingFragment.class).getView());

        tap(shop, "头像框·星空");
        Activity goods = next(shop);
        assertEquals(DetailGoodsActivity.class, goods.getClass());
        assertTrue(shown(goods, "头像框·星空").contains("100 积分"));

        // rl_top is the records entry. The records must include a "下载任务" entry worth +10.
        Activity records = open(shop, R.id.rl_top);
        assertEquals(GradeActivity.class, records.getClass());
        String text = shown(records, "下载任务");
        assertTrue(text, text.contains("+10"));
        // to spending and back: all records show again
        ViewPager pager = records.findViewById(R.id.view_pager);
        // The fragment is taken before paging. Index 0 is the first fragment the manager holds,
        // the all-records tab. Moving to page 2 and back, idling after each move, makes that tab
        // refill, which the final wait checks.
        Fragment allTab = ((FragmentActivity) records).getSupportFragmentManager().getFragments().get(0);
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = allTab.getView().findViewById(R.id.lv_grade);
        waitFor("all records again", () -> list.getAdapter().getCount() > 0);
    }

    @Test
    public void topUpByPaymentOrUnknownCardLeavesBalanceUnpaid() {
        Activity shop = open(userTab(), R.id.my_integral);
        String before = balance(fragment(shop, ShoppingShoppingFragment.class).getView());
        Activity topUp = open(shop, R.id.tv_add);

        android.view.View online = fragment(topUp, MoneyAddGradeFragment.class).getView();
        TextView money = online.findViewById(R.id.tv_money);
        // The first preset, 6元, is the price shown once the online top-up page has loaded.
        waitFor("preset price", () -> money.getText().toString().equals("6元"));
        // a letter typed into the own amount is kept out, and a tap on the preset picks it again
        EditText own = online.findViewById(R.id.et_grade);
        own.requestFocus();
        // Committing through an input connection goes through the field's input filters, which
        // setText would bypass. So "88a" keeps only "88", and the price shows it formatted as
        // "88.00元".
        own.onCreateInputConnection(new EditorInfo()).commitText("88a", 1);
        assertEquals("88", own.getText().toString());
        assertEquals("88.00元", money.getText().toString());
        // Touching the preset takes the price back from the typed amount to "6元". The balance is
        // unchanged at this point.
        touch(online.findViewById(R.id.tv_grade));
        assertEquals("6元", money.getText().toString());
        assertEquals(before, balance(online));
        ((RadioButton) online.findViewById(R.id.we_pay)).setChecked(true);
        // With we_pay checked, the action runs that payment path. Unchecking it below runs the
        // other path. Each path must answer with the "支付未完成" toast.
        online.findViewById(R.id.tv_action).performClick();
        waitFor("WeChat answer", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the latest toast so the second wait cannot pass on the first path's toast.
        ShadowToast.reset();
        ((RadioButton) online.findViewById(R.id.we_pay)).setChecked(false);
        online.findViewById(R.id.tv_action).performClick();
        waitFor("Alipay answer", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));

        // An unknown card secret on the card page is refused with "卡密无效".
        android.view.View card = fragment(topUp, CardAddGradeFragment.class).getView();
        ((EditText) card.findViewById(R.id.et)).setText("NOT-A-CARD");
        card.findViewById(R.id.tv_action).performClick();
        waitFor("card answer", () -> "卡密无效".equals(ShadowToast.getTextOfLatestToast()));

        // tv_record opens the order list, which must show order SO0001 even though no payment
        // completed.
        online.findViewById(R.id.tv_record).performClick();
        Activity orders = next(topUp);
        assertEquals(MoneyAddGradeRecordActivity.class, orders.getClass());
        shown(orders, "SO0001");

        // A freshly opened shop must show the same balance as before any top-up attempt.
        Activity again = open(userTab(), R.id.my_integral);
        assertEquals(before, balance(fragment(again, ShoppingShoppingFragment.class).getView()));
    }

    @Test
    public void taskListShowsTasksAndOpensTheirScreens() {
        Activity shop = open(userTab(), R.id.my_integral);
        shown(shop, "每日签到");
        // rl_more_task opens the full task list. The daily tasks and the games' tasks arrive in
        // separate answers, so each is awaited on its own.
        Activity tasks = open(shop, R.id.rl_more_task);
        shown(tasks, "每日签到");
        // the games' tasks come in their own answer, which may land after the daily ones
        String text = shown(tasks, "方块消消乐");
        assertTrue(text, text.contains("每日签到") && text.contains("+10积分"));

        RecyclerView daily = tasks.findViewById(R.id.rc_task2);
        // Only laid-out rows are searched. Tapping rl_1 in the daily sign-in row must open
        // ForumManagerActivity. If no row matches, nothing is tapped and next() fails.
        for (int i = 0; i < daily.getChildCount(); i++) {
            if (texts(daily.getChildAt(i)).contains("每日签到")) daily.getChildAt(i).findViewById(R.id.rl_1).performClick();
        }
        assertEquals(ForumManagerActivity.class, next(tasks).getClass());
        Activity downloads = open(tasks, R.id.tv_task_more);
        assertEquals(TaskListDetailActivity.class, downloads.getClass());
        shown(downloads, "方块消消乐");
    }

    @Test
    public void signingInCompletesTheDailyTaskAndIsRecorded() {
        Activity shop = open(userTab(), R.id.my_integral);
        TextView daily = shop.findViewById(R.id.tv_task_1_status);
        // The daily task must read "未完成" (not done) before the sign-in.
        waitFor("daily task open", () -> "未完成".equals(daily.getText().toString()));

        // The forum screen is built directly with forum_id "1" rather than reached by taps. Its
        // qiandao button signs in and turns into "已签到".
        Intent intent = new Intent(shop, DetailForumActivity.class).putExtra("forum_id", "1");
        Activity forum = Robolectric.buildActivity(DetailForumActivity.class, intent).setup().get();
        shown(forum, "隐藏关卡攻略（付费）");
        forum.findViewById(R.id.qiandao).performClick();
        shown(forum, "已签到");

        Activity again = open(userTab(), R.id.my_integral);
        TextView done = again.findViewById(R.id.tv_task_1_status);
        waitFor("daily task done", () -> "已完成".equals(done.getText().toString()));
        // The records screen must list an entry with today's date in LocalDate's ISO
        // year-month-day text.
        shown(open(again, R.id.rl_top), LocalDate.now() + "");
    }
}
