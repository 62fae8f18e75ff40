/*
 * Fills each collected-app row with icon, name, a size string from UnitUtil.zao, the introduction,
 * and a status label from PhoneUtil.getState, which uses the package name and version. The row and
 * the status button both route to DetailGameShunt.gotoGame. The row passes null as the state,
 * while the button passes the computed state. Each row also holds a nested horizontal RecyclerView
 * listing the app's labels.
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

public class MyCollectAppAdapter extends QuicklyAdapter<BaseApp> {

    public MyCollectAppAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, BaseApp item) {

        holder.loadImg(R.id.game_head, item.getIcon());
        holder.setText(R.id.game_name, item.getName());
        holder.setText(R.id.game_desc, UnitUtil.zao(item.getSize()));
        holder.setText(R.id.game_detail_desc, item.getIntroduction());
        PhoneUtil.isUpdate(getContext(), item.getPackageX(), item.getVersion());
        holder.setText(R.id.game_status, PhoneUtil.getState(getContext(), item.getPackageX(), item.getVersion()));
        holder.setOnclickListener(v -> DetailGameShunt.gotoGame(getContext(), item, null));
        // The state is computed again when the button is clicked rather than reused from bind
        // time, so it reflects installs or updates made while the list was on screen.
        holder.setOnclickListener(R.id.game_status, v -> DetailGameShunt.gotoGame(getContext(), item, PhoneUtil.getState(getContext(), item.getPackageX(), item.getVersion())));
        List<Label> labels = item.getLabels();
        // A recycled row keeps its nested RecyclerView and its adapter. The layout manager and
        // LabelAdapter are therefore built on the first bind only, and later binds just hand the
        // new label list to the existing adapter.
        RecyclerView view=holder.itemView.findViewById(R.id.game_label);
        if (view.getAdapter() == null) {//判断如果等于空,则新建一个labelAdapter
            view.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL, false));
            LabelAdapter labelAdapter = new LabelAdapter(getContext());
            view.setAdapter(labelAdapter);
            labelAdapter.initData(labels);
        } else {
            ((LabelAdapter)view.getAdapter()).initData(item.getLabels());
        }
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_mycollect_app;
    }
}
