/*
 * Binds Point entries into item_recyc_history_point rows with the title, the content rendered
 * through Html.fromHtml, and the time passed through UnitUtil.time. A tap opens
 * DetailPointActivity with the point's id, forum id and show_type. An optional ILoadMore is asked
 * for more rows as binding nears the end of the list.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Point;
import com.evdanex.qiyou.ui.DetailPointActivity;
import com.evdanex.qiyou.util.UnitUtil;

public class HistoryPointAdapter extends QuicklyAdapter<Point> {
    private ILoadMore loadUtil;

    public HistoryPointAdapter(Context context, ILoadMore loadUtil) {
        super(context);
        this.loadUtil = loadUtil;
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_history_point;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, Point data) {
        // Fires when fewer than eight rows remain below, so with 20 items positions 13 to 19 each
        // call loadMore(20); a null loadUtil turns paging off.
        if (loadUtil != null && position + 8 > getItemCount()) {
            loadUtil.loadMore(getItemCount());
        }
        holder.setText(R.id.point_name, data.getTitle());
        if (!TextUtils.isEmpty(data.getContent())) { //内容不为空
        holder.setText(R.id.point_content, Html.fromHtml(data.getContent()));
        }
        if (!TextUtils.isEmpty(data.getCreatetime())) { //时间不为空
            holder.setText(R.id.point_time, UnitUtil.time(data.getCreatetime()));
        }
        holder.setOnclickListener(v -> DetailPointActivity.startActivityQuick(getContext(), data.getId(), data.getForum_id(), data.getShow_type()));
    }

    public interface ILoadMore {
        void loadMore(int size);
    }
}
