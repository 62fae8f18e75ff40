/*
 * Resources screen that sets its title and hands three tab titles, a tab item layout and three
 * fragments to the BaseCompatActivity hooks. The third tab shows ringtones, and the middle tab is
 * a SpecialFragment built with the value 4.
 */
package com.evdanex.qiyou.ui;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.fragment.ResRingFragment;
import com.evdanex.qiyou.fragment.ResToolFragment;
import com.evdanex.qiyou.fragment.SpecialFragment;

import java.util.ArrayList;
import java.util.List;

public class ResHomeActivity extends BaseCompatActivity {
    @BindView(R.id.title)
    TextView title;

    @Override
    protected boolean isRegisterEventBus() {
        return super.isRegisterEventBus();
    }

    @Override
    protected void initView() {
        title.setText("资源");
        // Keeps up to three pages on each side alive, so none of the three tabs is recreated while
        // switching between them.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected String[] hasTitles() {
        // Listed in the same order as the fragments in hasFragments.
        return new String[]{"工具", "专题", "铃声"};
    }

    @Override
    protected Integer hasTabAndPager() {
        return R.layout.item_tab_16sp_1;
    }

    @Override
    protected List<Fragment> hasFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(new ResToolFragment());
        list.add(SpecialFragment.newInstance(4));
        list.add(new ResRingFragment());
        return list;
    }

    @Override
    protected int getRes() {
        return R.layout.activity_res;
    }
}
