/*
 * Binds followed apps into rows with icon, name, size text, a fixed download label and a
 * horizontal strip of labels.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.Label;
import com.evdanex.qiyou.util.UnitUtil;

import java.util.List;

/**
 * 我的关注应用adapter
 *
 */
public class AttentionAppAdapter extends QuicklyAdapter<BaseApp> {

    public AttentionAppAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int type) {
        return R.layout.item_recyc_app_attention;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, BaseApp item) {
        // Switches the shared row layout to this screen's form: the introduction and the ins view
        // are hidden, and the status is shown.
        holder.findViewById(R.id.game_introduction).setVisibility(View.GONE);
        holder.findViewById(R.id.game_status).setVisibility(View.VISIBLE);
        holder.findViewById(R.id.ins).setVisibility(View.GONE);
        holder.loadImg(R.id.game_head, item.getIcon());
        holder.setText(R.id.game_name, item.getName());
        holder.setText(R.id.game_desc, UnitUtil.zao(item.getSize()));
        holder.setText(R.id.game_status, "下载");

        List<Label> label = item.getLabels();
        RecyclerView game_label = holder.itemView.findViewById(R.id.game_label);
        // The nested label list gets its layout manager and adapter only the first time this row
        // view is bound. Later binds reuse that LabelAdapter and just hand it the new item's
        // labels.
        if (game_label.getAdapter() == null) {
            game_label.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            LabelAdapter labelAdapter = new LabelAdapter(getContext());
            game_label.setAdapter(labelAdapter);
            labelAdapter.initData(label);
        } else {
            ((LabelAdapter) game_label.getAdapter()).initData(item.getLabels());
        }
    }

}
