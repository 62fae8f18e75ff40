/*
 * Binds each Cate to an item_recyc_forum_cate row that shows only its name in forum_name.
 * QuicklyAdapter takes care of list storage and view creation, calling onBindData for each item
 * and onItemResId for the layout.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Cate;

public class ForumCateAdapter extends QuicklyAdapter<Cate> {
    public ForumCateAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int i, Cate bean) {
        holder.setText(R.id.forum_name,bean.getName());
    }

    @Override
    protected int onItemResId(int i) {
        return R.layout.item_recyc_forum_cate;
    }
}
