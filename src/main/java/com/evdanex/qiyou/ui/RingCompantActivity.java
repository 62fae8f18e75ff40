/*
 * Ringtone screen opened with a from code. The codes 0, 1 and 2 each choose a title, and the same
 * code is passed to all three RingCompantFragment pages. Tab titles, the tab item layout and the
 * fragments are supplied through the BaseCompatActivity hooks.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.fragment.RingCompantFragment;

import java.util.ArrayList;
import java.util.List;

public class RingCompantActivity extends BaseCompatActivity {
    @BindView(R.id.title)
    TextView title;
    /**
     * Code read from the "from" extra; it is -1 when the extra is missing.
     */
    private int from;

    public static void startActivityQuick(Context context, int i) {
        Intent intent = new Intent(context, RingCompantActivity.class);
        intent.putExtra("from", i);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        from = getIntent().getIntExtra("from", -1);
        // Any code other than 0, 1 or 2, including -1, leaves the title as the layout sets it.
        switch (from) {
            case 0:
                title.setText("来电");
                break;
            case 1:
                title.setText("短信");
                break;
            case 2:
                title.setText("闹钟");
                break;
        }
    }

    @Override
    protected Integer hasTabAndPager() {
        return R.layout.item_tab_16sp_1;
    }

    @Override
    protected String[] hasTitles() {
        return new String[]{"推荐", "铃声库", "本地"};
    }

    @Override
    protected List<Fragment> hasFragments() {
        // Builds three pages the same way, each given the same from code read in initView, and
        // pairs them in order with the titles above.
        List<Fragment> list = new ArrayList<>();
        list.add(RingCompantFragment.newInstance(from));
        list.add(RingCompantFragment.newInstance(from));
        list.add(RingCompantFragment.newInstance(from));
        return list;
    }

    @Override
    protected int getRes() {
        return R.layout.activity_ringcompant;
    }
}
