package com.evdanex.qiyou.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.DetailGame;
import com.evdanex.qiyou.entity.Label;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.DetailGameActivity;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;

import java.util.List;

/**
 * Binds BaseApp entries into game rows showing icon, name, at most two labels in a nested
 * horizontal list, formatted size, a status text from PhoneUtil.getState for the package and
 * version, and the introduction. Tapping a row opens DetailGameActivity with the app id. getAppId
 * repeats the same binding from a DetailGame fetched through HttpUtil.appInfo, writing into the
 * given holder when the request succeeds.
 */
public class SpecialGameAdapter extends QuicklyAdapter<BaseApp> {

    public SpecialGameAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int type) {
        return R.layout.item_recyc_special_app;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, BaseApp item) {
        holder.loadImg(R.id.game_head, item.getIcon());
        holder.setText(R.id.game_name, item.getName());
        RecyclerView labelsRecyc = holder.itemView.findViewById(R.id.game_label);
        // Each bind builds a fresh layout manager and LabelAdapter for the nested list, so a
        // recycled row does not keep the previous app's labels.
        labelsRecyc.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        LabelAdapter labelAdapter = new LabelAdapter(getContext());
        labelsRecyc.setAdapter(labelAdapter);
        List<Label> labels = item.getLabels();
        // At most two labels are kept. A list of five is cut to subList(0, 2), while lists of zero
        // to two items, or null, are passed on unchanged.
        if (labels != null && labels.size() > 2) {
            labelAdapter.initData(item.getLabels().subList(0, 2));
        } else {
            labelAdapter.initData(item.getLabels());
        }
        holder.setText(R.id.game_desc, UnitUtil.zao(item.getSize()));

        PhoneUtil.isUpdate(getContext(),item.getPackageX(),item.getVersion());
        PhoneUtil.getState(getContext(), item.getPackageX(), item.getVersion());
        holder.setText(R.id.game_status, PhoneUtil.getState(getContext(), item.getPackageX(), item.getVersion()));


        holder.setText(R.id.game_detail_desc, item.getIntroduction());
        holder.setOnclickListener(v -> DetailGameActivity.startActivityQuick(getContext(), item.getId()));
    }

    /**
     * Requests the app with the current user's uid and the given id. On success it rebinds the
     * holder from the DetailGame fields, using getDesc for the detail text and setting no click
     * listener.
     */
    private void getAppId(BaseHolder holder, String id) {
        HttpUtil.getInstance().appInfo(UserMgr.getInstance().getUid(), id, new ResultCallback<DetailGame>() {
            @Override
            public void onSuccess(ResultEntity<DetailGame> entity) {
                DetailGame item = entity.getData();
                holder.loadImg(R.id.game_head, item.getIcon());
                holder.setText(R.id.game_name, item.getName());
                RecyclerView labelsRecyc = holder.itemView.findViewById(R.id.game_label);
                // The call is qualified with SpecialGameAdapter.this so that, inside the anonymous
                // callback, it names the adapter's context explicitly.
                labelsRecyc.setLayoutManager(new LinearLayoutManager(SpecialGameAdapter.this.getContext(), LinearLayoutManager.HORIZONTAL, false));
                LabelAdapter labelAdapter = new LabelAdapter(SpecialGameAdapter.this.getContext());
                labelsRecyc.setAdapter(labelAdapter);
                List<Label> labels = item.getLabels();
                if (labels != null && labels.size() > 2) {
                    labelAdapter.initData(item.getLabels().subList(0, 2));
                } else {
                    labelAdapter.initData(item.getLabels());
                }
                holder.setText(R.id.game_desc, UnitUtil.zao(item.getSize()));

                PhoneUtil.isUpdate(SpecialGameAdapter.this.getContext(),item.getPackageX(),item.getVersion());
                holder.setText(R.id.game_status, PhoneUtil.getState(SpecialGameAdapter.this.getContext(), item.getPackageX(), item.getVersion()));

                holder.setText(R.id.game_detail_desc, item.getDesc());
            }
        });
    }

}
