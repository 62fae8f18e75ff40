/*
 * Binds BaseApp entries into item_recyc_month_recgame rows with the icon, the name, the score
 * through UnitUtil.fen, the comment count through UnitUtil.pin and the introduction. A tap opens
 * the game through DetailGameShunt.gotoGame with a null state.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.util.DetailGameShunt;
import com.evdanex.qiyou.util.UnitUtil;

public class HomeMonthRecGameAdapter extends QuicklyAdapter<BaseApp> {

    public HomeMonthRecGameAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_month_recgame;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, BaseApp data) {
        holder.loadImg(R.id.game_head, data.getIcon());
        holder.setText(R.id.game_name, data.getName());
        String pin = UnitUtil.fen(data.getScore());
        holder.setText(R.id.game_score, pin);
        // Unlike GameGameAdapter, the description here comes from the comment count, not from the
        // size.
        holder.setText(R.id.game_desc, UnitUtil.pin(data.getComment_count()));

        holder.setText(R.id.game_introduction, data.getIntroduction());
        holder.setOnclickListener(v -> DetailGameShunt.gotoGame(getContext(), data,null));
    }
}
