/*
 * Sets up a sharing screen whose tab strip shows four labelled tabs, each with a custom text view,
 * and marks the selected tab by switching its label between bold and normal type. initView sets
 * the title and then builds the tabs. The layout returned by getRes must provide the title and
 * tab_layout ids bound here.
 */
package com.evdanex.qiyou.ui;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;

public class FacingShareActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tab_layout)
    com.google.android.material.tabs.TabLayout view_pager;

    /**
     * One tab is built per entry, in this order.
     */
    private final String[] titles = new String[]{"应用", "视频", "图片", "文件"};

    @Override
    protected void initView() {
        title.setText("面对面分享");

        initTab();
    }

    private void initTab() {
        int i = 0;
        for (String item : titles) {
            TabLayout.Tab tab = view_pager.newTab();
            View view = LayoutInflater
                    .from(this).inflate(R.layout.item_tab_16sp_1, null);
            TextView viewById = view.findViewById(R.id.tv_name);
            // TabLayout selects the first tab added, but the listener is attached only after the
            // loop, so that first label is made bold here by hand. Because of the post-increment,
            // only the first pass matches.
            if (i++ == 0) {
                viewById.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            viewById.setText(item);
            tab.setCustomView(view);
            view_pager.addTab(tab);
        }


        // Each callback expects the tab to carry the custom view set above, with a tv_name child.
        view_pager.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tv_name = customView.findViewById(R.id.tv_name);
                tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tv_name = customView.findViewById(R.id.tv_name);
                tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected int getRes() {
        return R.layout.activity_mycollect;
    }
}
