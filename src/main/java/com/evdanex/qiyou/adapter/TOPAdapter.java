package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Point;
import com.evdanex.qiyou.ui.DetailPointActivity;

/**
 * Shows each Point as a row with only its title. Tapping opens DetailPointActivity with the point
 * id, forum id and show type.
 */
public class TOPAdapter extends QuicklyAdapter<Point> {

    public TOPAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int type) {
        return R.layout.item_recyc_gonggao;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, Point item) {
        holder.setText(R.id.gonggao_title,item.getTitle());

        holder.setOnclickListener(v->{
            // The forum id of the item is passed here, where ShakyAdapter passes null in the same
            // position.
            DetailPointActivity.startActivityQuick(getContext(),item.getId(),item.getForum_id(),item.getShow_type());
        });
    }

}
