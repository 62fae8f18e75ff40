package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Tail;

/**
 * Binds each Tail to a row of a single layout that shows only its content text. No click handling
 * is set.
 */
public class TailAdapter extends QuicklyAdapter<Tail> {

    public TailAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int type) {
        // Every item uses the same layout, because the view type argument is ignored.
        return R.layout.item_recyc_tail;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, Tail item) {
        holder.setText(R.id.tail_content,item.getContent());
    }

}
