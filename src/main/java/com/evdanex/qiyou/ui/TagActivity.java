/*
 * Fetches the sheet labels once and shows them in two flow layouts, game labels and software
 * labels, each through its own TagFlowAdapter.
 */
package com.evdanex.qiyou.ui;

import android.widget.TextView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.TagFlowAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.SheetLabel;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.widget.FlowLayout;

/**
 * Picks one sheet label; TagFlowAdapter returns it as the "key" extra with result code 6.
 */
public class TagActivity extends BaseCompatActivity {

    private FlowLayout fl_game;
    private FlowLayout fl_app;

    @Override
    protected int getRes() {
        return R.layout.activity_tag;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("选择标签");
        fl_game = findViewById(R.id.fl_game);
        fl_app = findViewById(R.id.fl_app);
    }

    @Override
    protected void initData() {
        HttpUtil.getInstance().getSheetLabel(new ResultCallback<SheetLabel>() {
            @Override
            public void onSuccess(ResultEntity<SheetLabel> result) {
                // The reply's game list fills fl_game and its soft list fills fl_app. Both
                // adapters are given this activity through getActivity().
                fl_game.setAdapter(new TagFlowAdapter(getActivity(), result.getData().getGame()));
                fl_app.setAdapter(new TagFlowAdapter(getActivity(), result.getData().getSoft()));
            }
        });
    }
}
