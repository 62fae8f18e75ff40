/*
 * Hosts a horizontal list of games inside one row and chooses which child video plays. bind
 * installs or swaps a SingleGameListAdapter for the row's game list, then asks the
 * VideoScrollPlayer to switch video on the UI thread. When a playable video is requested,
 * findMostVisibleHolder scans the visible children, measures how much of each lies on screen, and
 * keeps the widest one whose holder is a VideoPlayer. start and stop forward to the controller, so
 * an outer list can drive this row like a single player.
 */
package com.vallavan.lib.minigame.view.holder.v2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallavan.lib.minigame.IGameSwitchListener;
import com.vallavan.lib.minigame.SingleGameListAdapter;
import com.vallavan.lib.minigame.bean.GameCenterData;
import com.vallavan.lib.minigame.view.holder.CommonViewHolder;
import com.vallavan.lib.minigame.view.video.VideoPlayer;
import com.vallavan.lib.minigame.view.video.VideoProvider;
import com.vallavan.lib.minigame.view.video.VideoScrollPlayer;
import com.galrenex.leto.game.base.utils.DensityUtil;
import com.galrenex.leto.game.base.utils.MResource;
import com.galrenex.leto.game.base.utils.MainHandler;

public class GalleryHolder extends CommonViewHolder<GameCenterData> implements VideoProvider, VideoPlayer {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public IGameSwitchListener switchListener2;
    public GameCenterData gameData;
    public VideoPlayer currentVideoHolder;
    public String videoTag;

    public GalleryHolder(View view, IGameSwitchListener switchListener) {
        super(view, switchListener);
        switchListener2 = switchListener;
        videoTag = "gallery_video";
        Context context = view.getContext();
        recyclerView = (RecyclerView) view.findViewById(MResource.getIdByName(context, "R.id.list"));
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Up to five off-screen children are kept so they can return without being rebound.
        recyclerView.setItemViewCacheSize(5);
        // The controller is given the inner list and this holder, which implements both
        // VideoProvider and VideoPlayer.
        videoPlayerController = new VideoScrollPlayer(recyclerView,this);
    }

    public VideoScrollPlayer videoPlayerController;

    @Override
    public void bind(GameCenterData data, int pos) {
        // Binding the same data object again does nothing, so the adapter is not rebuilt and the
        // video is not switched again.
        if(gameData == data){
            return;
        }
        gameData = data;
        // The base constructor creates extendInfo, so this normally runs and records the row's
        // compact value and id.
        if(extendInfo != null){
            extendInfo.setCompact(data.getCompact());
            extendInfo.setCompact_id(data.getId());
        }
        Context context = itemView.getContext();
        // The adapter is created with the first game list; later binds swap in an adapter built
        // with the game list of the row now bound.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(new SingleGameListAdapter(context, gameData.getGameList(), gameData.getCompact(), switchListener2));
        } else {
            recyclerView.swapAdapter(new SingleGameListAdapter(context, gameData.getGameList(), gameData.getCompact(), switchListener2), false);
        }

        // The video switch is requested on the UI thread after the new adapter has been set.
        MainHandler.runOnUIThread(() -> playOnUiThread());

    }

    private void playOnUiThread(){
        videoPlayerController.switchVideo();
    }

    @Override
    public String getId() {
        // This always returns the fixed tag set in the constructor, so every gallery row reports
        // the same id.
        return videoTag;
    }

    @Override
    public VideoPlayer getPlayableVideo() {
        // The result is recomputed on each call because scrolling changes which child is most
        // visible. It is null when no visible child qualifies.
        findMostVisibleHolder();
        return currentVideoHolder;
    }

    @Override
    public void start() {
        videoPlayerController.switchVideo();
    }

    @Override
    public void stop() {
        videoPlayerController.stopCurrentVideo();
    }

    public final void findMostVisibleHolder() {
        currentVideoHolder = null;
        Context context = itemView.getContext();
        if(context == null) return;
        // 18 dp is trimmed from each child's right edge before measuring, so a child that shows
        // only that strip counts as not visible.
        float visibleOffset = DensityUtil.dip2px(context, 18);
        float bestVisibleHeight = 0;
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();

        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        // Positions are horizontal despite the height names: top is the child's left x, and bottom
        // is its right edge minus the offset. Example at density 3 on a 1080 px screen: a child at
        // x -100 with width 600 gives a bottom of 446 and a visible span of 446. A child at x 500
        // gives a bottom of 1046 and a span of 546, so the second child wins.
        for (int i = first; i <= last; i++) {
            View view = layoutManager.findViewByPosition(i);
            if (view != null) {
                float top = view.getX();
                float bottom = top + view.getWidth() - visibleOffset;
                float visibleHeight = 0;
                if (bottom < 0) {
                    visibleHeight = 0;
                } else {
                    if (bottom < dm.widthPixels) {
                        visibleHeight = bottom - Math.max(0, top);
                    } else {
                        // When the trimmed right edge passes the screen width, the span runs from
                        // the left edge to the edge of the screen.
                        visibleHeight = Math.max(0, dm.widthPixels - top);
                    }
                }

                // Only a strictly larger span replaces the best one, so on a tie the earlier child
                // stays. Children whose holder is not a VideoPlayer are skipped without raising
                // the best span.
                if(visibleHeight > bestVisibleHeight){
                    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                    if(viewHolder != null && viewHolder instanceof VideoPlayer){
                        bestVisibleHeight = visibleHeight;
                        currentVideoHolder = (VideoPlayer) viewHolder;
                    }
                }
            }
        }
    }


    public static GalleryHolder create(Context context, ViewGroup parent, IGameSwitchListener switchListener) {
        View view = LayoutInflater.from(context)
                .inflate(MResource.getIdByName(context, "R.layout.leto_gamecenter_item_gallery_v2"), parent, false);
        return new GalleryHolder(view, switchListener);
    }

}
