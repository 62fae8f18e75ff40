/*
 * Binds BaseGame wrappers into item_recyc_game_compat1 rows and reads every displayed field from
 * the wrapped app object. Icon, comment count, score and name come from the app through UnitUtil
 * formatting. The status button's text comes from PhoneUtil.getState for the app's package and
 * version, and a horizontal list shows up to three labels. Tapping the row or the status button
 * goes through DetailGameShunt.gotoGame: the button passes the current state and the row passes
 * null.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.BaseGame;
import com.evdanex.qiyou.entity.Label;
import com.evdanex.qiyou.util.DetailGameShunt;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.UnitUtil;

import java.util.List;

/**
 * 游戏盒类型的游戏适配器
 */
public class GameCompatAdapter1 extends QuicklyAdapter<BaseGame> {
    public GameCompatAdapter1(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int in, BaseGame bean) {
        // The app fields are only read when the app is present; otherwise the fallback text is shown.
        if (bean.getApp() != null) {
            holder.loadImg(R.id.game_head, bean.getApp().getIcon());
            holder.setText(R.id.game_desc, UnitUtil.pin(bean.getApp().getComment_count()));
            holder.setText(R.id.game_score, UnitUtil.fen(bean.getApp().getScore()));
            holder.setText(R.id.game_name, bean.getApp().getName());
        }


      if(bean.getApp()!=null){
          PhoneUtil.isUpdate(getContext(),bean.getApp().getPackageX(),bean.getApp().getVersion());
         // The status text is worked out by PhoneUtil.getState at bind time, so it changes only
         // when the row is bound again.
         holder.setText(R.id.game_status,PhoneUtil.getState(getContext(),bean.getApp().getPackageX(),bean.getApp().getVersion()))  ;
      }else {
          holder.setText(R.id.game_status,"下载")  ;
      }

        // A row tap passes null as the state, while the status-button handler below works out the
        // state again at click time instead of reusing the text that was bound.
        holder.setOnclickListener(view -> DetailGameShunt.gotoGame(getContext(),bean.getApp(),null));


        holder.setOnclickListener(R.id.game_status, view -> {
            DetailGameShunt.gotoGame(getContext(),bean.getApp(),
                    PhoneUtil.getState(getContext(),
                            bean.getApp().getPackageX(),bean.getApp().getVersion()));
        });
        RecyclerView game_label = holder.itemView.findViewById(R.id.game_label);
        game_label.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        LabelAdapter labelAdapter = new LabelAdapter(getContext());
        game_label.setAdapter(labelAdapter);
        // Labels are read only when the app exists. Up to three are shown; for example, four
        // labels show the first three.
        List<Label> label = bean.getApp() != null ? bean.getApp().getLabels() : null;
        if (label != null) {
            if (label.size() > 3) {
                labelAdapter.initData(label.subList(0,3));
            } else {
                labelAdapter.initData(label);
            }

        }
    }

    @Override
    protected int onItemResId(int i) {
        return R.layout.item_recyc_game_compat1;
    }
}
