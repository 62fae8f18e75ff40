/*
 * Binds one recently played game into a row with a rounded icon, a name and a play-count tag, and
 * turns taps into jumps through the switch listener. The constructor looks up the three views by
 * resource name once. bind fills them and replaces the item click listener each time, so the
 * listener captures the current game and position.
 */
package com.vallavan.lib.minigame.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavan.lib.minigame.IGameSwitchListener;
import com.vallavan.lib.minigame.R;
import com.vallavan.lib.minigame.bean.GameCenterData_Game;
import com.galrenex.leto.game.base.bean.GameExtendInfo;
import com.galrenex.leto.game.base.utils.GlideUtil;
import com.galrenex.leto.game.base.utils.MResource;
import com.galrenex.leto.game.base.utils.ToastUtil;
import com.galrenex.leto.game.base.widget.ClickGuard;

public class RecentlyGameHolder extends CommonViewHolder<GameCenterData_Game> {

    public ImageView iconView;
    public TextView nameView;
    public TextView tagView;

    public int navigationPos;

    public RecentlyGameHolder(View itemView, int navigationPos, IGameSwitchListener switchListener) {
        super(itemView, switchListener);

        this.navigationPos = navigationPos;
        Context context = itemView.getContext();
        iconView = itemView.findViewById(MResource.getIdByName(context, "R.id.leto_icon"));
        nameView = itemView.findViewById(MResource.getIdByName(context, "R.id.leto_name"));
        tagView = itemView.findViewById(MResource.getIdByName(context, "R.id.leto_tag"));

    }

    @Override
    public void bind(GameCenterData_Game data, int position) {

        Context context = itemView.getContext();

        // Uses a corner radius of 12, with the default game picture as the placeholder.
        GlideUtil.loadRoundedCorner(context, data.getIcon(), iconView, 12, MResource.getIdByName(context, "R.drawable.leto_mgc_game_default_pic"));

        nameView.setText(data.getName());
        // The play count is placed before a fixed suffix, so a play_num of 3 shows as "3w人玩过".
        tagView.setText(String.format("%sw人玩过", data.getPlay_num()));

        itemView.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // A game with no package URL cannot be opened. A toast is shown and the click is
                // still reported as handled.
                if (TextUtils.isEmpty(data.getPackageurl())) {
                    ToastUtil.s(context, MResource.getIdByName(context, "R.string.leto_game_not_online"));
                    return true;
                }
                // The base constructor creates extendInfo, so this fallback, which carries
                // navigationPos and the 1-based position, is built only if the field was set to
                // null afterwards.
                if(extendInfo == null){
                    extendInfo = new GameExtendInfo(navigationPos, 0, position + 1, 0);
                }
                if (switchListener != null) {
                    switchListener.onJump(data, extendInfo);
                }
                return true;
            }
        });

    }

    public static RecentlyGameHolder create(Context context, ViewGroup parent, int navigationPos, IGameSwitchListener switchListener) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.leto_list_item_recently_play_game, parent, false);
        return new RecentlyGameHolder(view, navigationPos, switchListener);
    }
}
