/*
 * Points-recharge screen that the base activity builds as a tabbed pager with an online page and a
 * card-key page. The base class reads getRes for the layout, then hasTitles, hasTabAndPager and
 * hasFragments to build the tabs.
 */
package com.evdanex.qiyou.ui;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.fragment.MoneyAddGradeFragment;

import java.util.ArrayList;
import java.util.List;

public class AddGradeActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView title;

    @Override
    protected void initView() {
        title.setText("积分充值");
    }

    @Override
    protected String[] hasTitles() {
        return new String[]{"在线", "卡密"};
    }

    @Override
    protected Integer hasTabAndPager() {
        return R.layout.item_tab_16sp_1;
    }

    @Override
    protected List<Fragment> hasFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MoneyAddGradeFragment());
        fragments.add(new CardAddGradeFragment());
        return fragments;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getRes() {
        return R.layout.activity_add_grade;
    }

    @Override
    protected int getStatusColorRes() {
        return R.color.windowBackground;
    }
}
