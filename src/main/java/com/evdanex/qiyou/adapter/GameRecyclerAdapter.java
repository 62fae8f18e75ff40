/*
 * Binds Recycler entries into item_recyc_game_recyc rows through QuicklyAdapter, showing icon,
 * name and createtime passed through UnitUtil.time; no click handler is set.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Recycler;
import com.evdanex.qiyou.util.UnitUtil;

public class GameRecyclerAdapter extends QuicklyAdapter<Recycler> {
    public GameRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_game_recyc;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, Recycler data) {
        holder.loadImg(R.id.game_head,data.getIcon());
        holder.setText(R.id.game_name,data.getName());
        // There is no empty check here, unlike HistoryPointAdapter, which skips UnitUtil.time when
        // createtime is empty.
        holder.setText(R.id.game_desc, UnitUtil.time(data.getCreatetime()));
    }
}
