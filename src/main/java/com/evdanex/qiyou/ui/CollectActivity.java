/*
 * Shows a user's favourites in three tabs for apps, game lists and posts, each backed by a
 * fragment created for the uid passed in the intent. The title reads as the viewer's own
 * collection when that uid matches the logged-in user, and as someone else's otherwise.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.fragment.MyCollectAppFragment;
import com.evdanex.qiyou.fragment.MyCollectPointFragment;
import com.evdanex.qiyou.fragment.MyCollectSheetFragment;
import com.evdanex.qiyou.util.UserMgr;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView title;
    private String uid;

    /**
     * Entry point for this screen; the uid extra is required, because initView dereferences it.
     */
    public static void startActivityQuick(Context context, String uid) {
        Intent intent = new Intent(context, CollectActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        if (uid.equals(UserMgr.getInstance().getUid())) {
            title.setText("我的收藏");
        } else {
            title.setText("他的收藏");
        }
    }

    @Override
    protected String[] hasTitles() {
        // The order must match hasFragments: tab i shows fragment i.
        return new String[]{"应用", "游戏单", "帖子"};
    }

    @Override
    protected List<Fragment> hasFragments() {
        // uid is assigned only here, so initView relies on hasFragments having run before it, or
        // uid.equals throws.
        uid = getIntent().getStringExtra("uid");
        List<Fragment> ids = new ArrayList<>();
        ids.add(MyCollectAppFragment.newInstance(uid));
        ids.add(MyCollectSheetFragment.newInstance(uid));
        ids.add(MyCollectPointFragment.newInstance(uid));
        return ids;
    }

    @Override
    protected int getRes() {
        return R.layout.activity_mycollect;
    }

    @Override
    protected Integer hasTabAndPager() {
        return R.layout.item_tab_16sp_1;
    }

}
