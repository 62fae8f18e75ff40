/*
 * Hosts the main screen: the bottom RadioGroup picks one of six tab fragments shown in the
 * FrameLayout container. Each fragment is created on first use and afterwards only hidden or
 * shown. The tab index is the checked button's position among rg_nav's children, so the button
 * order in the layout must match the cases in createTab. An extra passed to start decides whether
 * the user tab or the choice tab is checked first. The activity also receives the result for
 * TranslationWindow.CAPTURE_RES and passes it to TranslationFragment's window and to EventBus
 * subscribers.
 */
package com.evdanex.qiyou.ui.main;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.x0.r.TranslationWindow;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.ui.main.fragments.BillboardFragment;
import com.evdanex.qiyou.ui.main.fragments.CommunityFragment;
import com.evdanex.qiyou.ui.main.fragments.HomeChoiceFragment;
import com.evdanex.qiyou.ui.main.fragments.HomeRecomFragment;
import com.evdanex.qiyou.ui.main.fragments.TranslationFragment;
import com.evdanex.qiyou.ui.main.fragments.UserFragment;
import com.evdanex.qiyou.ui.translation.entity.Result;

import org.greenrobot.eventbus.EventBus;

/**
 * Launcher: six tab fragments in fl_container, switched by the bottom rg_nav.
 */
public class MainActivity extends BaseCompatActivity {

    public static final int REQUEST_DIALOG_PERMISSION = 1001;

    @BindView(R.id.rg_nav)
    RadioGroup rg_nav;
    @BindView(R.id.fl_container)
    FrameLayout fl_container;

    /**
     * Slot i holds tab i once it has been created or recovered under the tag "tab"+i; null means
     * that tab has not been added yet.
     */
    private final Fragment[] fragments = new Fragment[6];
    /**
     * Tab currently shown. It is null only before this instance's first showTab, and that null is
     * what triggers the recovery of tagged fragments.
     */
    private Fragment current;

    /**
     * @param toUser true opens the "我的" tab, as after the day/night switch.
     */
    public static void start(Context context, boolean toUser) {
        Intent intent = new Intent(context, MainActivity.class);
        // initView reads this back under the same key; a missing extra counts as false.
        intent.putExtra("toUser", toUser);
        context.startActivity(intent);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // The listener is attached before the initial check below so that the check reaches
        // showTab. indexOfChild turns the checked id into a position: for example, the sixth child
        // gives index 5, which is UserFragment.
        rg_nav.setOnCheckedChangeListener((group, checkedId) -> showTab(group.indexOfChild(group.findViewById(checkedId))));
        if (getIntent().getBooleanExtra("toUser", false)) {
            rg_nav.check(R.id.rb_user);
        } else {
            rg_nav.check(R.id.rb_choice);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 录屏授权的结果：同意后备好截屏，再由翻译页开启悬浮窗
        if (requestCode == TranslationWindow.CAPTURE_RES) {
            if (resultCode == RESULT_OK) {
                // Capture data is prepared only when the user granted the request, using the
                // window held as a static on TranslationFragment.
                TranslationFragment.translationWindow.prepareCaptureData(this, resultCode, data);
            }
            // Posted for both granted and refused results, so subscribers can react to either
            // outcome.
            EventBus.getDefault().post(new Result(resultCode));
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Once this instance has shown a tab, only the previous tab needs hiding.
        if (current != null) {
            transaction.hide(current);
        } else {
            // First call only: after the system recreates the activity, the FragmentManager may
            // already hold tabs added under "tab"+i. Adopting them avoids adding duplicates, and
            // every one except the target is hidden.
            for (int i = 0; i < fragments.length; i++) {
                Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (restored != null) {
                    fragments[i] = restored;
                    if (i != index) {
                        transaction.hide(restored);
                    }
                }
            }
        }
        // A tab is created and added with its tag on the first visit. Later visits only show it,
        // so its view state survives tab switches.
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            transaction.add(R.id.fl_container, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        current = fragments[index];
        transaction.commit();
    }

    /**
     * Maps a tab index to a new fragment; index 0, and any index not listed, yields
     * HomeChoiceFragment.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case 1:
                return new HomeRecomFragment();
            case 2:
                return new BillboardFragment();
            case 3:
                return new CommunityFragment();
            case 4:
                return new TranslationFragment();
            case 5:
                return new UserFragment();
            default:
                return new HomeChoiceFragment();
        }
    }
}
