/*
 * Two-tab screen with the posts and the collected posts of the user whose id arrives in the "uid"
 * extra. hasTitles and hasFragments line up by index: the first title goes with
 * ChoiceMyPointFragment and the second with ChoiceMyCollectPointFragment. hasTabAndPager supplies
 * the tab item layout. startActivityQuickFor opens it for a result, which ChoicePointActivity uses
 * to close itself on code 9999.
 */
package com.evdanex.qiyou.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.fragment.ChoiceMyCollectPointFragment;
import com.evdanex.qiyou.fragment.ChoiceMyPointFragment;

import java.util.ArrayList;
import java.util.List;

public class ChoicePointMyActivity extends BaseCompatActivity {
    @BindView(R.id.title)
    TextView title;
    private String uid;

    public static void startActivityQuick(Context context, String uid) {
        Intent intent = new Intent(context, ChoicePointMyActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    public static void startActivityQuickFor(Activity context, String uid, int requestCode) {
        Intent intent = new Intent(context, ChoicePointMyActivity.class);
        intent.putExtra("uid", uid);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_mycollect;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected String[] hasTitles() {
        return new String[]{"我的帖子", "我的收藏"};
    }

    @Override
    protected List<Fragment> hasFragments() {
        // The uid is read here, where the fragments are built. A missing extra gives null, which
        // is passed to both fragments as is.
        uid = getIntent().getStringExtra("uid");
        List<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(ChoiceMyPointFragment.newInstance(uid));
        mFragmentList.add(ChoiceMyCollectPointFragment.newInstance(uid));
        return mFragmentList;
    }

    @Override
    protected Integer hasTabAndPager() {
        return R.layout.item_tab_16sp_1;
    }
}
