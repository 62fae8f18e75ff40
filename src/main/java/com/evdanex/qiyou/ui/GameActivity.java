/*
 * Sets up a three-tab screen. The base activity takes the titles, the tab item layout and the
 * fragments from the overrides below, and fills the pager with one HomeFragment per tab.
 */
package com.evdanex.qiyou.ui;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Games by category and label: games, apps and emulators (HomeFragment types 0, 1, 2).
 */
public class GameActivity extends BaseCompatActivity {

    @Override
    protected int getRes() {
        return R.layout.activity_tabs;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("游戏");
    }

    @Override
    protected String[] hasTitles() {
        return new String[]{"游戏", "软件", "模拟器"};
    }

    @Override
    protected Integer hasTabAndPager() {
        return R.layout.item_tab_16sp_1;
    }

    @Override
    protected List<Fragment> hasFragments() {
        // Fragments are added in the same order as hasTitles, so index 0 goes under the first
        // title and so on; reordering one list without the other puts fragments under the wrong
        // tabs.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance(0));
        fragments.add(HomeFragment.newInstance(1));
        fragments.add(HomeFragment.newInstance(2));
        return fragments;
    }
}
