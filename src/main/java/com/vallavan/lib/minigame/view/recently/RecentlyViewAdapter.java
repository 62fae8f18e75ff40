/*
 * Adapter for the recent games row. It keeps its own copy of the game list plus a parallel list of
 * view types: 0 for a null entry (the header) and 1 for a game. Holders are created by view type,
 * and each bind passes the shared GameExtendInfo before the item. updateData replaces both lists
 * but does not notify, so the caller must call notifyDataSetChanged afterwards.
 */
package com.vallavan.lib.minigame.view.recently;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallavan.lib.minigame.IGameSwitchListener;
import com.vallavan.lib.minigame.bean.GameCenterData_Game;
import com.vallavan.lib.minigame.view.holder.CommonViewHolder;
import com.vallavan.lib.minigame.view.holder.RecentlyGameHeaderHolder;
import com.vallavan.lib.minigame.view.holder.RecentlyGameHolder;
import com.galrenex.leto.game.base.bean.GameExtendInfo;
import com.galrenex.leto.game.base.trace.LetoTrace;

import java.util.ArrayList;
import java.util.List;

public class RecentlyViewAdapter extends RecyclerView.Adapter<CommonViewHolder<GameCenterData_Game>> {

    public Context context;
    /**
     * A copy of the caller's list, so later changes to that list show only after updateData.
     */
    public List<GameCenterData_Game> items = new ArrayList<>();
    /**
     * Index-aligned with items and read by getItemViewType, so both lists must always have the
     * same size.
     */
    public List<Integer> itemTypes;
    /**
     * One default GameExtendInfo instance is shared by every holder.
     */
    public GameExtendInfo extendInfo;
    public IGameSwitchListener switchListener;

    public RecentlyViewAdapter(Context context, List<GameCenterData_Game> items, IGameSwitchListener switchListener) {
        this.context = context;
        this.switchListener = switchListener;
        this.extendInfo = new GameExtendInfo();
        this.itemTypes = new ArrayList<>();
        if (items != null) {
            this.items.addAll(items);
            for (GameCenterData_Game game: items) {
                if (game == null) {
                    itemTypes.add(0);
                } else {
                    itemTypes.add(1);
                }
            }
        }
    }

    /**
     * Clears and refills items and types together. A null argument leaves both lists empty, so the
     * item count becomes 0.
     */
    public void updateData(List<GameCenterData_Game> items) {
        this.items.clear();
        this.itemTypes.clear();
        if (items != null) {
            this.items.addAll(items);
            for (GameCenterData_Game game: items) {
                if (game == null) {
                    itemTypes.add(0);
                } else {
                    itemTypes.add(1);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemTypes.get(position);
    }

    @NonNull
    @Override
    public CommonViewHolder<GameCenterData_Game> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommonViewHolder<GameCenterData_Game> holder;
        // Type 0 gets the header holder; any other type gets a RecentlyGameHolder.
        if (viewType == 0) {
            holder = RecentlyGameHeaderHolder.create(context, parent, viewType, switchListener);
        } else {
            holder = RecentlyGameHolder.create(context, parent, 0, switchListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder<GameCenterData_Game> holder, int position) {
        LetoTrace.d("RecentlyView", "onBindViewHolder: " + position);
        holder.setExtendInfo(extendInfo);
        holder.bind(items.get(position), position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever the list shifts.
        return position;
    }
}
