/*
 * Shows a two-tab ranking screen for one forum. startActivityQuick stores the forum id in the
 * launching intent, and hasFragments reads it back to build one DaRenHouseBillFragment per tab.
 * The base activity receives the layout, tab titles, tab item layout and fragment list through the
 * overridden hooks. Tapping the description text opens StarHouseDescActivity.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.fragment.DaRenHouseBillFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 达人堂
 */
public class DaRenHouseActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.desc)
    TextView desc;

    /**
     * The "forum_id" extra key must match the key read in hasFragments; a null id is passed on
     * unchanged.
     */
    public static void startActivityQuick(Context context, String forum_id) {
        Intent intent = new Intent(context, DaRenHouseActivity.class);
        intent.putExtra("forum_id", forum_id);
        context.startActivity(intent);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_starhouse;
    }

    @Override
    protected void initView() {
        title.setText("达人堂");
        desc.setText("说明");
        desc.setVisibility(View.VISIBLE);
    }

    @Override
    protected String[] hasTitles() {
        // Keep this order in step with hasFragments, which builds the fragment for index 0 first
        // and index 1 second.
        return new String[]{"签到榜", "收获榜"};
    }

    @Override
    protected Integer hasTabAndPager() {
        return R.layout.item_tab_16sp_1;
    }

    @Override
    protected List<Fragment> hasFragments() {
        // If the activity was started without startActivityQuick, forum_id is null and both
        // fragments receive null.
        String forum_id = getIntent().getStringExtra("forum_id");
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(DaRenHouseBillFragment.newInstance(forum_id, 0));
        mFragments.add(DaRenHouseBillFragment.newInstance(forum_id, 1));
        return mFragments;
    }

    @OnClick({R.id.desc})
    public void onClick(View view) {
        if (view.getId() == R.id.desc) {
            startActivity(new Intent(this, StarHouseDescActivity.class));
        }
    }
}
