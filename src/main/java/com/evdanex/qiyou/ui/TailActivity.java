/*
 * Lists the signed-in user's post tails and lets the user choose one. Tapping a row stores its id
 * and content through PhoneUtil.putSpTail and closes the screen, while "添加" opens an add dialog.
 * The screen subscribes to EventBus, and an UpdateTail event reloads the list so a newly added
 * tail appears.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.TailAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.Events.UpdateTail;
import com.evdanex.qiyou.entity.Tail;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The member's post tails: tap one to use it on posts and comments, "添加" writes a new one.
 */
public class TailActivity extends BaseCompatActivity {

    private RecyclerView rc_list;
    private TextView no_data;
    private TailAdapter tailAdapter;

    @Override
    protected int getRes() {
        return R.layout.activity_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts into EventBus registration so that updateTail below receives events.
        return true;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("尾巴");
        TextView tv_right = findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("添加");
        tv_right.setOnClickListener(v -> DialogUtil.showAddTail(this));
        no_data = findViewById(R.id.no_data);
        rc_list = findViewById(R.id.rc_list);
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        tailAdapter = new TailAdapter(this);
        rc_list.setAdapter(tailAdapter);
        // The item listener attaches a click handler to each bound holder, and the tail it
        // captures is the one for that row.
        tailAdapter.addItemListener((holder, position, tail) -> holder.setOnclickListener(v -> {
            PhoneUtil.putSpTail(this, tail.getId(), tail.getContent());
            ToastUtil.show("已使用该尾巴");
            // finish comes after the save, so the choice is stored before the screen closes.
            finish();
        }));
    }

    @Override
    protected void initData() {
        HttpUtil.getInstance().getTail(UserMgr.getInstance().getUid(), new ResultCallback<List<Tail>>() {
            @Override
            public void onSuccess(ResultEntity<List<Tail>> result) {
                List<Tail> data = result.getData();
                // no_data is set both ways because initData runs again on each UpdateTail event.
                no_data.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
                tailAdapter.initData(data);
            }
        });
    }

    /**
     * The MAIN thread mode lets the reload touch views even if the event is posted from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTail(UpdateTail updateTail) {
        initData();
    }
}
