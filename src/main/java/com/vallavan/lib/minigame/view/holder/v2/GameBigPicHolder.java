/*
 * Shows the first game of a row as a large card with a sized picture, a blurred copy of it, an
 * icon, a name, rating stars, rank, category and download count. The constructor finds the views,
 * rounds the background's outline, wires the card and play-button clicks, and fixes the picture
 * container's size from the screen width. bind stores gameList.get(0) in the game field, and both
 * click handlers pass that field with extendInfo to the switch listener. Until bind has run, that
 * field is null.
 */
package com.vallavan.lib.minigame.view.holder.v2;

import android.content.Context;
import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavan.lib.minigame.IGameSwitchListener;
import com.vallavan.lib.minigame.bean.GameCenterData;
import com.vallavan.lib.minigame.bean.GameCenterData_Game;
import com.vallavan.lib.minigame.view.holder.CommonViewHolder;
import com.galrenex.leto.game.base.utils.DensityUtil;
import com.galrenex.leto.game.base.utils.DeviceInfo;
import com.galrenex.leto.game.base.utils.GlideUtil;
import com.galrenex.leto.game.base.utils.MResource;

import java.util.List;

public class GameBigPicHolder extends CommonViewHolder<GameCenterData> {
    public TextView nameView;
    public FrameLayout picContainer;
    public ImageView picView;
    public TextView rateView;
    public ImageView pic2View;
    public ImageView iconView;
    public ImageView[] starViews;
    public TextView rankView;
    public TextView categoryView;
    public TextView downloadView;
    public Button playButton;
    public View bgView;

    public GameCenterData_Game game;

    public GameBigPicHolder(View itemView, IGameSwitchListener switchListener) {
        super(itemView, switchListener);
        Context context = itemView.getContext();
        nameView = itemView.findViewById(MResource.getIdByName(context, "R.id.name"));
        picContainer = itemView.findViewById(MResource.getIdByName(context, "R.id.pic_container"));
        picView = itemView.findViewById(MResource.getIdByName(context, "R.id.pic"));
        rateView = itemView.findViewById(MResource.getIdByName(context, "R.id.rate"));
        pic2View = itemView.findViewById(MResource.getIdByName(context, "R.id.pic2"));
        iconView = itemView.findViewById(MResource.getIdByName(context, "R.id.icon"));
        starViews = new ImageView[]{
                itemView.findViewById(MResource.getIdByName(context, "R.id.star1")),
                itemView.findViewById(MResource.getIdByName(context, "R.id.star2")),
                itemView.findViewById(MResource.getIdByName(context, "R.id.star3")),
                itemView.findViewById(MResource.getIdByName(context, "R.id.star4")),
                itemView.findViewById(MResource.getIdByName(context, "R.id.star5"))
        };
        rankView = itemView.findViewById(MResource.getIdByName(context, "R.id.rank"));
        categoryView = itemView.findViewById(MResource.getIdByName(context, "R.id.category"));
        downloadView = itemView.findViewById(MResource.getIdByName(context, "R.id.download"));
        playButton = itemView.findViewById(MResource.getIdByName(context, "R.id.play"));
        bgView = itemView.findViewById(MResource.getIdByName(context, "R.id.bg"));
        // Clips the background to a rectangle with 20 dp corners, sized from the view's current
        // width and height each time the outline is needed.
        bgView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtil.dip2px(itemView.getContext(), 20));
            }
        });
        bgView.setClipToOutline(true);

        itemView.setOnClickListener(v -> onCardClick(v));
        playButton.setOnClickListener(v -> onPlayClick(v));

        // The picture keeps a 207:329 ratio and takes 207/334 of the width from DeviceInfo after a
        // 13 dp margin on each side. Example at density 3 on a 1080 px screen: 1080 - 78 = 1002, w
        // = 1002 * 207 / 334 = 621, and h = 329 * 621 / 207 = 987.
        int w = (DeviceInfo.getWidth(context) - DensityUtil.dip2px(context, 13) * 2);
        w = w * 207 / 334;
        int h = 329 * w / 207;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) picContainer.getLayoutParams();
        lp.height = h;
        lp.width = w;
        picContainer.setLayoutParams(lp);
    }

    @Override
    public void bind(GameCenterData data, int position) {
        List<GameCenterData_Game> gameList = data.getGameList();
        // The list must have at least one entry, and only the first entry is shown. A null first
        // entry leaves the views as they were, but game is still set to null, so later clicks pass
        // null.
        game = gameList.get(0);
        if (game == null) return;

        Context context = itemView.getContext();

        nameView.setText(game.getName());
        // Shows the star count with one decimal place, so 7 becomes "7.0".
        rateView.setText(String.format("%.01f", game.getStar_cnt()));
        // star_cnt is halved to fit the five star views. grey is the number of full stars, capped
        // at five, and half is set when the halved value has a fractional part of at least 0.5.
        // Example: 7 gives 3.5, so grey is 3 and half is true; stars 1 to 3 are full, star 4 is
        // half and star 5 is empty.
        int grey = Math.min(starViews.length, (int) (game.getStar_cnt() / 2));
        boolean half = game.getStar_cnt() / 2 % 1f >= 0.5f;
        for (int i = 0; i < grey; i++) {
            starViews[i].setImageResource(MResource.getIdByName(context, "R.mipmap.leto_star_full_yellow_v2"));
        }
        // Starts after index grey because that star is set separately below, to half or empty.
        for (int i = grey + 1; i < starViews.length; i++) {
            starViews[i].setImageResource(MResource.getIdByName(context, "R.mipmap.leto_star_empty_v2"));
        }

        // Skipped when all five stars are full, for example when star_cnt is 10 or more.
        if (grey < starViews.length) {
            starViews[grey].setImageResource(MResource.getIdByName(context, half ? "R.mipmap.leto_star_half_v2" : "R.mipmap.leto_star_empty_v2"));
        }

        categoryView.setText(game.getMarker());
        rankView.setText(game.getRank());
        downloadView.setText(game.getDownloadTimes());

        GlideUtil.loadRoundedCorner(context, game.getIcon(), iconView, 13);

        // The card picture uses a radius of 20 and a placeholder, and the flags are passed to
        // GlideUtil as given. The same picture is loaded again below, blurred, into pic2View.
        GlideUtil.loadRoundedCorner(context, game.getPic(), picView, 20, MResource.getIdByName(context, "R.mipmap.leto_big_pic_v2_placeholder"), true, false, true, false);

        GlideUtil.loadBlur(context, game.getPic(), pic2View, 20, 4);
    }

    public static GameBigPicHolder create(Context context, ViewGroup parent, IGameSwitchListener switchListener) {
        View view = LayoutInflater.from(context)
                .inflate(MResource.getIdByName(context, "R.layout.leto_list_item_big_pic_v2"), parent, false);
        return new GameBigPicHolder(view, switchListener);
    }

    /**
     * The card and the play button both send the stored game and this holder's extendInfo, so they
     * lead to the same jump.
     */
    private void onCardClick(View view) {
        if (switchListener != null) {
            switchListener.onJump(game, extendInfo);
        }
    }

    private void onPlayClick(View view) {
        if (switchListener != null) {
            switchListener.onJump(game, extendInfo);
        }
    }
}
