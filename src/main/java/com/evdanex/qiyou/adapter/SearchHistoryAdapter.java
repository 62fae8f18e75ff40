/*
 * Shows previously searched apps with name, icon and score through UnitUtil.fen. The status text
 * carries a fixed caption and, as in the search result rows, opens WriteRecommendActivity for that
 * app when tapped; it is the only clickable view set here.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.ui.WriteRecommendActivity;
import com.evdanex.qiyou.util.UnitUtil;

public class SearchHistoryAdapter extends QuicklyAdapter<BaseApp> {
    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_history_game;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, BaseApp item) {
        holder.setText(R.id.game_name, item.getName());
        holder.loadImg(R.id.game_head, item.getIcon());
        holder.setText(R.id.game_score, UnitUtil.fen(item.getScore()));
        holder.setText(R.id.game_status, "推荐");
        holder.setOnclickListener(R.id.game_status, v -> WriteRecommendActivity.startActivityQuick(getContext(), item));
    }
}
