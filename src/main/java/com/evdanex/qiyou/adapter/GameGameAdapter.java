/*
 * Binds BaseApp entries into item_recyc_game_game rows through QuicklyAdapter, which takes the
 * layout from onItemResId and calls onBindData for each row. Each bind fills the icon, the name,
 * the score passed through UnitUtil.fen, the size passed through UnitUtil.zao, and a status text
 * from PhoneUtil.getState. It also builds a new horizontal LabelAdapter holding at most three
 * labels. Taps on the row and on the status view both go to DetailGameShunt.gotoGame, and only the
 * status tap passes a state along.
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

public class GameGameAdapter extends QuicklyAdapter<BaseApp> {
    public GameGameAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_game_game;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, BaseApp data) {
        holder.loadImg(R.id.game_head, data.getIcon());
        holder.setText(R.id.game_name, data.getName());
        String pin = UnitUtil.fen(data.getScore());
        holder.setText(R.id.game_score, pin);
        holder.setText(R.id.game_desc, UnitUtil.zao(data.getSize()));
        PhoneUtil.isUpdate(getContext(), data.getPackageX(), data.getVersion());
        // The status click handler calls getState again, so it passes the state at click time
        // rather than the text shown when the row was bound.
        holder.setText(R.id.game_status, PhoneUtil.getState(getContext(), data.getPackageX(), data.getVersion()));
        holder.setOnclickListener(v -> DetailGameShunt.gotoGame(getContext(), data, null));
        holder.setOnclickListener(R.id.game_status, v -> DetailGameShunt.gotoGame(getContext(), data, PhoneUtil.getState(getContext(), data.getPackageX(), data.getVersion())));
        RecyclerView recyclerView = holder.itemView.findViewById(R.id.game_label);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        LabelAdapter adapter = new LabelAdapter(getContext());
        recyclerView.setAdapter(adapter);
        List<Label> labels = data.getLabels();
        // Lists of more than three labels are cut to the first three, so five labels show indices
        // 0 to 2; a null list goes straight to initData.
        if (labels != null && labels.size() > 3) {
            adapter.initData(data.getLabels().subList(0, 3));
        } else {
            adapter.initData(data.getLabels());
        }
    }
}
