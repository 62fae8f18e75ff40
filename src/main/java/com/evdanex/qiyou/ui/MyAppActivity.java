/*
 * Hosts three MyAppFragment pages, built with indices 0, 1 and 2, under matching tab titles. The
 * tab and pager wiring comes from BaseCompatActivity through the hasTabAndPager, hasTitles and
 * hasFragments hooks. The title order must match the fragment order, since position n of each
 * array describes the same page.
 */
package com.evdanex.qiyou.ui;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.fragment.MyAppFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的应用
 **/
public class MyAppActivity extends BaseCompatActivity {
    @BindView(R.id.title)
    TextView title;

    @Override
    protected int getRes() {
        return R.layout.activity_mycollect;
    }

    @Override
    protected void initView() {
        title.setText("我的应用");
        // The limit of 5 is larger than the three pages, so once created, every page stays alive
        // while swiping between tabs.
        viewPager.setOffscreenPageLimit(5);
    }

    @Override
    protected Integer hasTabAndPager() {
        return R.layout.item_tab_16sp_1;
    }

    @Override
    protected String[] hasTitles() {
        return new String[]{"更新", "已装", "预约"};
    }

    @Override
    protected List<Fragment> hasFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MyAppFragment.newInstance(0));
        fragments.add(MyAppFragment.newInstance(1));
        fragments.add(MyAppFragment.newInstance(2));
        return fragments;
    }


}
