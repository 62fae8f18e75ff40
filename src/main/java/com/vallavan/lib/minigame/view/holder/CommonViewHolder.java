/*
 * Base class for the game-list row holders. Subclasses implement bind and may override onRecycled,
 * while this class keeps the jump listener, a per-holder GameExtendInfo, and the source, parent
 * and fragment values that callers set. The setters only store values, except
 * setLongPressListener, which also installs or removes the item view's long-click handler.
 */
package com.vallavan.lib.minigame.view.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vallavan.lib.minigame.IGameSwitchListener;
import com.galrenex.leto.game.base.bean.GameExtendInfo;

/**
 * 所有ViewHolder抽象基类，提供Adapter中各ViewHolder公共的方法
 */
public abstract class CommonViewHolder<T> extends RecyclerView.ViewHolder{

    public IGameSwitchListener switchListener;
    public LongPressListener longPressListener;
    public ViewGroup parentGroup;
    public Fragment hostFragment;
    public GameExtendInfo extendInfo;

    //外部调用级别
    public String source;
    public String sourceId;
    public String sourceName;

    public CommonViewHolder(View itemView, IGameSwitchListener switchListener) {
        super(itemView);
        this.switchListener = switchListener;
        // Every holder starts with its own extend info object, so setExtendInfo can copy into it
        // without a null check.
        extendInfo = new GameExtendInfo();
    }

    public abstract void bind(T data, int position);

    public void onRecycled() {
        // do nothing
    }

    public void setSource(String parentSource,String parentSourceName, String parentSourceId){
        source = parentSource;
        sourceName = parentSourceName;
        sourceId = parentSourceId;
    }

    public void setExtendInfo(GameExtendInfo pGameExtendInfo){
        extendInfo.setGameExtendInfo(pGameExtendInfo);
    }

    public void setLongPressListener(LongPressListener listener, int pPos){
        longPressListener = listener;
        if(listener != null){
            // The position is captured when the listener is set, so it must be set again if the
            // row moves.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(longPressListener != null){
                        longPressListener.onLongPress(pPos);
                    }
                    // Returning false leaves the long click unconsumed, so other long-click
                    // handling still runs.
                    return false;
                }
            });
        }else{
            // Passing null removes any handler left by an earlier call.
            itemView.setOnLongClickListener(null);
        }
    }


    public void setParentGroup(ViewGroup pParent){
        parentGroup = pParent;
    }

    public void setHostFragment(Fragment pFragment){
        hostFragment = pFragment;
    }

}
