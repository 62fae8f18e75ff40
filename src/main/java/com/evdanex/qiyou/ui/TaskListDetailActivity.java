/*
 * Shows all download tasks in one vertical list, loaded 20 per page with the same request that
 * TaskListActivity uses. initData asks for page 1, and the adapter's item listener asks for the
 * next page when the last item binds and pages remain. c_page and pageCount are shared between
 * that listener and the response callback. The first page chooses between the list and its empty
 * label, and later pages are appended.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.AllTaskGameAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.DownTask;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;

import java.util.List;

public class TaskListDetailActivity extends BaseCompatActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.no_data)
    TextView no_data;
    @BindView(R.id.rc_task)
    RecyclerView rc_task;
    private AllTaskGameAdapter allTaskGameAdapter;
    /**
     * c_page is the last page requested and starts at 0. pageCount comes from the latest
     * response's page info, or is 0 without it.
     */
    private int c_page, pageCount;

    @Override
    protected int getRes() {
        return R.layout.activity_tasklistdetail;
    }

    @Override
    protected void initView() {
        title.setText("下载赚积分");
        rc_task.setLayoutManager(new LinearLayoutManager(this));
        allTaskGameAdapter = new AllTaskGameAdapter(this);
        rc_task.setAdapter(allTaskGameAdapter);
        // Loads more when the last item binds and c_page < pageCount. For example, binding
        // position 39 after pages 1 and 2 of 5 requests page 3.
        allTaskGameAdapter.addItemListener(new QuicklyAdapter.ItemListener<DownTask>() {
            @Override
            public void onItemListener(BaseHolder holder, int position, DownTask downTask) {
                if (position == allTaskGameAdapter.getDataSet().size() - 1 && c_page < pageCount) {
                    downGetIntegral();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        downGetIntegral();
    }

    /**
     * Bumps c_page first, so the callback sees the number of the page it is handling.
     */
    private void downGetIntegral() {
        c_page++;
        HttpUtil.getInstance().downGetIntegral(String.valueOf(c_page), "20", new ResultCallback<List<DownTask>>() {
            @Override
            public void onSuccess(ResultEntity<List<DownTask>> result) {
                List<DownTask> data = result.getData();
                // Setting pageCount to 0 here ends paging, because c_page is at least 1 after any
                // request.
                if (result.getPageInfo() == null) {
                    pageCount = 0;
                } else {
                    pageCount = result.getPageInfo().getPageCount();
                }
                if (c_page != 1) {
                    allTaskGameAdapter.addAll(data);
                } else {
                    // When page 1 has data, both views are explicitly made visible again or
                    // hidden. This restores the list even if an empty state was shown earlier.
                    if (data.size() == 0) {
                        no_data.setVisibility(View.VISIBLE);
                        rc_task.setVisibility(View.GONE);
                    } else {
                        no_data.setVisibility(View.GONE);
                        rc_task.setVisibility(View.VISIBLE);
                        allTaskGameAdapter.initData(data);
                    }

                }

            }
        });
    }
}
