/*
 * Binds a list of Filter items to rows of the item_recyc_filter layout, putting each item's filter
 * text into tv_filter. The same row layout is returned for every view type.
 */
package com.evdanex.qiyou.ui.translation.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.room.entity.Filter;

public class FilterAdapter extends QuicklyAdapter<Filter> {

    public FilterAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, Filter filter) {
        holder.setText(R.id.tv_filter, filter.getFilter());
    }

    @Override
    protected int onItemResId(int viewType) {
        return R.layout.item_recyc_filter;
    }
}
