/*
 * Shows the hot game list for the current user. initView sets the title and attaches a vertical
 * list with its adapter. initData then asks the server for games by the user id and fills that
 * adapter when the response arrives. The response callback uses the adapter created in initView,
 * so initView has to have run first. An empty result hides the list and shows the no-data label
 * instead.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.GameCompatAdapter1;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.BaseGame;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;

import java.util.List;

public class HotgameActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.no_data)
    TextView no_data;
    @BindView(R.id.rc_hot_game)
    RecyclerView rc_hot_game;
    @BindView(R.id.game_count)
    TextView game_count;
    /**
     * Created in initView and filled only when a non-empty response arrives.
     */
    private GameCompatAdapter1 gameCompatAdapter1;


    @Override
    protected void initView() {

        title.setText("热门游戏");
        rc_hot_game.setLayoutManager(new LinearLayoutManager(this));
        gameCompatAdapter1 = new GameCompatAdapter1(this);
        rc_hot_game.setAdapter(gameCompatAdapter1);
    }

    @Override
    protected void initData() {
        super.initData();

        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().getHotGame(uid, new ResultCallback<List<BaseGame>>() {
            @Override
            public void onSuccess(ResultEntity<List<BaseGame>> result) {
                List<BaseGame> data = result.getData();
                // With zero games the count label keeps its layout text and the list is swapped
                // for the no-data view.
                if (data.size() == 0) {
                    rc_hot_game.setVisibility(View.GONE);
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    gameCompatAdapter1.initData(data);
                    // The count label shows the number of games received, e.g. a list of 12 games
                    // shows "12".
                    game_count.setText(String.valueOf(data.size()));
                }
            }
        });
    }

    @Override
    protected int getRes() {
        return R.layout.activity_hotgame;
    }


    public void onClick(View view) {
    }

}
