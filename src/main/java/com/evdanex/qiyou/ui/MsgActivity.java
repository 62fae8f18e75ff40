/*
 * Shows the message center with two tabs, user messages and system messages, plus an unread-count
 * badge. The base class builds the tabs from the titles, tab layout and fragments returned here,
 * matched by index. Each onResume asks the server for the notice count, and selecting the second
 * page hides the badge.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.NoReadCount;
import com.evdanex.qiyou.fragment.MsgSysFragment;
import com.evdanex.qiyou.fragment.MsgUserFragment;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;

import java.util.ArrayList;
import java.util.List;

public class MsgActivity extends BaseCompatActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.msg_count)
    TextView msg_count;

    @Override
    protected void initView() {
        title.setText("消息中心");


        // viewPager is inherited and holds the fragments from hasFragments, so position 1 is the
        // system messages page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Hiding is only visual: the badge comes back on the next onResume if the server
                // still reports a nonzero count.
                if (position == 1) {
                    msg_count.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so counts that changed while another screen was open show up
        // on return.
        getNoReadCount();
    }

    @Override
    protected Integer hasTabAndPager() {
        return R.layout.item_tab_16sp_1;
    }

    @Override
    protected String[] hasTitles() {
        return new String[]{"用户消息", "系统消息"};
    }

    @Override
    protected List<Fragment> hasFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new MsgUserFragment());
        fragmentList.add(new MsgSysFragment());
        return fragmentList;
    }

    @Override
    protected int getRes() {
        return R.layout.activity_msg;
    }

    private void getNoReadCount() {
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().getNoReadCount(uid, new ResultCallback<NoReadCount>() {
            @Override
            public void onSuccess(ResultEntity<NoReadCount> result) {
                String notice_count = result.getData().getNotice_count();
                // The count arrives as a string. Only the exact text "0" hides the badge; any
                // other value, such as "3", is shown as it is.
                if (!"0".equals(notice_count)) {
                    msg_count.setVisibility(View.VISIBLE);
                    msg_count.setText(notice_count);
                } else {
                    msg_count.setVisibility(View.GONE);
                }
            }
        });
    }
}
