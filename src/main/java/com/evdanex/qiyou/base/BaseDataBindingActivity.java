/*
 * Base activity that builds its screen from a subclass-supplied data binding and runs a fixed
 * setup in onCreate. That setup covers the content view, status bar, orientation, a loading dialog
 * and optional EventBus registration. It wires click handlers for a back view and a message view
 * when the layout has them, and builds a tab strip linked to a view pager when all three tab hooks
 * return values. Only after that does it call initView, initData and initEvent in that order, so
 * subclasses can rely on the binding, the dialog and the pager being ready.
 */
package com.evdanex.qiyou.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.ui.MsgActivity;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.StatusX;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.widget.LoadingDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseDataBindingActivity<T extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Set from getBinding() at the start of onCreate; null until then.
     */
    protected T binding;

    public String TAG = getClass().getSimpleName();

    /**
     * Called once, in onCreate before setContentView; its root becomes the content view, so it
     * must not return null.
     */
    protected abstract T getBinding();

    /**
     * Pages for the view pager, taken from hasFragments(); addPager appends to it, so that list
     * must accept add.
     */
    protected List<Fragment> fragmentList;
    /**
     * Tab labels from hasTitles(), one tab per entry; addPager swaps in a longer array.
     */
    protected String[] titles;

    /**
     * Layout inflated once per tab; it must contain a TextView with id tv_name, which initTab and
     * the tab listener read.
     */
    protected Integer tabItemRes;

    public FragmentManager fragmentManager;


    /**
     * Set to this in onCreate, so getActivity() returns null if called before then.
     */
    private Activity activity;

    public Context getActivity() {
        return activity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getBinding must run before setContentView, and the view lookups below depend on the
        // content view already being set.
        binding = getBinding();
        setContentView(binding.getRoot());

        if (isSetUltimateBar()) {
            setStatusBar();
        }
        // The override below replaces this unspecified value with portrait while isPORTRAIT()
        // returns true, its default.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        activity = this;
        // showProgress and dismissProgress use this dialog; its title is read from
        // setLoadingString() only here, so later changes to that hook have no effect.
        loadingDialog = new LoadingDialog(this, R.style.DialogRing);
        loadingDialog.setTitle(setLoadingString());
        fragmentManager = getSupportFragmentManager();

        // onDestroy unregisters under the same check, so isRegisterEventBus() must give the same
        // answer at both times.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }

        // Layouts without a view of id back simply get no handler.
        View backView = findViewById(R.id.back);
        if (backView != null) {
            backView.setOnClickListener(v -> finish());
        }
        TextView msgView = findViewById(R.id.msg);
        if (msgView != null) {
            // Logged-in users open MsgActivity; others get the go-to-login dialog instead.
            msgView.setOnClickListener(v -> {
                if (UserMgr.getInstance().isLogin()) {
                    startActivity(new Intent(activity, MsgActivity.class));
                } else {
                    DialogUtil.showGotoLoginActivity(getActivity());
                }
            });
        }

        titles = hasTitles();
        tabItemRes = hasTabAndPager();
        fragmentList = hasFragments();
        // Tabs are built only when all three hooks return non-null, so leaving any at its null
        // default skips tab setup; a layout missing tab_layout or view_pager makes it throw.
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


        isPORTRAIT();
        // These hooks run last so they can use binding, loadingDialog, fragmentManager and, when
        // set up, tabLayout and viewPager.
        initView();
        initData();
        initEvent();
    }

    protected void saved(Bundle savedInstanceState) {
    }

    /**
     * Needs tab setup already done in onCreate, since it uses tabLayout, titles and fragmentList
     * directly. The title array is copied into one a slot longer with the new title last, e.g.
     * {"A","B"} plus "C" gives {"A","B","C"}.
     */
    protected void addPager(Fragment fragment, String title) {
        fragmentList.add(fragment);
        synchronized (this) {
            String[] strings = new String[titles.length + 1];
            for (int i = 0; i < titles.length + 1; i++) {
                if (i < titles.length) {
                    strings[i] = titles[i];
                }
                if (i == titles.length) {
                    strings[i] = title;
                }
            }
            titles = strings;
            // Rebuilds the tabs from every title and registers another listener on each call, so
            // listeners from earlier calls stay in place.
            tabLayout.removeAllTabs();
            initTab();
            // A new pager adapter is built over the enlarged fragmentList, so the extra page
            // appears.
            initViewPager();
        }
    }

    /**
     * The null default, like those of the two hooks below, leaves the activity without tabs; see
     * the check in onCreate.
     */
    protected List<Fragment> hasFragments() {
        return null;
    }

    protected Integer hasTabAndPager() {
        return null;
    }

    protected String[] hasTitles() {
        return null;
    }

    private void setStatusBar() {
        // The light flag passed to StatusX is flipped when PhoneUtil.getSpMode returns true; the
        // third argument is the inverse of fitWindow(), and the color comes from
        // getStatusColorRes() resolved to a color value.
        if (!PhoneUtil.getSpMode(this)) {
            StatusX.initStatusBar(this, isLight(), !fitWindow(), getResources().getColor(getStatusColorRes()));
        } else {
            StatusX.initStatusBar(this, !isLight(), !fitWindow(), getResources().getColor(getStatusColorRes()));
        }
    }

    /**
     * The default true reaches StatusX as false, because setStatusBar negates it.
     */
    protected boolean fitWindow() {
        return true;
    }


    /**
     * Must be a color resource id, since it is resolved with getColor before use.
     */
    protected int getStatusColorRes() {
        return R.color.windowBackground;
    }

    protected boolean isLight() {
        return true;
    }

    /**
     * Returning false skips setStatusBar entirely.
     */
    protected boolean isSetUltimateBar() {
        return true;
    }

    /**
     * Read by setRequestedOrientation; true, the default, forces portrait no matter what value is
     * requested.
     */
    protected boolean isPORTRAIT() {
        return true;
    }

    protected boolean isRegisterEventBus() {
        return false;
    }


    protected abstract void initView();

    protected void initData() {

    }

    protected void initEvent() {

    }

    /**
     * Used once, as the loading dialog title.
     */
    protected String setLoadingString() {
        return "正在加载中...";
    }

    protected LoadingDialog loadingDialog;

    /**
     * Does nothing once the activity is destroyed or while the dialog is already showing, so
     * repeated calls show it once.
     */
    protected void showProgress() {
        if (!isDestroyed()) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    /**
     * Same guards as showProgress: skipped after destruction and when nothing is showing.
     */
    protected void dismissProgress() {
        if (!isDestroyed()) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Assigned only when tab setup runs in onCreate; otherwise both stay null.
     */
    protected TabLayout tabLayout;
    protected ViewPager viewPager;


    /**
     * One custom view per title is inflated from tabItemRes and labelled; only the tab at position
     * 0 starts bold.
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


        // The selected tab is set bold and the unselected one normal, and selecting a tab moves
        // the pager; the pager listener in initViewPager does the reverse, keeping both in step.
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

    private void initViewPager() {
        // A fresh adapter over fragmentList is set on each call, using the activity's support
        // fragment manager.
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Assumes one tab per page, so titles and fragmentList must have the same length.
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
        // Mirrors the registration in onCreate so EventBus stops delivering events to this
        // destroyed activity.
        if (isRegisterEventBus()) {
            dismissProgress();
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * view主窗体
     *
     * @param scroll 滑动窗体 当键盘弹出时使窗体滑动到该view下方
     */
    protected void addLayoutListener(final View main, final View scroll) {
        // The listener runs on every layout pass of main's tree, so the scroll offset is
        // recomputed whenever the visible frame changes.
        main.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // Example: root height 2000 and visible bottom 1200 give a hidden height
                        // of 800, above 150, so the keyboard counts as shown; with scroll at
                        // window y 1100 and height 200 the scroll amount is 1300 - 1200 = 100, and
                        // main scrolls to 115.
                        Rect rect = new Rect();
                        // 1、获取main在窗体的可视区域
                        main.getWindowVisibleDisplayFrame(rect);
                        // 2、获取main在窗体的不可视区域高度
                        int mainInvisibleHeight = main.getRootView()
                                .getHeight() - rect.bottom;
                        // 3、若不可视区域高度大于150，则键盘显示
                        if (mainInvisibleHeight > 150) {
                            // 4、获取Scroll的窗体坐标
                            int[] location = new int[2];
                            scroll.getLocationInWindow(location);
                            // 5、计算Scroll要滚动的高度
                            int srollHeight = (location[1] + scroll.getHeight())
                                    - rect.bottom;
                            // The extra 15 pixels leave a small gap between the bottom of scroll
                            // and the top of the keyboard.
                            main.scrollTo(0, srollHeight + 15);
                        } else {
                            // 键盘隐藏
                            main.scrollTo(0, 0);
                        }
                    }
                });
    }


    // 设置竖屏模式
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // A caller's requested orientation is honored only when isPORTRAIT() returns false; the
        // call in onCreate goes through here too.
        if (isPORTRAIT()) {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }


}
