/*
 * Base for activities: onCreate runs a fixed sequence of layout, view binding, status bar,
 * orientation, loading dialog, optional EventBus registration and back-button wiring, then the
 * optional tab and pager setup, and last the three init hooks. Subclasses supply the layout id and
 * override small hooks that onCreate calls, so whatever those hooks return must be ready before
 * super.onCreate finishes. Tabs and pages stay in step through two listeners, one on each side,
 * that point at each other.
 */
package com.evdanex.qiyou.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.StatusX;
import com.evdanex.qiyou.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Base activity: inflates getRes(), binds ButterKnife, applies the status bar, and optionally builds
 * a tab and pager pair from three subclass hooks.
 */
public abstract class BaseCompatActivity extends AppCompatActivity {

    /**
     * Takes the simple name of the runtime subclass, so each subclass gets its own tag without
     * overriding this field.
     */
    public String TAG = getClass().getSimpleName();

    /**
     * These three are filled from hasFragments, hasTitles and hasTabAndPager during onCreate, and
     * they stay null unless the subclass overrides all three hooks.
     */
    protected List<Fragment> fragmentList;
    protected String[] titles;
    protected Integer tabItemRes;

    protected TabLayout tabLayout;
    protected ViewPager viewPager;

    /**
     * The dialog is created in onCreate, so showProgress and dismissProgress must not run before
     * then.
     */
    protected LoadingDialog loadingDialog;

    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up views inside it.
        setContentView(getRes());
        ButterKnife.bind(this);
        setStatusBar();
        // This call goes through the override at the end of the class, so while isPORTRAIT returns
        // true the result is portrait, and UNSPECIFIED takes effect only when it returns false.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        loadingDialog = new LoadingDialog(this, R.style.DialogRing);
        // setLoadingString is called here, inside onCreate, so an override must not depend on
        // state that initView or later hooks set up.
        loadingDialog.setTitle(setLoadingString());

        // onDestroy checks the same hook again, so it must return the same value both times for
        // register and unregister to pair up.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }

        // Any layout with a view whose id is back gets a click handler that calls finish; layouts
        // without that view are left alone.
        View backView = findViewById(R.id.back);
        if (backView != null) {
            backView.setOnClickListener(v -> finish());
        }

        titles = hasTitles();
        tabItemRes = hasTabAndPager();
        fragmentList = hasFragments();
        // Tab setup needs all three hooks to return non-null. If any returns null, the tab and
        // pager pair is skipped without error. If all three are given, the layout must contain
        // tab_layout and view_pager, or onCreate throws.
        if (titles != null && tabItemRes != null && fragmentList != null) {
            tabLayout = findViewById(R.id.tab_layout);
            viewPager = findViewById(R.id.view_pager);
            if (tabLayout != null && viewPager != null) {
                initTab();
                initViewPager();
            } else {
                throw new UnsupportedOperationException("-_- -_- -_- tabLayout or viewPager not find, check your xml file -_- -_- -_-");
            }
        }

        // The init hooks run last, after the pager exists, so initView can already use tabLayout
        // and viewPager.
        initView();
        initData();
        initEvent();
    }

    protected abstract int getRes();

    protected void initView() {

    }

    protected void initData() {

    }

    protected void initEvent() {

    }

    protected List<Fragment> hasFragments() {
        return null;
    }

    protected Integer hasTabAndPager() {
        return null;
    }

    protected String[] hasTitles() {
        return null;
    }

    /**
     * When PhoneUtil.getSpMode returns true, the light flag is inverted before it reaches StatusX.
     * The third argument is the negation of fitWindow, and the colour resource is resolved to a
     * colour value first.
     */
    private void setStatusBar() {
        if (!PhoneUtil.getSpMode(this)) {
            StatusX.initStatusBar(this, isLight(), !fitWindow(), getResources().getColor(getStatusColorRes()));
        } else {
            StatusX.initStatusBar(this, !isLight(), !fitWindow(), getResources().getColor(getStatusColorRes()));
        }
    }

    protected boolean fitWindow() {
        return true;
    }

    protected int getStatusColorRes() {
        return R.color.windowBackground;
    }

    protected boolean isLight() {
        return true;
    }

    protected boolean isPORTRAIT() {
        return true;
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected String setLoadingString() {
        return "正在加载中...";
    }

    /**
     * Does nothing once the activity is destroyed, and the isShowing check makes repeated calls
     * no-ops.
     */
    protected void showProgress() {
        if (!isDestroyed()) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    protected void dismissProgress() {
        if (!isDestroyed()) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Builds one tab per title from tabItemRes, which must contain a TextView with id tv_name or
     * the lookup returns null. The first tab starts bold to match the initial selection at
     * position 0.
     */
    private void initTab() {
        int position = 0;
        for (String title : titles) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = LayoutInflater.from(this).inflate(tabItemRes, null);
            TextView tabText = view.findViewById(R.id.tv_name);
            tabText.setText(title);
            if (position == 0) {
                tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            position++;
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }

        // Selecting a tab bolds it and moves the pager. The pager listener then selects that same
        // tab again, which lands in the empty onTabReselected and stops the back-and-forth there.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The page count comes from fragmentList while the tab count comes from titles. Swiping to a
     * page with no matching tab makes getTabAt return null, so fragmentList must not be longer
     * than titles.
     */
    private void initViewPager() {
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    // 设置竖屏模式
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // While isPORTRAIT returns true, every orientation request, including the one made in
        // onCreate, is replaced by portrait.
        if (isPORTRAIT()) {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

}
