/*
 * Binds BaseApp entries into item_recyc_app_h rows. When built with an ILoadMore callback, it asks
 * for more items as binding nears the end of the list. Each row shows icon, name, comment count,
 * introduction, a status button whose text comes from PhoneUtil.getState, and up to three labels.
 * Taps go through DetailGameShunt.gotoGame: the status button with the state at click time, the
 * row with null.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.util.Log;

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

/**
 * 游戏盒类型的游戏适配器
 */
public class GameCompatAdapter2 extends QuicklyAdapter<BaseApp> {

    public GameCompatAdapter2(Context context) {
        super(context);
    }

    /**
     * Stays null when the single-argument constructor is used, which turns paging off.
     */
    private ILoadMore loadMoreUtil;

    /**
     * loadMore receives the item count at the time of the request.
     */
    public interface ILoadMore{
        void loadMore(int count);
    }

    public GameCompatAdapter2(Context context, ILoadMore loadMoreUtil) {
        super(context);
        this.loadMoreUtil = loadMoreUtil;
    }

    @Override
    protected void onBindData(BaseHolder holder, int i, BaseApp bean) {
        // request the next page when binding gets close to the end of the list
        if(loadMoreUtil!=null){
            // Fires when fewer than eight items follow position i. For example, with 20 items,
            // binding any i from 13 to 19 calls loadMore(20), so the same count can be sent
            // several times until new items arrive. With fewer than eight items, every bind fires.
            if(i+8>getItemCount()){
                loadMoreUtil.loadMore(getItemCount());
            }
        }

        holder.loadImg(R.id.game_head, bean.getIcon());
        holder.setText(R.id.game_name, bean.getName());
        holder.setText(R.id.game_desc, UnitUtil.pin(bean.getComment_count()));
        holder.setText(R.id.game_detail_desc, bean.getIntroduction());

        PhoneUtil.isUpdate(getContext(),bean.getPackageX(),bean.getVersion());
        holder.setText(R.id.game_status,PhoneUtil.getState(getContext(),bean.getPackageX(),bean.getVersion()))  ;
        Log.e("TAG", "onBindData12121212: "+bean );
        holder.setOnclickListener(R.id.game_status, view -> {
            DetailGameShunt.gotoGame(getContext(),bean,PhoneUtil.getState(getContext(),bean.getPackageX(),bean.getVersion()));
        });
        holder.setOnclickListener(view -> {
            DetailGameShunt.gotoGame(getContext(),bean,null);
        });

        RecyclerView game_label = holder.itemView.findViewById(R.id.game_label);
        game_label.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        LabelAdapter labelAdapter = new LabelAdapter(getContext());
        game_label.setAdapter(labelAdapter);
        List<Label> label = bean.getLabels();
        // Lists longer than three are cut to the first three; a null or shorter list goes to
        // initData unchanged.
        if (label != null && label.size() > 3) {
            labelAdapter.initData(bean.getLabels().subList(0,3));
        } else {
            labelAdapter.initData(bean.getLabels());
        }

    }


    @Override
    protected int onItemResId(int i) {
        return R.layout.item_recyc_app_h;
    }
}
