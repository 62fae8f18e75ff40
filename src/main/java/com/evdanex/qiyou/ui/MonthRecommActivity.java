/*
 * Shows two lists of recommended games, one for a given month and one for the month before it.
 * initView turns the month string passed to startActivityQuick into two labels, and each
 * RecyclerView gets its own GameCompatAdapter2. initData fills both lists from one server response
 * and hides the second list when it has no entries.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.GameCompatAdapter2;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.AllMonth;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.widget.AppComNesdScroll;

import java.util.List;

public class MonthRecommActivity extends BaseCompatActivity {

    @BindView(R.id.rc_1)
    RecyclerView rc_1;
    @BindView(R.id.rc_2)
    RecyclerView rc_2;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.no_data1)
    TextView no_data1;
    @BindView(R.id.no_data2)
    TextView no_data2;
    @BindView(R.id.curr_month)
    TextView curr_month;
    @BindView(R.id.prev_month)
    TextView prev_month;
    @BindView(R.id.app_scroll)
    AppComNesdScroll app_scroll;

    private GameCompatAdapter2 nowAdapter;
    private GameCompatAdapter2 prevAdapter;
    private List<BaseApp> now;
    private List<BaseApp> prev;

    /**
     * Callers pass the month text, which initView reads back from the "month" extra.
     */
    public static void startActivityQuick(Context context, String current_month) {
        Intent intent = new Intent(context, MonthRecommActivity.class);
        intent.putExtra("month", current_month);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        String stringExtra = getIntent().getStringExtra("month");
        // The first element labels the current list and the second labels the previous one, so the
        // returned array needs at least two elements.
        String[] month = UnitUtil.month(stringExtra);
        curr_month.setText(month[0]);
        prev_month.setText(month[1]);
        title.setText("推荐");
        rc_1.setLayoutManager(new LinearLayoutManager(this));
        nowAdapter = new GameCompatAdapter2(this);
        rc_1.setAdapter(nowAdapter);

        prevAdapter = new GameCompatAdapter2(this);
        rc_2.setLayoutManager(new LinearLayoutManager(this));
        rc_2.setAdapter(prevAdapter);

        // Deferred until after layout, when app_scroll has a measured height; read earlier, the
        // height would be 0. The second list is then given exactly the scroll container's height.
        rc_2.post(() -> {
            ViewGroup.LayoutParams layoutParams = rc_2.getLayoutParams();
            layoutParams.height = app_scroll.getHeight();
            rc_2.requestLayout();
        });

    }

    @Override
    protected void initData() {
        super.initData();
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().getAllMonths(uid, new ResultCallback<AllMonth>() {
            @Override
            public void onSuccess(ResultEntity<AllMonth> result) {
                // Only a state code of 0 fills the lists; any other code leaves both adapters
                // empty.
                if (result.getState().getCode() == 0) {

                    now = result.getData().getNow();
                    prev = result.getData().getPrev();
                    // The current list is filled even when empty, while an empty previous list
                    // hides rc_2 entirely.
                    nowAdapter.initData(now);
                    if (prev.size() == 0) {
                        rc_2.setVisibility(View.GONE);
                    } else {
                        prevAdapter.initData(prev);
                    }
                }
            }
        });
    }

    @Override
    protected int getRes() {
        return R.layout.activity_monthrecomm;
    }
}
