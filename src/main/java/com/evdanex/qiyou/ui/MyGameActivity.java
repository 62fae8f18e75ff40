/*
 * Shows the user's game pages and a badge with the number of games that have updates. getUpgameNum
 * reads installed apps on a worker thread, joins their package names and version names into two
 * comma-separated strings, and sends them to the server. Results with a non-empty name are stored
 * in the static MyAppFragment.upgames, which the fragments share, and their count drives the
 * badge. onResume saves the game id "all" through AppUtil and onPause clears it, so it is set only
 * while this screen is in front.
 */
package com.evdanex.qiyou.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.apps.AppUtil;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.AppInfo;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.fragment.MyAppFragment;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的游戏
 **/
public class MyGameActivity extends BaseCompatActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.upgame_count)
    TextView upgame_count;

    @Override
    protected int getRes() {
        return R.layout.activity_mygame;
    }

    @Override
    protected void initView() {
        title.setText("我的游戏");
        viewPager.setOffscreenPageLimit(5);
        // The first badge state comes from whatever list an earlier check left in the static
        // field, before this screen's own request returns.
        if (MyAppFragment.upgames == null || MyAppFragment.upgames.size() == 0) {
            upgame_count.setVisibility(View.GONE);
        } else {
            upgame_count.setVisibility(View.VISIBLE);
            upgame_count.setText("" + MyAppFragment.upgames.size());
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        AppUtil.saveGameId(this, "all");
    }
    @Override
    protected void onPause() {
        AppUtil.clearGameId(this);
        super.onPause();
    }
    @Override
    protected void initData() {
        super.initData();
        getUpgameNum();
    }

    private void getUpgameNum() {
        // The installed-app scan runs off the main thread, and gameIsUpdate is called from that
        // worker thread.
        new Thread(() -> {
            List<AppInfo> list = PhoneUtil.getUserApps(getActivity());
            StringBuilder appInfoId = new StringBuilder();
            StringBuilder appInfoVersionCode = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                AppInfo info = list.get(i);
                String id_p = info.getPackageName();
                // The second list holds version names, which are sent in the versionCode
                // parameter.
                String versionCode = info.getVersionName();
                appInfoId.append(id_p);
                appInfoVersionCode.append(versionCode);
                // Commas go only between items. Two apps a and b give "a,b", and an empty list
                // sends two empty strings.
                if (i < list.size() - 1) {
                    appInfoId.append(",");
                    appInfoVersionCode.append(",");
                }
            }
            Log.e(TAG, "initData: " + appInfoId.toString());
            gameIsUpdate(appInfoId.toString(), appInfoVersionCode.toString());
        }).start();
    }

    private void gameIsUpdate(String pk, String versionCode) {
        HttpUtil.getInstance().gameIsUpdate(pk, versionCode, new ResultCallback<List<BaseApp>>() {
            @Override
            public void onSuccess(ResultEntity<List<BaseApp>> resultEntity) {
                List<BaseApp> apps = resultEntity.getData();
                List<BaseApp> upgames = new ArrayList<>();
                for (int i = 0; i < apps.size(); i++) {
                    // Entries whose name is empty are dropped, so only named apps are counted as
                    // updatable.
                    if (!TextUtils.isEmpty(apps.get(i).getName())) {
                        upgames.add(apps.get(i));
                    }
                }
                // Replaces the shared static list that MyAppFragment reads.
                MyAppFragment.upgames = upgames;
                if (MyAppFragment.upgames == null || MyAppFragment.upgames.size() == 0) {
                    upgame_count.setVisibility(View.GONE);
                } else {
                    upgame_count.setVisibility(View.VISIBLE);
                    upgame_count.setText("" + MyAppFragment.upgames.size());
                }
            }
        });
    }

    @Override
    protected String[] hasTitles() {
        // Titles pair by position with the fragments in hasFragments, which use indices 3, 1, 0
        // and 2. The third tab therefore shows MyAppFragment index 0.
        return new String[]{"下载", "已装", "更新", "预约"};
    }

    @Override
    protected Integer hasTabAndPager() {
        return R.layout.item_tab_16sp_1;
    }

    @Override
    protected List<Fragment> hasFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MyAppFragment.newInstance(3));
        fragments.add(MyAppFragment.newInstance(1));
        fragments.add(MyAppFragment.newInstance(0));
        fragments.add(MyAppFragment.newInstance(2));
        return fragments;
    }
}
