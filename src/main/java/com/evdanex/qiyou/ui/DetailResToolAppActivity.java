/*
 * Shows a paged vertical list of apps: either recently updated apps, or the apps of one category
 * passed in the launching intent. initView reads the category, sets the title and wires the list
 * and adapter. initData fetches the next page of 20 and either replaces or extends the adapter
 * contents. The item listener calls initData again when the last item is reported, so c_page and
 * pageCount are shared between that listener and both network callbacks.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.ResToolAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.Cate;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;

import java.util.List;

public class DetailResToolAppActivity extends BaseCompatActivity {

    @BindView(R.id.tool_app)
    RecyclerView tool_app;
    @BindView(R.id.title)
    TextView title;
    private ResToolAdapter resToolAdapter;
    /**
     * One-based number of the last requested page. It is 0 before the first fetch and is raised in
     * initData before each request, so the first request asks for page 1.
     */
    private int c_page;
    /**
     * Total page count from the last response's page info, or 0 when the response has none, which
     * stops further loading. For example, with pageCount 3, once page 3 is requested c_page is 3
     * and 3 < 3 is false.
     */
    private int pageCount;
    private Cate cate;
    private List<BaseApp> data;

    /**
     * Passing a null category makes initView show the recently-updated title and makes initData
     * use the new-app request instead of the category request.
     */
    public static void startActivityQuick(Context context, Cate cateId) {
        Intent intent = new Intent(context, DetailResToolAppActivity.class);
        intent.putExtra("cate_id", cateId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        cate = getIntent().getParcelableExtra("cate_id");
        String title = cate == null ? "最近更新" : cate.getName();
        this.title.setText(title);
        tool_app.setLayoutManager(new LinearLayoutManager(this));
        resToolAdapter = new ResToolAdapter(this);
        tool_app.setAdapter(resToolAdapter);
        resToolAdapter.addItemListener(new QuicklyAdapter.ItemListener<BaseApp>() {
            @Override
            public void onItemListener(BaseHolder holder, int position, BaseApp baseApp) {
                // More data is fetched only for the last position of the current data set, and
                // only while fewer pages have been requested than the server reported.
                if (position == resToolAdapter.getDataSet().size() - 1) {
                    if (c_page < pageCount) {
                        initData();
                    }
                }
            }
        });

    }

    @Override
    protected int getRes() {
        return R.layout.activity_detail_restoolapp;
    }

    @Override
    protected void initData() {
        super.initData();
        String uid = UserMgr.getInstance().getUid();
        // The counter advances before the call and is never rolled back, so the page number sent
        // is always one past the previous request.
        c_page++;
        if (cate == null) {
            HttpUtil.getInstance().getNewApp(uid, "1", String.valueOf(c_page), "20", new ResultCallback<List<BaseApp>>() {
                @Override
                public void onSuccess(ResultEntity<List<BaseApp>> data) {
                    DetailResToolAppActivity.this.data = data.getData();
                    if (data.getPageInfo() == null) {
                        pageCount = 0;
                    } else {
                        pageCount = data.getPageInfo().getPageCount();
                    }
                    // Page 1 replaces the adapter's data through initData, and every later page is
                    // appended with addAll.
                    if (c_page != 1) {
                        resToolAdapter.addAll(DetailResToolAppActivity.this.data);
                    } else {
                        resToolAdapter.initData(DetailResToolAppActivity.this.data);
                    }
                }
            });
        } else {
            // Same flow as the branch above, but the request is filtered by the category's id.
            HttpUtil.getInstance().getCateApp(uid, "1", cate.getId(), String.valueOf(c_page), "20", new ResultCallback<List<BaseApp>>() {
                @Override
                public void onSuccess(ResultEntity<List<BaseApp>> data) {
                    DetailResToolAppActivity.this.data = data.getData();
                    if (data.getPageInfo() == null) {
                        pageCount = 0;
                    } else {
                        pageCount = data.getPageInfo().getPageCount();
                    }
                    if (c_page != 1) {
                        resToolAdapter.addAll(DetailResToolAppActivity.this.data);
                    } else {
                        resToolAdapter.initData(DetailResToolAppActivity.this.data);
                    }
                }
            });
        }


    }

}
