/*
 * Updates a post row after a successful un-zan request: zan_count drops by one, is deselected, and
 * the Point's is_zan becomes "0".
 */
package com.evdanex.qiyou.adapter;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.Point;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;

class UnZanCallback extends ResultCallback<NULL> {
    final ADPointAdapter adapter;

    UnZanCallback(ADPointAdapter adapter, BaseHolder holder, Point point) {
        this.adapter = adapter;
        this.holder = holder;
        this.point = point;
    }

    final BaseHolder holder;
    final Point point;


    @Override
    public void onSuccess(ResultEntity<NULL> entity) {
        // The new count comes from the displayed text, not from the Point: "12" becomes 11.
        int i = Integer.parseInt(holder.getText(R.id.zan_count)) - 1;
        holder.setText(R.id.zan_count, String .valueOf(i));
        holder.findViewById(R.id.zan_count).setSelected(false);
        // Updating the Point keeps this state on the next bind of the row.
        point.setIs_zan("0");

    }
}
