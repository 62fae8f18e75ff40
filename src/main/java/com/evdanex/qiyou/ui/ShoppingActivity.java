/*
 * A points shop with two tabs, goods and medals, on the shared tabbed layout. The titles, the tab
 * item layout and the fragments are supplied through BaseCompatActivity's overrides.
 */
package com.evdanex.qiyou.ui;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.fragment.ShoppingDevoteFragment;
import com.evdanex.qiyou.fragment.ShoppingShoppingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Points shop: goods to exchange and medals to earn.
 */
public class ShoppingActivity extends BaseCompatActivity {

    @Override
    protected int getRes() {
        return R.layout.activity_tabs;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("积分商城");
    }

    @Override
    protected String[] hasTitles() {
        return new String[]{"商城", "勋章"};
    }

    @Override
    protected Integer hasTabAndPager() {
        return R.layout.item_tab_16sp_1;
    }

    /**
     * The fragments are listed in the same order as hasTitles: the shop fragment under "商城", then
     * the devote fragment under "勋章".
     */
    @Override
    protected List<Fragment> hasFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ShoppingShoppingFragment());
        fragments.add(new ShoppingDevoteFragment());
        return fragments;
    }
}
