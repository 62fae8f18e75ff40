/*
 * Shows the logged-in user's recharge records as a paged list. initView attaches an adapter that
 * calls loadNextPage back with a position, and initData requests the first page. getData turns an
 * offset into a 1-based page number, requests that page and appends the results. Two flags shared
 * by the callbacks block requests while one is running and after the last page. An empty response
 * when nothing has loaded yet reveals the no-data view.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.AddGradeBean;
import com.evdanex.qiyou.fragment.AddGradeAdapter;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;

import java.util.List;

/**
 * 充值记录列表
 */

public class MoneyAddGradeRecordActivity extends BaseCompatActivity implements AddGradeAdapter.LoadNextPage {
    @BindView(R.id.title)
    TextView title;
    private ListView mListView;
    private AddGradeAdapter mAdapter;
    private TextView mNoDateView;
    /**
     * Cleared after an empty page or one shorter than PAGE_SIZE; from then on getData returns at
     * once.
     */
    private boolean mHasMoreData = true;
    /**
     * Blocks overlapping requests; both callbacks reset it.
     */
    private boolean mIsLoadingData = false;
    public static final int PAGE_SIZE = 100;

    @Override
    protected void initView() {
        title.setText("充值记录");
        mListView = findViewById(R.id.lv_grade);
        mNoDateView = findViewById(R.id.tv_no_data);
        mAdapter = new AddGradeAdapter(getActivity(), this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        getData(0);
    }

    private void getData(int offset ) {
        if (!mHasMoreData) return;
        if (!UserMgr.getInstance().isLogin()) {
            return;
        }
        if (mIsLoadingData) {
            return;
        }
        mIsLoadingData = true;
        // Offset 0 gives page 1; offset 200 gives page 3.
        int page = offset / PAGE_SIZE + 1;
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().getMoneyAddGradeRecord(uid, page, PAGE_SIZE, new ResultCallback<List<AddGradeBean>>() {
            @Override
            public void onSuccess(ResultEntity<List<AddGradeBean>> entity) {
                if (entity.getData().size() == 0) {
                    mHasMoreData = false;
                    if (mAdapter.getCount() == 0) {
                        mNoDateView.setVisibility(View.VISIBLE);
                    }
                }else {
                    // A partial page, e.g. 40 items, is still appended but marks the end of the
                    // data.
                    if (entity.getData().size() < PAGE_SIZE) {
                        mHasMoreData = false;
                    }
                    mAdapter.appendData(entity.getData());
                }
                mIsLoadingData = false;
            }

            @Override
            protected void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                // mHasMoreData stays true here, so a later loadNextPage can request the page
                // again.
                mIsLoadingData = false;
            }
        });
    }

    @Override
    public void loadNextPage(int pos) {
        // The adapter's position is used as the offset for the next page.
        getData(pos);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_add_grade_record;
    }
}
