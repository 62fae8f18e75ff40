/*
 * Inflates a fixed row layout for each forum. Binding sets nothing, so every row shows only the
 * layout's static content.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Forum;

public class ClassifyFollowAdapter extends QuicklyAdapter<Forum> {

    public ClassifyFollowAdapter(Context context) {
        super(context);
    }

    /**
     * Left empty, so no forum field reaches the view.
     */
    @Override
    protected void onBindData(BaseHolder holder, int i, Forum forum) {
    }

    @Override
    protected int onItemResId(int i) {
        return R.layout.item_recyc_classify1;
    }

}
