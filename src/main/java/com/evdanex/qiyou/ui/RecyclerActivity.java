/*
 * Shows the current user's saved drafts in a paged list and lets the user pick one or delete it.
 * initData requests page 1. Each time the last row is wired, the next page is requested until
 * pageCount is reached, and loading stops requests from overlapping. Tapping game_status fetches
 * the draft's reason and returns the draft and reason to the calling screen before closing.
 * Tapping game_status1 deletes the draft on the server, then drops it from the adapter.
 */
package com.evdanex.qiyou.ui;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.GameRecyclerAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.Recycler;
import com.evdanex.qiyou.entity.UserRecApp;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;

import java.util.List;

public class RecyclerActivity extends BaseCompatActivity {

    @BindView(R.id.rc_recycler)
    RecyclerView rc_recycler;
    @BindView(R.id.title)
    TextView title;

    /**
     * Total pages reported by the server. It stays 0 until the first reply, and a reply without
     * page info also sets it to 0, which stops further paging.
     */
    private int pageCount;
    /**
     * Last page number requested. It starts at 0, so the first request asks for page 1.
     */
    private int c_page;
    /**
     * True while a page request is waiting for its reply.
     */
    private boolean loading;
    GameRecyclerAdapter gameRecyclerAdapter;

    @Override
    protected void initView() {
        title.setText("草稿箱");
        rc_recycler.setLayoutManager(new LinearLayoutManager(this));
        gameRecyclerAdapter = new GameRecyclerAdapter(this);
        rc_recycler.setAdapter(gameRecyclerAdapter);
        // Wires each row's two action labels. The uid is read when the row is wired, not when a
        // label is tapped.
        gameRecyclerAdapter.addItemListener((holder, i, data) -> {
            TextView game_status = (TextView) holder.itemView.findViewById(R.id.game_status);
            game_status.setOnClickListener(view -> getRecycContentAndFinish(data));
            TextView game_status1 = (TextView) holder.itemView.findViewById(R.id.game_status1);
            String uid = UserMgr.getInstance().getUid();
            game_status1.setOnClickListener(view -> {
                HttpUtil.getInstance().userRecAppDelete(uid, data.getId(), new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> result) {
                        // Looks up the row's current position, since earlier rows may have been
                        // removed after this item was bound.
                        int pos = gameRecyclerAdapter.getDataSet().indexOf(data);
                        if (pos >= 0) {
                            gameRecyclerAdapter.remove(pos);
                        }
                    }
                });
            });
        });
        // Paging trigger on the last row. With pageCount 3, pages 1, 2 and 3 load in turn; after
        // page 3, c_page equals pageCount and no further request is made.
        gameRecyclerAdapter.addItemListener((holder, i, data) -> {
            if (i == gameRecyclerAdapter.getDataSet().size() - 1) {
                if (c_page < pageCount && !loading) {
                    userRecAppCaogao();
                }
            }
        });
    }

    private void getRecycContentAndFinish(Recycler data) {
        HttpUtil.getInstance().userRecAppInfo(UserMgr.getInstance().getUid(), data.getId(), new ResultCallback<UserRecApp>() {
            @Override
            public void onSuccess(ResultEntity<UserRecApp> result) {
                String rec_reason = result.getData().getRec_reason();
                Intent intent = new Intent();
                intent.putExtra("game", data);
                intent.putExtra("reason", rec_reason);
                // Result code 1 carries the Recycler row under "game" and its text under "reason"
                // for the caller to read.
                setResult(1, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        userRecAppCaogao();
    }

    private void userRecAppCaogao() {
        // Advanced before the reply arrives; further page loads wait until this reply lands.
        c_page++;
        loading = true;
        String uid = UserMgr.getInstance().getUid();
        // Both the page number and the page size of 20 are sent as strings.
        HttpUtil.getInstance().userRecAppCaogao(uid, c_page + "", "20", new ResultCallback<List<Recycler>>() {
            @Override
            public void onSuccess(ResultEntity<List<Recycler>> result) {
                loading = false;
                if (result.getPageInfo() == null) {
                    pageCount = 0;
                } else {
                    pageCount = result.getPageInfo().getPageCount();
                }
                // Page 1 replaces whatever the adapter holds; every later page is appended.
                if (c_page != 1) {
                    gameRecyclerAdapter.addAll(result.getData());
                } else {
                    gameRecyclerAdapter.initData(result.getData());
                }
            }

            @Override
            protected void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                // Clearing the flag here as well keeps the last-row check from being blocked after
                // a failed reply.
                loading = false;
            }
        });
    }

    @Override
    protected int getRes() {
        return R.layout.activity_recycler;
    }

}
