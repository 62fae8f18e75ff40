/*
 * Shows the user's viewing history as two tabs, apps and posts, on the shared tabbed layout. The
 * titles, the tab item layout and the fragments are supplied through BaseCompatActivity's
 * overrides.
 */
package com.evdanex.qiyou.ui;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.fragment.HistoryAppFragment;
import com.evdanex.qiyou.fragment.HistoryPointFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Footprints: viewed apps and viewed posts.
 */
public class HistoryActivity extends BaseCompatActivity {

    @Override
    protected int getRes() {
        return R.layout.activity_tabs;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("足迹");
    }

    @Override
    protected String[] hasTitles() {
        return new String[]{"应用", "帖子"};
    }

    @Override
    protected Integer hasTabAndPager() {
        return R.layout.item_tab_16sp_1;
    }

    /**
     * The fragments are listed in the same order as hasTitles: the app fragment under "应用" first,
     * then the post fragment under "帖子". The app fragment is built through newInstance with a null
     * argument.
     */
    @Override
    protected List<Fragment> hasFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(HistoryAppFragment.newInstance(null));
        fragments.add(new HistoryPointFragment());
        return fragments;
    }
}
