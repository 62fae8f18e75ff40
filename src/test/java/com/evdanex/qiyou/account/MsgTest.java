/*
 * From the signed-in "我的" tab, checks that the unread badge shows one message and that the message
 * centre lists both a user message and a system message. It then checks that deleting the only
 * user message hides the badge once the tab is opened again.
 */
package com.evdanex.qiyou.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.fragment.MsgSysFragment;
import com.evdanex.qiyou.fragment.MsgUserFragment;
import com.evdanex.qiyou.ui.MsgActivity;
import com.evdanex.qiyou.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** J6: the message centre from the "me" tab. */
@RunWith(RobolectricTestRunner.class)
public class MsgTest extends AccountBase {

    @Test
    public void listsDeletesAndTheBadgeFollows() {
        login();
        MainActivity main = userTab();
        TextView badge = main.findViewById(R.id.no_read_count);
        // The unread count arrives later, so both the visibility and the text of the badge are
        // polled.
        waitFor("badge", () -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));
        click(main.findViewById(R.id.iv_msg));
        MsgActivity msg = Robolectric.buildActivity(MsgActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View root = msg.getWindow().getDecorView();
        waitFor("lists", () -> texts(root).contains("赞了你的评论") && texts(root).contains("欢迎来到社区"));

        View userTab = null;
        // userTab stays null when no MsgUserFragment is attached, and findViewById below then
        // throws.
        for (androidx.fragment.app.Fragment f : msg.getSupportFragmentManager().getFragments()) {
            if (f instanceof MsgUserFragment) userTab = f.getView();
        }
        RecyclerView list = userTab.findViewById(R.id.rc_compat);
        // A long press on the only row opens a confirm dialog, and its positive button sends the
        // delete.
        list.getChildAt(0).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list held one user message, so the count reaches zero once the delete is answered.
        waitFor("deleted", () -> list.getAdapter().getItemCount() == 0);

        // A new MainActivity reloads the unread count. The badge must become GONE, not merely
        // INVISIBLE.
        MainActivity back = userTab();
        TextView badgeAgain = back.findViewById(R.id.no_read_count);
        waitFor("badge hidden", () -> badgeAgain.getVisibility() == View.GONE);
    }
}
