/*
 * Hosts two FollowFansFragment pages, index 0 titled 关注 and index 1 titled 粉丝, both for the user
 * id passed in the intent. startActivityQuick packs the starting tab and the uid. hasFragments
 * reads them back, and initView selects that tab unless it is -1. Tabs and pager come from the
 * base class through hasTitles, hasTabAndPager and hasFragments.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.fragment.FollowFansFragment;

import java.util.ArrayList;
import java.util.List;

public class FollowFansActivity extends BaseCompatActivity {

    /**
     * TAG is the tab index to open; 0 or 1 matches the two pages built in hasFragments.
     */
    public static void startActivityQuick(Context context, int TAG, String uid) {
        Intent intent = new Intent(context, FollowFansActivity.class);
        intent.putExtra("TAG", TAG);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    private int TAG;

    @BindView(R.id.back_left)
    TextView back_left;

    @Override
    protected void initView() {
        // -1 is the default when the extra is missing, and then no tab is selected here.
        if (TAG != -1)
            tabLayout.getTabAt(TAG).select();

        Log.e("FollowFansActivity", "initView: " + back_left );
        back_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FollowFansActivity.this.finish();
            }
        });
    }


    @Override
    protected String[] hasTitles() {
        // Title order must match fragment order: index 0 is page 0, index 1 is page 1.
        return new String[]{"关注", "粉丝"};
    }

    @Override
    protected Integer hasTabAndPager() {
        return R.layout.item_tab_16sp_1;
    }

    private String uid;

    @Override
    protected List<Fragment> hasFragments() {
        TAG = getIntent().getIntExtra("TAG", -1);
        uid = getIntent().getStringExtra("uid");
        List<Fragment> fs = new ArrayList<>();
        // Both pages get the same uid and differ only by their index, 0 or 1.
        fs.add(FollowFansFragment.newInstance(0, uid));
        fs.add(FollowFansFragment.newInstance(1, uid));
        return fs;
    }

    @Override
    protected int getRes() {
        return R.layout.activity_followfans;
    }
}
