/*
 * Lists reward records for one post, 20 per page. startActivityQuick passes the post id, initView
 * reads it and sets up the list, and each getRewardRecord call fetches the next page. The page
 * counter and the total page count are shared between the adapter callback and the network
 * callback. When the callback reports the last item, another page is requested until the count
 * reported by the server is reached.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.RewardPointUserAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.PointRewardRecord;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;

import java.util.List;

public class ListDaShangActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rc_dashang)
    RecyclerView rc_dashang;

    /**
     * Read from the intent in initView and sent with every page request.
     */
    private String point_id;
    private RewardPointUserAdapter rewardPointUserAdapter;
    /**
     * Number of the last requested page, starting at 0; it is incremented before each request, so
     * the first request asks for page 1.
     */
    private int c_page;
    /**
     * Total pages from the latest response; 0 when the response has no page info, which stops any
     * further loading.
     */
    private int pageCount;


    public static void startActivityQuick(Context context, String point_id) {
        Intent intent = new Intent(context, ListDaShangActivity.class);
        intent.putExtra("point_id", point_id);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        title.setText("打赏列表");
        point_id = getIntent().getStringExtra("point_id");
        rc_dashang.setLayoutManager(new LinearLayoutManager(this));
        rewardPointUserAdapter = new RewardPointUserAdapter(this);
        rc_dashang.setAdapter(rewardPointUserAdapter);

        // Example: with pageCount 3, reaching the last position after page 1 loads page 2, then
        // page 3; after that c_page equals pageCount and loading stops.
        rewardPointUserAdapter.addItemListener((h, p, item) -> {
            if (p == rewardPointUserAdapter.getDataSet().size() - 1) {
                if (c_page < pageCount) {
                    getRewardRecord();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getRewardRecord();
    }

    private void getRewardRecord() {
        // Incremented before the request, so the value sent is the page being fetched.
        c_page++;
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().getRewardRecord(uid, point_id, String.valueOf(c_page), "20", new ResultCallback<List<PointRewardRecord>>() {
            @Override
            public void onSuccess(ResultEntity<List<PointRewardRecord>> result) {
                List<PointRewardRecord> data = result.getData();
                if (result.getPageInfo() == null) {
                    pageCount = 0;
                } else {
                    pageCount = result.getPageInfo().getPageCount();
                }

                // Page 1 replaces the adapter content; later pages are appended after it.
                if (c_page != 1) {
                    rewardPointUserAdapter.addAll(data);
                } else {
                    rewardPointUserAdapter.initData(data);
                }
            }
        });
    }

    @Override
    protected int getRes() {
        return R.layout.activity_list_dashang;
    }

}
