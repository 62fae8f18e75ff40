/*
 * Binds search results used to write a recommendation: each row shows an app's name, its icon and
 * a horizontal list of its labels. Only the status text, which carries the same caption on every
 * row, opens WriteRecommendActivity for that app, and no whole-row click is set.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.ui.WriteRecommendActivity;

public class RecSearchResultAdapter extends QuicklyAdapter<BaseApp> {
    public RecSearchResultAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_rec_search_result;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, BaseApp item) {
        holder.setText(R.id.game_name, item.getName());
        holder.loadImg(R.id.game_head, item.getIcon());
        holder.setText(R.id.game_status, "推荐");
        holder.setOnclickListener(R.id.game_status, v -> WriteRecommendActivity.startActivityQuick(getContext(), item));
        RecyclerView labels = holder.itemView.findViewById(R.id.game_label);
        // A fresh layout manager and label adapter on each bind replace whatever labels a recycled
        // row held.
        labels.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        LabelAdapter labelAdapter = new LabelAdapter(getContext());
        labels.setAdapter(labelAdapter);
        labelAdapter.initData(item.getLabels());
    }
}
