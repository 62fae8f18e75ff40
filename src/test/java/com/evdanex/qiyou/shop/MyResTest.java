/*
 * Drives the my-resources screen end to end. An app installed on the shadow package manager is
 * picked through the chooser, uploaded and submitted, then shows on the pending tab, where it is
 * deleted. The same MyResActivity instance stays open the whole time, so its tabs are read again
 * after the submit instead of being reopened. A fresh instance at the end checks that the deletion
 * held. Opening screens and waiting for text go through ScreenTest's helpers.
 */
package com.evdanex.qiyou.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.fragment.MyResFragment;
import com.evdanex.qiyou.ui.AddResActivity;
import com.evdanex.qiyou.ui.ChoiceResActivity;
import com.evdanex.qiyou.ui.MyResActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J23: my resources by review state; sharing an installed app; deleting it. */
@RunWith(RobolectricTestRunner.class)
public class MyResTest extends ScreenTest {

    /** The tab of MyResActivity for one review state: "0" pending, "1" passed. */
    private static View tab(Activity activity, String status) {
        // A one-slot array lets the lambda given to waitFor record the view. The wait ends once a
        // MyResFragment whose "status" argument matches has a view; if several match, the last one
        // in the manager's list wins.
        View[] view = new View[1];
        waitFor("tab " + status, () -> {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof MyResFragment && status.equals(f.getArguments().getString("status"))) view[0] = f.getView();
            }
            return view[0] != null;
        });
        return view[0];
    }

    @Test
    public void sharedInstalledAppListsUnderReviewAndCanBeDeleted() throws Exception {
        // The APK holds only zero bytes of a fixed size. sourceDir points at it, so the installed
        // package has a real file behind it.
        File apk = File.createTempFile("share", ".apk");
        Files.write(apk.toPath(), new byte[4096]);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.shared";
        info.versionName = "3.1";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "分享小游戏";
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Activity mine = open(userTab(), R.id.my_res);
        assertEquals(MyResActivity.class, mine.getClass());
        // Waiting for a known passed resource first makes sure the screen has loaded its lists
        // before anything is added.
        waitFor("passed", () -> texts(tab(mine, "1")).contains("方块消消乐"));

        Activity add = open(mine, R.id.im_addres);
        assertEquals(AddResActivity.class, add.getClass());
        add.findViewById(R.id.choice_res).performClick();
        // The chooser is started for a result, so its intent comes from the shadow's
        // started-for-result record and the activity is built by hand.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity choice = Robolectric.buildActivity(ChoiceResActivity.class, pick).setup().get();
        RecyclerView apps = choice.findViewById(R.id.rc_res);
        waitFor("installed apps", () -> texts(apps).contains("分享小游戏"));
        for (int i = 0; i < apps.getChildCount(); i++) {
            if (texts(apps.getChildAt(i)).contains("分享小游戏")) apps.getChildAt(i).findViewById(R.id.game_status).performClick();
        }
        // Tapping the row's status button finishes the chooser with result code 4. Feeding that
        // result back with the same intent lets AddResActivity match it to its request.
        assertEquals(4, shadowOf(choice).getResultCode());
        shadowOf(add).receiveResult(pick, 4, shadowOf(choice).getResultIntent());

        shown(add, "3.1");
        tap(add, "点击上传");
        waitFor("package uploaded", () -> "上传完成".equals(ShadowToast.getTextOfLatestToast()));
        ViewGroup tags = add.findViewById(R.id.fl_game);
        waitFor("tags", () -> tags.getChildCount() > 0);
        ((CheckBox) tags.getChildAt(0)).setChecked(true);
        ((EditText) add.findViewById(R.id.et_reason)).setText("很好玩");
        ((EditText) add.findViewById(R.id.et_desc)).setText("一款分享的小游戏");
        ((CheckBox) add.findViewById(R.id.ck_agree)).setChecked(true);
        add.findViewById(R.id.btn_commit).performClick();
        waitFor("submitted", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());

        // The original MyResActivity is still alive, so for this wait to pass its pending tab must
        // refresh by itself after the submit.
        View pending = tab(mine, "0");
        waitFor("pending", () -> texts(pending).contains("分享小游戏"));
        RecyclerView rows = pending.findViewById(R.id.rc_res);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("分享小游戏")) rows.getChildAt(i).findViewById(R.id.game_status).performClick();
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        waitFor("deleted", () -> !texts(pending).contains("分享小游戏"));

        Activity reread = open(userTab(), R.id.my_res);
        waitFor("passed again", () -> texts(tab(reread, "1")).contains("方块消消乐"));
        View pendingAgain = tab(reread, "0");
        // Waiting for a nonempty pending list first proves the fresh screen has loaded. Without
        // it, the absence check below could pass on a list that simply has not arrived yet.
        waitFor("pending again", () -> !texts(pendingAgain).isEmpty());
        assertFalse(texts(pendingAgain).contains("分享小游戏"));
    }
}
