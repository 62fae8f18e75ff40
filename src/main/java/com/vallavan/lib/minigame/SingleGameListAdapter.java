/*
 * Adapter that shows a list of games with one kind of row holder, chosen by listType. It keeps its
 * own list of games, separate from the list passed in; replaceGames, addGames and clearGames
 * change it. Each bind hands the holder the shared GameExtendInfo and the long-press listener. For
 * list type 40 the rows come from the topic list of the whole GameCenterData instead.
 */
package com.vallavan.lib.minigame;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallavan.lib.minigame.bean.GameCenterData;
import com.vallavan.lib.minigame.bean.GameCenterData_Game;
import com.vallavan.lib.minigame.view.holder.CommonViewHolder;
import com.vallavan.lib.minigame.view.holder.EliteMiniAppHolder;
import com.vallavan.lib.minigame.view.holder.GalleryHolder;
import com.vallavan.lib.minigame.view.holder.GameBigPic2Holder;
import com.vallavan.lib.minigame.view.holder.GameBigPicRightBarHolder;
import com.vallavan.lib.minigame.view.holder.GameChallengeTaskHolder;
import com.vallavan.lib.minigame.view.holder.GameChessBoardHolder;
import com.vallavan.lib.minigame.view.holder.GameDayHolder;
import com.vallavan.lib.minigame.view.holder.GameGridHolder;
import com.vallavan.lib.minigame.view.holder.GameNewMoreRankingHolder;
import com.vallavan.lib.minigame.view.holder.GameRecommendHolder;
import com.vallavan.lib.minigame.view.holder.GameRewardListHolder;
import com.vallavan.lib.minigame.view.holder.GameRewardTaskHolder;
import com.vallavan.lib.minigame.view.holder.GameRowHolder;
import com.vallavan.lib.minigame.view.holder.GameSimpleGridHolder;
import com.vallavan.lib.minigame.view.holder.ItemLongPressListener;
import com.vallavan.lib.minigame.view.holder.MiniAppCategoryHolder;
import com.vallavan.lib.minigame.view.holder.MiniAppGridBigHolder;
import com.vallavan.lib.minigame.view.holder.MiniAppGridHolder;
import com.vallavan.lib.minigame.view.holder.v2.GameColorGridHolder;
import com.vallavan.lib.minigame.view.holder.v2.GameGalleryHolder;
import com.vallavan.lib.minigame.view.holder.v2.GameGalleryVideoHolder;
import com.vallavan.lib.minigame.view.holder.v2.TopicListHolder;
import com.galrenex.leto.game.base.bean.GameExtendInfo;

import java.util.ArrayList;
import java.util.List;

public class SingleGameListAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    /**
     * The adapter's own list: the constructor copies the given elements into it, so later changes
     * to the caller's list do not show up here.
     */
    public List<GameCenterData_Game> games;
    public IGameSwitchListener listener;
    public GameExtendInfo extendInfo;
    public int listType;
    public Context context;
    public ItemLongPressListener extraHolder;
    /**
     * Only set by the GameCenterData constructor. List type 40 needs it for both binding and
     * counting.
     */
    public GameCenterData gameCenterData;


    /**
     * Uses the data set's game list and its compact value as listType, then keeps the data set for
     * type 40.
     */
    public SingleGameListAdapter(Context context, GameCenterData gameCenterData, IGameSwitchListener listener) {
        this(context, gameCenterData.getGameList(), gameCenterData.getCompact(), listener);
        this.gameCenterData = gameCenterData;
    }

    /**
     * The same GameExtendInfo object created in the constructor is kept and given the new values
     * through setGameExtendInfo. Holders bound earlier keep the object they were given.
     */
    public void setExtendInfo(GameExtendInfo extendInfo) {
        this.extendInfo.setGameExtendInfo(extendInfo);
    }

    public SingleGameListAdapter(Context context, List<GameCenterData_Game> data, int listType, IGameSwitchListener listener) {
        this.games = new ArrayList<GameCenterData_Game>();
        if (data != null) {
            games.addAll(data);
        }
        this.context = context;
        this.listener = listener;
        this.listType = listType;
        this.extendInfo = new GameExtendInfo();
    }

    /**
     * None of the list-changing methods calls a notify method, so the caller must tell the
     * RecyclerView after changing the games.
     */
    public void replaceGames(List<GameCenterData_Game> data) {
        games.clear();
        if (data != null) {
            this.games.addAll(data);
        }
    }

    public void clearGames() {
        games.clear();
    }

    public void addGames(List<GameCenterData_Game> data) {
        if (data != null) {
            this.games.addAll(data);
        }
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The viewType argument is ignored, and getItemViewType is not overridden. Every row
        // therefore has view type 0 and uses the holder for the current listType. A holder created
        // before setListType can still be reused after it.
        switch (listType) {
            case -15:
            case 28:
            case 31:
            case 32:
                return MiniAppGridHolder.create(context, viewGroup, listType, listener);
            case -14:
                return MiniAppCategoryHolder.create(context, viewGroup, listType, listener);
            case -12:
                return GameNewMoreRankingHolder.create(context, viewGroup, listType, listener);
            case -11:
            case -7:
            case -4:
            case -3:
            case -2:
                // These types share the plain row holder created with 0; type 2 below uses the
                // same holder with the values 25 and 10.
                return GameRowHolder.create(context, viewGroup, 0, listType, listener);
            case -6:
                return GameRewardListHolder.create(context, viewGroup, listType, listener);
            case -5:
                return GameGridHolder.createFourColumn(context, viewGroup, listType, listener);
            case -1:
                return GameBigPic2Holder.create(context, viewGroup, listType, listener);
            case 2:
                return GameRowHolder.create(context, viewGroup, 25, 10, listType, listener);
            case 40:
                return TopicListHolder.create(context, viewGroup, listener);
            case 18:
                return GameRewardTaskHolder.create(context, viewGroup, 5, listType, listener);
            case 19:
                return GameChallengeTaskHolder.create(context, viewGroup, 0, listType, listener);
            case 27:
                return EliteMiniAppHolder.create(context, viewGroup, listType, listener);
            case 36:
                return GameRecommendHolder.create(context, viewGroup, 0, listType, listener);
            case 37:
                return GameBigPicRightBarHolder.create(context, viewGroup, listType, listener);
            case 5:
                return GameGridHolder.createThreeColumn(context, viewGroup, listType, listener);
            case 6:
                return GalleryHolder.create(context, viewGroup, listType, listener);
            case 7:
            case 8:
            // Ranking-style types 7 to 9 use the row holder with its index shown.
            case 9: {
                GameRowHolder holder = GameRowHolder.create(context, viewGroup, 0, listType, listener);
                holder.setShowIndex(true);
                return holder;
            }
            case 11:
                return GameDayHolder.create(context, viewGroup, 0, listener);
            case 12:
                return GameChessBoardHolder.create(context, viewGroup, listType, listener);
            case 13:
                return GameGridHolder.createSmallFourColumn(context, viewGroup, listType, listener);
            case 30:
                return MiniAppGridBigHolder.create(context, viewGroup, listType, listener);
            case 44:
            case 45:
                return com.vallavan.lib.minigame.view.holder.v2.GameGridHolder.create(context, viewGroup, listType, listener);
            case 46:
            case 47:
                return GameColorGridHolder.create(context, viewGroup, listType, listener);
            case 48:
                return GameGalleryHolder.create(context, viewGroup, listener);
            case 49:
                return GameGalleryVideoHolder.create(context, viewGroup, listener);
            // Any listType not listed here, including 0, falls back to the simple grid holder.
            default:
                return GameSimpleGridHolder.create(context, viewGroup, listType, listener);
        }
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int i) {
        // Every holder gets the same GameExtendInfo instance before it is bound.
        holder.setExtendInfo(extendInfo);

        // list type 40 binds the topic list of the whole data set
        if (listType != 40) {
            holder.bind(games.get(i), i);
        } else {
            holder.bind(gameCenterData, i);
        }
        // extraHolder may still be null if setExtraHolder was never called; it is passed to the
        // holder either way, with the row index.
        holder.setLongPressListener(extraHolder, i);
    }

    @Override
    public int getItemCount() {
        // Type 40 counts the topic list of gameCenterData, while other types count the adapter's
        // own games.
        return listType != 40 ? (games == null ? 0 : games.size()) : gameCenterData.getTopicList().size();
    }

    public void setExtraHolder(ItemLongPressListener extraHolder) {
        this.extraHolder = extraHolder;
    }
}
