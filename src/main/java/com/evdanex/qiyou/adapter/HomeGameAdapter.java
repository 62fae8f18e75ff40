/*
 * Binds GameHome entries into item_recyc_app rows. Most fields come from the nested BaseApp
 * returned by getApp, and the picture comes from the entry itself. Each bind logs its position and
 * builds a new horizontal LabelAdapter with at most three labels. A row tap opens the game through
 * DetailGameShunt.gotoGame with a null state.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.GameHome;
import com.evdanex.qiyou.entity.Label;
import com.evdanex.qiyou.util.DetailGameShunt;
import com.evdanex.qiyou.util.LogUtil;
import com.evdanex.qiyou.util.UnitUtil;

import java.util.List;

public class HomeGameAdapter extends QuicklyAdapter<GameHome> {


    public HomeGameAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_app;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, GameHome data) {
      // getApp must not return null, because every field read that follows goes through it.
      BaseApp home= data.getApp();
        LogUtil.e("onBindData: "+position );
        holder.loadImg(R.id.game_head,home.getIcon());
        holder.setText(R.id.game_name, home.getName());
        String pin = UnitUtil.fen(home.getScore());
        holder.setText(R.id.game_score, pin);
        holder.setText(R.id.game_desc,UnitUtil.pin(data.getApp().getComment_count()));
        //图片
        holder.loadImg(R.id.game_pic,data.getPic());
        //标签
        RecyclerView recyclerView = holder.itemView.findViewById(R.id.game_label);
        LabelAdapter adapter = new LabelAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        List<Label> labels = data.getApp().getLabels();
        // A null label list leaves the new adapter without data; longer lists are cut to the first
        // three, so four labels show indices 0 to 2.
        if (labels != null) {
            if (labels.size() > 3) {
                adapter.initData(labels.subList(0, 3));
            } else {
                adapter.initData(labels);
            }
        }
        holder.setOnclickListener(v -> DetailGameShunt.gotoGame(getContext(), data.getApp(),null));
    }
}
