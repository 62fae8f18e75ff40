/*
 * Binds each BaseApp row of a game list: icon, name, a size string from UnitUtil.zao, and a
 * horizontal list of up to three labels.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.Label;
import com.evdanex.qiyou.util.UnitUtil;

import java.util.List;

public class AddResGameAdapter extends QuicklyAdapter<BaseApp> {
    public AddResGameAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, BaseApp item) {
        holder.loadImg(R.id.game_head, item.getIcon());
        holder.setText(R.id.game_name, item.getName());
        holder.setText(R.id.game_desc, UnitUtil.zao(item.getSize()));
        RecyclerView labelView = (RecyclerView) holder.itemView.findViewById(R.id.game_label);
        // A new LabelAdapter is set on every bind, so a recycled row never keeps the previous
        // game's labels.
        labelView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        LabelAdapter adapter = new LabelAdapter(getContext());
        labelView.setAdapter(adapter);

        List<Label> labels = item.getLabels();
        // A null label list leaves the new adapter empty; more than three labels are cut to the
        // first three.
        if (labels != null) {
            if (labels.size() > 3) {
                List<Label> labels1 = labels.subList(0, 3);
                adapter.initData(labels1);
            }else {
                adapter.initData(labels);
            }
        }

    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_game_record;
    }
}
