/*
 * Binds a BaseApp row showing the app's icon, its name, its size through UnitUtil.zao, its
 * recommendation reason, and a status label that PhoneUtil.getState works out from the package and
 * version, plus a horizontal nested list of the app's labels. Tapping the status label passes that
 * state to DetailGameShunt.gotoGame, while tapping elsewhere in the row passes null.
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
import com.evdanex.qiyou.util.DetailGameShunt;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.UnitUtil;

import java.util.List;

public class QiYouShearAdapter extends QuicklyAdapter<BaseApp> {
    public QiYouShearAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_qiyou_shear;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, BaseApp item) {
        holder.loadImg(R.id.game_head, item.getIcon());
        holder.setText(R.id.game_name, item.getName());
        holder.setText(R.id.game_desc, UnitUtil.zao(item.getSize()));
        holder.setText(R.id.game_detail_desc, "推荐理由：" + item.getRec_reason());
        PhoneUtil.isUpdate(getContext(), item.getPackageX(), item.getVersion());
        holder.setText(R.id.game_status, PhoneUtil.getState(getContext(), item.getPackageX(), item.getVersion()));
        // The state is read again when tapped rather than reused from the bind, so it reflects the
        // install state at click time.
        holder.setOnclickListener(R.id.game_status, v -> DetailGameShunt.gotoGame(getContext(), item, PhoneUtil.getState(getContext(), item.getPackageX(), item.getVersion())));
        holder.setOnclickListener(v -> DetailGameShunt.gotoGame(getContext(), item, null));
        List<Label> labels = item.getLabels();
        RecyclerView recyclerView = holder.itemView.findViewById(R.id.game_label);
        // A new layout manager and LabelAdapter are created on each bind, so a recycled row always
        // swaps in the current app's labels.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        LabelAdapter labelAdapter = new LabelAdapter(getContext());
        recyclerView.setAdapter(labelAdapter);
        labelAdapter.initData(labels);
    }
}
