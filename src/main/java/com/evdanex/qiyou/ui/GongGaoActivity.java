/*
 * Shows one forum's announcements. The forum id arrives in the intent, initData requests the
 * forum's detail and keeps only the posts flagged as announcements, then either fills the list or
 * shows the empty-state label.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.GongGaoAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.DetailForum;
import com.evdanex.qiyou.entity.Point;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * Announcements of one forum: its posts marked is_gonggao. grade "1" means the viewer hosts it.
 */
public class GongGaoActivity extends BaseCompatActivity {

    private RecyclerView rc_list;
    private TextView no_data;
    private GongGaoAdapter gongGaoAdapter;
    private String forum_id;

    /**
     * Both extras are put on the intent; this screen reads only forum_id, in initView.
     */
    public static void startActivityQuick(Context context, String forum_id, String grade) {
        Intent intent = new Intent(context, GongGaoActivity.class);
        intent.putExtra("forum_id", forum_id);
        intent.putExtra("grade", grade);
        context.startActivity(intent);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("公告");
        // A missing extra leaves forum_id null, and it is passed as-is to the detail request.
        forum_id = getIntent().getStringExtra("forum_id");
        no_data = findViewById(R.id.no_data);
        rc_list = findViewById(R.id.rc_list);
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        gongGaoAdapter = new GongGaoAdapter(this);
        rc_list.setAdapter(gongGaoAdapter);
    }

    @Override
    protected void initData() {
        showProgress();
        HttpUtil.getInstance().forumDetail(UserMgr.getInstance().getUid(), forum_id, new ResultCallback<DetailForum>() {
            @Override
            public void onSuccess(ResultEntity<DetailForum> result) {
                // Progress closes first, on every successful response, before any filtering.
                dismissProgress();
                List<Point> gonggao = new ArrayList<>();
                // Filters on the string "1", and "1".equals(...) also tolerates a null flag.
                // Example: posts flagged "1", "0" and null give a list of one.
                for (Point post : result.getData().getPosts()) {
                    if ("1".equals(post.getIs_gonggao())) {
                        gonggao.add(post);
                    }
                }
                // With no announcements, the label is shown and the adapter is left as it was
                // created.
                if (gonggao.size() == 0) {
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    gongGaoAdapter.initData(gonggao);
                }
            }
        });
    }
}
