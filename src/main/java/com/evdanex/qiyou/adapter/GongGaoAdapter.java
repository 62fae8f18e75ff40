/*
 * Binds Point entries into item_recyc_gonggao rows, each with a fixed tag text drawn in
 * text_color5 and the point's title; tapping a row opens DetailPointActivity for that point.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Point;
import com.evdanex.qiyou.ui.DetailPointActivity;

public class GongGaoAdapter extends QuicklyAdapter<Point> {
    public GongGaoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int postion) {
        return R.layout.item_recyc_gonggao;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, Point data) {
        holder.setText(R.id.is_gonggao, "公告", getContext().getResources().getColor(R.color.text_color5));
        holder.setText(R.id.gonggao_title, data.getTitle());
        // The last argument is always "0" here, while HistoryPointAdapter passes the point's own
        // show_type.
        holder.setOnclickListener(v->DetailPointActivity.startActivityQuick(getContext(),data.getId(),data.getForum_id(),"0" ));
    }
}
