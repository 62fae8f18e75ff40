/*
 * Provides a fixed header row for the recently played list. create inflates a layout resource
 * directly, and bind sets nothing, so the row looks the same for any data or position. The switch
 * listener is kept by the base class.
 */
package com.vallavan.lib.minigame.view.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallavan.lib.minigame.IGameSwitchListener;
import com.vallavan.lib.minigame.R;
import com.vallavan.lib.minigame.bean.GameCenterData_Game;

public class RecentlyGameHeaderHolder extends CommonViewHolder<GameCenterData_Game> {

    public RecentlyGameHeaderHolder(View itemView, int navigationPos, IGameSwitchListener switchListener) {
        super(itemView, switchListener);
    }

    @Override
    public void bind(GameCenterData_Game data, int position) {

    }


    public static RecentlyGameHeaderHolder create(Context context, ViewGroup parent, int navigationPos, IGameSwitchListener switchListener) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.leto_list_item_recently_play_header, parent, false);
        return new RecentlyGameHeaderHolder(view, navigationPos, switchListener);
    }
}
