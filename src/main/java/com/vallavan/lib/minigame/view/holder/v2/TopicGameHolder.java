/*
 * Binds a game to a row in a topic list with its icon, name, tagline and one-decimal rating. A tap
 * on the row or on the play button forwards the bound game and extendInfo to the switch listener,
 * and does nothing when no listener was given.
 */
package com.vallavan.lib.minigame.view.holder.v2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavan.lib.minigame.IGameSwitchListener;
import com.vallavan.lib.minigame.bean.GameCenterData_Game;
import com.vallavan.lib.minigame.view.holder.CommonViewHolder;
import com.galrenex.leto.game.base.utils.GlideUtil;
import com.galrenex.leto.game.base.utils.MResource;

public class TopicGameHolder extends CommonViewHolder<GameCenterData_Game> {

    public static TopicGameHolder create(Context context, ViewGroup parent, IGameSwitchListener switchListener) {
        View itemView = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "R.layout.leto_list_item_topic_game"), parent, false);
        return new TopicGameHolder(itemView, switchListener);
    }

    public ImageView iconView;
    public TextView nameView;
    public TextView descView;
    public TextView starView;
    public Button playButton;
    /**
     * Replaced on every bind; the click handlers read it at tap time, so they send the game
     * currently shown.
     */
    public GameCenterData_Game game;

    public TopicGameHolder(View itemView, IGameSwitchListener switchListener) {
        super(itemView, switchListener);
        Context context = itemView.getContext();
        // 获取布局中的组件
        nameView = itemView.findViewById(MResource.getIdByName(context, "R.id.name"));
        iconView = itemView.findViewById(MResource.getIdByName(context, "R.id.icon"));
        starView = itemView.findViewById(MResource.getIdByName(context, "R.id.star"));
        descView = itemView.findViewById(MResource.getIdByName(context, "R.id.desc"));
        playButton = itemView.findViewById(MResource.getIdByName(context, "R.id.play"));

        // 设置点击事件
        itemView.setOnClickListener(this::onItemClick);
        // The play button triggers the same jump as the row itself.
        playButton.setOnClickListener(this::onPlayClick);
    }

    private void onItemClick(View view) {
        if (switchListener != null) {
            switchListener.onJump(game, extendInfo);
        }
    }

    private void onPlayClick(View view) {
        if (switchListener != null) {
            switchListener.onJump(game, extendInfo);
        }
    }

    @Override
    public void bind(GameCenterData_Game data, int index) {
        // 设置基本信息
        game = data;
        nameView.setText(game.getName());
        descView.setText(game.getPublicity());
        // Same rating format as the other holders, e.g. 4.04 becomes 4.0.
        starView.setText(String.format("%.01f", game.getStar_cnt()));

        // 加载图片
        GlideUtil.loadRoundedCorner(itemView.getContext(), data.getIcon(), iconView, 20);
    }
}
