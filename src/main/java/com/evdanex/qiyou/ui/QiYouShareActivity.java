/*
 * Lists shared games twenty per page, growing as the user scrolls. c_page counts the pages
 * requested, and pageCount holds the total from the latest reply. When the adapter binds its last
 * row and more pages remain, the next page is requested and its apps are appended.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.QiYouShearAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.UserShare;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;

import java.util.List;

/**
 * 七友分享: games users share, page by page; binding the last row loads the next page.
 */
public class QiYouShareActivity extends BaseCompatActivity {

    private RecyclerView rc_list;
    private TextView no_data;
    private QiYouShearAdapter qiYouShearAdapter;
    /**
     * Starts at 0 and is raised before each request, so the first call asks for page 1.
     */
    private int c_page;
    private int pageCount;

    @Override
    protected int getRes() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("七友分享");
        no_data = findViewById(R.id.no_data);
        rc_list = findViewById(R.id.rc_list);
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        qiYouShearAdapter = new QiYouShearAdapter(this);
        rc_list.setAdapter(qiYouShearAdapter);
        qiYouShearAdapter.addItemListener((holder, position, app) -> {
            // Binding the last row is the trigger. Example with pageCount 3: pages 1, 2 and 3 are
            // loaded, then 3 < 3 fails and loading stops. Before any reply pageCount is 0, so no
            // extra page is requested.
            if (position == qiYouShearAdapter.getDataSet().size() - 1 && c_page < pageCount) {
                getUserShare();
            }
        });
    }

    @Override
    protected void initData() {
        getUserShare();
    }

    private void getUserShare() {
        c_page++;
        HttpUtil.getInstance().getUserShare(String.valueOf(c_page), "20", new ResultCallback<List<UserShare>>() {
            @Override
            public void onSuccess(ResultEntity<List<UserShare>> result) {
                // A reply without page info sets pageCount to 0, which stops any further loading.
                pageCount = result.getPageInfo() == null ? 0 : result.getPageInfo().getPageCount();
                List<UserShare> shares = result.getData();
                // Only an empty first page shows no_data; an empty later page just adds nothing.
                if (c_page == 1 && shares.size() == 0) {
                    no_data.setVisibility(View.VISIBLE);
                    return;
                }
                for (UserShare share : shares) {
                    // Each share contributes only its app to the adapter.
                    qiYouShearAdapter.insert(share.getApp());
                }
            }
        });
    }
}
