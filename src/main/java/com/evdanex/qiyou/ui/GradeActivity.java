/*
 * Sets up the three tabs of the points-record screen from the overrides below: the titles, the tab
 * item layout and one GradeFragment per tab.
 */
package com.evdanex.qiyou.ui;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.fragment.GradeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Points records: all, income and spending (GradeFragment types 0, 1, 2).
 */
public class GradeActivity extends BaseCompatActivity {

    @Override
    protected int getRes() {
        return R.layout.activity_tabs;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("积分明细");
    }

    @Override
    protected String[] hasTitles() {
        return new String[]{"全部", "收入", "支出"};
    }

    @Override
    protected Integer hasTabAndPager() {
        // Same tab item layout as GameActivity uses.
        return R.layout.item_tab_16sp_1;
    }

    @Override
    protected List<Fragment> hasFragments() {
        // Order matters: the fragment at each index belongs under the title at the same index of
        // hasTitles.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(GradeFragment.newInstance(0));
        fragments.add(GradeFragment.newInstance(1));
        fragments.add(GradeFragment.newInstance(2));
        return fragments;
    }
}
