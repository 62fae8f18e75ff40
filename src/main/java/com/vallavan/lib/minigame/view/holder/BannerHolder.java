/*
 * Shows one game as a banner image sized from the screen width and turns taps into jumps through
 * the switch listener. The constructor finds the image view and reads the display metrics once.
 * bind resizes the image, loads the picture with rounded corners and installs a click listener
 * that calls handleJump with the bound game and adapter position. handleJump stops games that are
 * not yet online and writes a 1-based position into the extend info given at construction.
 */
package com.vallavan.lib.minigame.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallavan.lib.minigame.IGameSwitchListener;
import com.vallavan.lib.minigame.bean.GameCenterData_Game;
import com.galrenex.leto.game.base.bean.GameExtendInfo;
import com.galrenex.leto.game.base.utils.GlideUtil;
import com.galrenex.leto.game.base.utils.MResource;
import com.galrenex.leto.game.base.utils.ToastUtil;
import com.galrenex.leto.game.base.widget.ClickGuard;

public class BannerHolder extends CommonViewHolder<GameCenterData_Game> {
    public GameExtendInfo bannerExtendInfo;
    public View bannerView;
    public ImageView bannerImage;
    /**
     * Fractions used in bind: the image width is widthRatio of the screen width, and the height is
     * heightRatio of that width.
     */
    public double heightRatio = 0.42, widthRatio = 0.85;
    public DisplayMetrics displayMetrics;

    public BannerHolder(View itemView, GameExtendInfo extendInfo, IGameSwitchListener switchListener) {
        super(itemView, switchListener);
        bannerExtendInfo = extendInfo;
        this.bannerView = itemView;
        bannerImage = (ImageView) bannerView.findViewById(MResource.getIdByName(bannerView.getContext(), "R.id.leto_iv_banner_img"));
        displayMetrics = itemView.getContext().getResources().getDisplayMetrics();
    }

    @Override
    public void bind(GameCenterData_Game data, int position) {

        // The layout params object is changed in place. For example, a 1080 px wide screen gives a
        // width of 918 and a height of (int)(918 * 0.42) = 385.
        ViewGroup.LayoutParams params = bannerImage.getLayoutParams();
        params.width = (int) (displayMetrics.widthPixels * widthRatio);
        params.height = (int)(params.width * heightRatio);

        GlideUtil.loadRoundedCorner(bannerView.getContext(), data.getPic(), bannerImage, 10);

        bannerImage.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                handleJump(data, position);
                return true;
            }
        });
    }

    public static BannerHolder create(Context context, ViewGroup parent, GameExtendInfo extendInfo, IGameSwitchListener switchListener) {
        View view = LayoutInflater.from(context)
                .inflate(MResource.getIdByName(context, "R.layout.leto_list_item_banner"), parent, false);
        return new BannerHolder(view, extendInfo, switchListener);
    }

    public final void handleJump(GameCenterData_Game data, int position) {
        if(data == null) return;
        //暂未上线的游戏不可进入
        if (data.getClassify() == 10 && TextUtils.isEmpty(data.getPackageurl())) {
            ToastUtil.s(bannerView.getContext(), "该游戏暂未上线");
            return;
        }
        // This uses the holder's own bannerExtendInfo, not the base extendInfo, and shifts the
        // adapter position to 1-based, so position 0 is reported as 1.
        bannerExtendInfo.setPosition(position + 1);
        if (switchListener != null) {
            switchListener.onJump(data,bannerExtendInfo);
        }
    }
}
