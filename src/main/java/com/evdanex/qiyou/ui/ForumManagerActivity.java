/*
 * Lists every forum of the community. initView sets up an empty list, then initData fetches the
 * community home data and hands only its forums to the adapter; when there are none, the
 * empty-state label is shown instead.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.ForumAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.Forum;
import com.evdanex.qiyou.entity.SheQu;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;

import java.util.List;

/**
 * All forums of the community; a row opens the forum, where the user signs in.
 */
public class ForumManagerActivity extends BaseCompatActivity {

    private RecyclerView rc_list;
    private TextView no_data;
    private ForumAdapter forumAdapter;

    @Override
    protected int getRes() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("全部版块");
        no_data = findViewById(R.id.no_data);
        rc_list = findViewById(R.id.rc_list);
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        forumAdapter = new ForumAdapter(this);
        rc_list.setAdapter(forumAdapter);
    }

    @Override
    protected void initData() {
        // Progress is dismissed in onSuccess; this callback adds nothing of its own for the
        // failure path.
        showProgress();
        HttpUtil.getInstance().homeData(UserMgr.getInstance().getUid(), new ResultCallback<SheQu>() {
            @Override
            public void onSuccess(ResultEntity<SheQu> resultEntity) {
                dismissProgress();
                // Only getForums is read from the SheQu response.
                List<Forum> forums = resultEntity.getData().getForums();
                // Both a null and an empty forum list count as no data. The adapter is then never
                // filled, so the list stays empty under the label.
                if (forums == null || forums.size() == 0) {
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    forumAdapter.initData(forums);
                }
            }
        });
    }
}
