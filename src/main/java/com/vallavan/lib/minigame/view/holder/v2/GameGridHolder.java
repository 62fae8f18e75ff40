/*
 * Binds a game to a grid cell showing its name, icon, one-decimal rating and an optional date
 * badge; tapping the cell hands the game and extendInfo to the switch listener.
 */
package com.vallavan.lib.minigame.view.holder.v2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavan.lib.minigame.IGameSwitchListener;
import com.vallavan.lib.minigame.bean.GameCenterData_Game;
import com.vallavan.lib.minigame.view.holder.CommonViewHolder;
import com.galrenex.leto.game.base.utils.GlideUtil;
import com.galrenex.leto.game.base.utils.MResource;

public class GameGridHolder extends CommonViewHolder<GameCenterData_Game> {

    public ImageView iconView;
    public TextView starView;
    public TextView nameView;
    public TextView dateView;
    public View dateBg;

    public static GameGridHolder create(Context context, ViewGroup parent, int width, IGameSwitchListener switchListener) {
        View itemView = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "R.layout.leto_list_item_game_grid_v2"), parent, false);
        return new GameGridHolder(itemView, switchListener);
    }

    /**
     * Set on each bind and read by the click handler at tap time, so a tap before the first bind
     * passes null.
     */
    public GameCenterData_Game game;

    public GameGridHolder(View itemView, IGameSwitchListener switchListener) {
        super(itemView, switchListener);
        Context context = itemView.getContext();

        // 获取布局中的组件
        nameView = itemView.findViewById(MResource.getIdByName(context, "R.id.name"));
        dateView = itemView.findViewById(MResource.getIdByName(context, "R.id.date"));
        dateBg = itemView.findViewById(MResource.getIdByName(context, "R.id.date_bg"));
        iconView = itemView.findViewById(MResource.getIdByName(context, "R.id.icon"));
        starView = itemView.findViewById(MResource.getIdByName(context, "R.id.star"));

        // 设置点击事件
        itemView.setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View view) {
        // Without a listener the tap does nothing.
        if (switchListener != null) {
            switchListener.onJump(game, extendInfo);
        }
    }

    @Override
    public void bind(GameCenterData_Game data, int index) {
        // 设置基本信息
        game = data;
        nameView.setText(game.getName());

        // 设置游戏日期
        if (TextUtils.isEmpty(game.getGame_date())) {
            dateBg.setVisibility(View.GONE);
        } else {
            dateBg.setVisibility(View.VISIBLE);
            dateView.setText(game.getGame_date());
        }

        // 设置评分
        starView.setText(String.format("%.01f", game.getStar_cnt()));

        // 加载图片
        GlideUtil.loadRoundedCorner(itemView.getContext(), data.getIcon(), iconView, 20);
    }
}
