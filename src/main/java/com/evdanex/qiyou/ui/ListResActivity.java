/*
 * Shows, read only, the apps listed on another user's home page. The caller passes that user's id
 * through startActivityQuick. initView reads the id and sets up the list before initData sends a
 * single getUserHome request. The apps in the reply either fill the adapter or reveal the
 * empty-state view.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.UserGameAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.UserHome;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;

import java.util.List;

/**
 * Read-only list of the resources another user ("fuid") shares.
 */
public class ListResActivity extends BaseCompatActivity {

    private RecyclerView rc_list;
    private TextView no_data;
    private UserGameAdapter userGameAdapter;
    private String fuid;

    /**
     * Packs the other user's id under the "fuid" extra, which is the only input this screen reads.
     */
    public static void startActivityQuick(Context context, String fuid) {
        Intent intent = new Intent(context, ListResActivity.class);
        intent.putExtra("fuid", fuid);
        context.startActivity(intent);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("他的资源");
        // fuid must be read here, because initData sends it to the server.
        fuid = getIntent().getStringExtra("fuid");
        no_data = findViewById(R.id.no_data);
        rc_list = findViewById(R.id.rc_list);
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        userGameAdapter = new UserGameAdapter(this);
        rc_list.setAdapter(userGameAdapter);
    }

    @Override
    protected void initData() {
        showProgress();
        // The request carries both the signed-in user's id and fuid, but only the apps list of the
        // UserHome reply is used. The progress shown just before is dismissed only in onSuccess.
        HttpUtil.getInstance().getUserHome(UserMgr.getInstance().getUid(), fuid, new ResultCallback<UserHome>() {
            @Override
            public void onSuccess(ResultEntity<UserHome> result) {
                dismissProgress();
                List<BaseApp> apps = result.getData().getApps();
                // A null or empty list leaves the adapter untouched and shows no_data. This runs
                // once per screen, so no_data never has to be hidden again.
                if (apps == null || apps.size() == 0) {
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    userGameAdapter.initData(apps);
                }
            }
        });
    }
}
