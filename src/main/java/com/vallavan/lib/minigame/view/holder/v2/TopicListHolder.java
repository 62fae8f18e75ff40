/*
 * Renders one topic card, sized to most of the screen width, showing the icon of the topic at its
 * position. The holder keeps the whole GameCenterData plus that position. A tap opens
 * TopicListActivity with both, so the activity gets the full topic list and not just one topic.
 */
package com.vallavan.lib.minigame.view.holder.v2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallavan.lib.minigame.IGameSwitchListener;
import com.vallavan.lib.minigame.TopicListActivity;
import com.vallavan.lib.minigame.bean.GameCenterData;
import com.vallavan.lib.minigame.bean.GameCenterData_Topic;
import com.vallavan.lib.minigame.view.holder.CommonViewHolder;
import com.galrenex.leto.game.base.utils.GlideUtil;
import com.galrenex.leto.game.base.utils.MResource;

public class TopicListHolder extends CommonViewHolder<GameCenterData> {

    public static TopicListHolder create(Context context, ViewGroup parent, IGameSwitchListener switchListener) {
        View itemView = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "R.layout.leto_list_item_topic"), parent, false);
        // 设置宽度为屏幕宽度的80.6%
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // Example: a 1080 px wide screen gives 1080 × 0.806 = 870.48, truncated to 870 px. The
        // width is written into the inflated params before the holder is built.
        params.width = (int) (dm.widthPixels * 0.806);
        return new TopicListHolder(itemView, switchListener);
    }

    public ImageView picView;
    public GameCenterData data;
    /**
     * Index into data.getTopicList(), set by bind and reused on tap.
     */
    public int position;

    public TopicListHolder(View itemView, IGameSwitchListener switchListener) {
        super(itemView, switchListener);
        Context context = itemView.getContext();

        // 获取布局中的组件
        picView = itemView.findViewById(MResource.getIdByName(context, "R.id.pic"));

        // 设置点击事件
        itemView.setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View view) {
        // Unlike the game holders, no null check is made here; switchListener is passed on to the
        // activity as it is.
        TopicListActivity.start(view.getContext(), data, position, switchListener);
    }

    @Override
    public void bind(GameCenterData data, int position) {
        // 设置基本信息
        this.data = data;
        this.position = position;

        // 加载图片
        GlideUtil.loadRoundedCorner(itemView.getContext(), ((GameCenterData_Topic) data.getTopicList().get(position)).getIcon(), picView, 20);
    }
}
