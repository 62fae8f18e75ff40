/*
 * Shows search keywords as a ranked list, each row with the keyword and its 1-based rank.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.SearchKeyWord;

public class PointKeyWordAdapter extends QuicklyAdapter<SearchKeyWord> {
    public PointKeyWordAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int viewType) {
        return R.layout.item_recyc_point_keyword;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, SearchKeyWord bean) {
        holder.setText(R.id.title, bean.getKeyword());
        // The rank comes from the adapter position, so the first row shows "1" and the third "3".
        holder.setText(R.id.point_bill, String.valueOf(position + 1));
    }
}
