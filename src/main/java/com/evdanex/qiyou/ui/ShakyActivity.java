/*
 * Lists events twenty per page. The first reply replaces the adapter's data and decides whether
 * the empty view shows. Later pages are appended when the last row is bound and c_page is still
 * below the pageCount from the latest reply.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.ShakyAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.Shaky;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;

import java.util.List;

/**
 * 活动: current and past events; a row opens its post or its web page.
 */
public class ShakyActivity extends BaseCompatActivity {

    private RecyclerView rc_list;
    private TextView no_data;
    private ShakyAdapter shakyAdapter;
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
        ((TextView) findViewById(R.id.title)).setText("活动");
        no_data = findViewById(R.id.no_data);
        rc_list = findViewById(R.id.rc_list);
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        shakyAdapter = new ShakyAdapter(this);
        rc_list.setAdapter(shakyAdapter);
        shakyAdapter.addItemListener((holder, position, item) -> {
            // Example with pageCount 2: binding the last row after page 1 loads page 2. After that
            // c_page equals pageCount, and scrolling loads nothing more.
            if (position == shakyAdapter.getDataSet().size() - 1 && c_page < pageCount) {
                getShaky();
            }
        });
    }

    @Override
    protected void initData() {
        getShaky();
    }

    private void getShaky() {
        c_page++;
        HttpUtil.getInstance().getShaky(String.valueOf(c_page), "20", new ResultCallback<List<Shaky>>() {
            @Override
            public void onSuccess(ResultEntity<List<Shaky>> result) {
                // Missing page info counts as zero pages, so no further page is fetched.
                pageCount = result.getPageInfo() == null ? 0 : result.getPageInfo().getPageCount();
                List<Shaky> data = result.getData();
                // Page 1 uses initData to replace the contents and sets no_data either way. Later
                // pages only append and leave no_data as it is.
                if (c_page == 1) {
                    no_data.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
                    shakyAdapter.initData(data);
                } else {
                    shakyAdapter.addAll(data);
                }
            }
        });
    }
}
