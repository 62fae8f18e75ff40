/*
 * Builds a two-tab dress-up screen in which only the first tab, 背景空间, can be used. initView fills
 * the fragment list with DecorateFragment instances 0 and 1, initTab adds custom tab views styled
 * bold or normal, and initViewPager attaches the adapter. Listeners keep the tabs and the pager in
 * sync in both directions. Any attempt to reach position 1 from either side shows a toast and
 * sends the user back to position 0. The tabLayout and viewPager fields come from the base class
 * and are assigned here by findViewById.
 */
package com.evdanex.qiyou.ui;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.base.BaseFragmentPagerAdapter;
import com.evdanex.qiyou.fragment.DecorateFragment;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DecorateActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView title;
    private List<Fragment> fragmentList;

    @Override
    protected int getRes() {
        return R.layout.activity_decorate;
    }

    @Override
    protected void initView() {
        title.setText("个性装扮");
        // Both views must be found before the listeners are attached and before initTab and
        // initViewPager run, or those calls would hit null.
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While dragging from page 0, position stays 0, so this fires only once page 1
                // becomes the leftmost visible page; it then jumps back to page 0.
                if(position==1){
                    ToastUtil.show("暂未开放");
                    viewPager.setCurrentItem(0);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Filled before initViewPager, which hands this list to the adapter.
        fragmentList = new ArrayList<>();
        //tab 0:背景空间 1 个性主题
        fragmentList.add(DecorateFragment.newInstance(0));
        fragmentList.add(DecorateFragment.newInstance(1));
        // initTab must run before initViewPager, because the pager's selection listener calls
        // getTabAt and needs the tabs to exist.
        initTab();
        initViewPager();
    }

    private void initTab() {
        String[] stringArray = new String[]{"背景空间", "个性主题"};
        int i = 0;
        for (String typeName : stringArray) {
            TabLayout.Tab tab = tabLayout.newTab();
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_tab_16sp_2, null);
            TextView tvName = inflate.findViewById(R.id.tv_name);
            tvName.setText(typeName);
            // TabLayout auto-selects the first tab added, and that happens before the listener
            // below is attached, so the first tab's bold style is set here by hand.
            if (i == 0) {
                tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            i++;
            tab.setCustomView(inflate);
            tabLayout.addTab(tab);
        }
        // Selecting tab 1 immediately reselects tab 0. That fires onTabUnselected for tab 1 and
        // onTabSelected for tab 0 again.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab.getPosition()==1){
                    ToastUtil.show("暂未开发");
                    tabLayout.selectTab(tabLayout.getTabAt(0));
                }else {
                    //选中加粗
                    TextView tvName = tab.getCustomView().findViewById(R.id.tv_name);
                    tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    // Keeps the pager on the same index as the chosen tab.
                    viewPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Every tab gets a custom view in the loop above, so getCustomView is non-null
                // here.
                TextView tvName = tab.getCustomView().findViewById(R.id.tv_name);
                tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initViewPager() {
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the tab selection when the page changes by swipe. getTabAt returns null
                // for a position with no tab, so the adapter's page count and the tab count must
                // stay equal.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
