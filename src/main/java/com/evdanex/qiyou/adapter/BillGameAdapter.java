/*
 * Binds a ranked list of games. Each row shows icon, name, size and version text, install state,
 * score, introduction, a rank badge and a horizontal label strip, and taps open the game flow.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.util.DetailGameShunt;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.UnitUtil;

/**
 * 游戏排行
 *
 */
public class BillGameAdapter extends QuicklyAdapter<BaseApp> {
    /**
     * Kept from the constructor's context to load the rank drawables.
     */
    private final Resources resources;

    public BillGameAdapter(Context context) {
        super(context);
        resources = context.getResources();
    }

    @Override
    protected int onItemResId(int type) {
        return R.layout.item_recyc_bill_game;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, BaseApp item) {

        holder.loadImg(R.id.game_head, item.getIcon());
        holder.setText(R.id.game_name, item.getName());
        holder.setText(R.id.game_desc, UnitUtil.sv(item.getSize(), item.getVersion()));

        PhoneUtil.isUpdate(getContext(), item.getPackageX(), item.getVersion());
        String state = PhoneUtil.getState(getContext(), item.getPackageX(), item.getVersion());
        holder.setText(R.id.game_status, state);

        holder.setText(R.id.game_score, UnitUtil.fen(item.getScore()));
        holder.setText(R.id.game_detail_desc, item.getIntroduction());

        holder.setOnclickListener(v -> DetailGameShunt.gotoGame(getContext(), item, null));
        // The status button re-reads the state at tap time and passes it on, while the row tap
        // passes null.
        holder.setOnclickListener(R.id.game_status, v -> {
            String state1 = PhoneUtil.getState(getContext(), item.getPackageX(), item.getVersion());
            DetailGameShunt.gotoGame(getContext(), item, state1);
        });
        TextView game_bill = holder.itemView.findViewById(R.id.game_bill);
        // Rows are recycled, so text and drawables are cleared first; otherwise a row reused from
        // a top-three slot would keep its badge next to a plain number.
        game_bill.setText(null);
        game_bill.setCompoundDrawables(null, null, null, null);
        // The list position is the rank. Positions 0 to 2 get the three badge images, and any
        // later position shows its number counted from 1, so position 3 shows "4".
        switch (position) {
            case 0:
                holder.setCompoundDrawables(R.id.game_bill, null, resources.getDrawable(R.mipmap.top_one), null, null);
                break;
            case 1:
                holder.setCompoundDrawables(R.id.game_bill, null, resources.getDrawable(R.mipmap.top_tow), null, null);
                break;
            case 2:
                holder.setCompoundDrawables(R.id.game_bill, null, resources.getDrawable(R.mipmap.top_three), null, null);
                break;
            default:
                holder.setText(R.id.game_bill, String.valueOf(position + 1));
                break;
        }

        RecyclerView game_label = holder.itemView.findViewById(R.id.game_label);
        // A new layout manager and LabelAdapter are created on every bind, so the strip always
        // reflects this item's labels.
        game_label.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        LabelAdapter labelAdapter = new LabelAdapter(getContext());
        game_label.setAdapter(labelAdapter);
        labelAdapter.initData(item.getLabels());
    }
}
