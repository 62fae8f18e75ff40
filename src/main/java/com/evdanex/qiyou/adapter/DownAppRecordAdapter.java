/*
 * Binds a list of DownGame records into item_recyc_game_record rows: icon, name, a size text from
 * UnitUtil.zao, the introduction, and a nested horizontal list of labels. QuicklyAdapter holds the
 * data and creates the holders, calling onItemResId for the layout and onBindData for each item.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.DownGame;
import com.evdanex.qiyou.entity.Label;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.util.UnitUtil;

import java.util.List;

public class DownAppRecordAdapter extends QuicklyAdapter<DownGame> {
    public DownAppRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int i, DownGame downGame) {
        ImgLoadUtil.load((ImageView) holder.findViewById(R.id.game_head),
                downGame.getIcon());
        holder.setText(R.id.game_name, downGame.getName());
        holder.setText(R.id.game_desc, UnitUtil.zao(downGame.getSize()));
        holder.setText(R.id.game_ins, downGame.getIntroduction());

        // The nested list gets a new LinearLayoutManager and a new LabelAdapter on every bind, so
        // a recycled row does not reuse the previous item's label adapter.
        RecyclerView game_label = holder.itemView.findViewById(R.id.game_label);
        game_label.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        LabelAdapter labelAdapter = new LabelAdapter(getContext());
        game_label.setAdapter(labelAdapter);
        List<Label> label = downGame.getLabels();
        if (label != null) {
            // No more than the first three labels are shown; for example, five labels pass
            // subList(0,3), which holds labels 0 to 2 as a view of the original list. A null label
            // list skips initData, so the new adapter never receives data.
            if (label.size() > 3) {
                labelAdapter.initData(label.subList(0,3));
            } else {
                labelAdapter.initData(label);
            }

        }
    }

    @Override
    protected int onItemResId(int i) {
        return R.layout.item_recyc_game_record;
    }
}
