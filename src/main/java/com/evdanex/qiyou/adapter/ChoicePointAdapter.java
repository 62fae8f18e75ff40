/*
 * Lists points for picking one: each row shows the title, the content rendered from HTML and the
 * formatted creation time. A tap posts the chosen point on the default EventBus, sets result code
 * 9999 on the hosting activity and finishes it.
 */
package com.evdanex.qiyou.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Point;
import com.evdanex.qiyou.util.UnitUtil;

import org.greenrobot.eventbus.EventBus;

public class ChoicePointAdapter extends QuicklyAdapter<Point> {

    public ChoicePointAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int i, Point point) {
        // The context must be an Activity, or these casts fail when the row is tapped.
        holder.setOnclickListener(v -> {
            EventBus.getDefault().post(point);
            ((Activity) getContext()).setResult(9999);
            ((Activity) getContext()).finish();
        });
        // Null content becomes an empty string before HTML parsing, so the row shows blank text.
        holder.setText(R.id.point_content, Html.fromHtml(point.getContent() == null ? "" : point.getContent()));
        holder.setText(R.id.point_name, point.getTitle());
        holder.setText(R.id.point_time, UnitUtil.time(point.getCreatetime()));

    }

    @Override
    protected int onItemResId(int i) {
        return R.layout.item_recyc_history_point;
    }

}
