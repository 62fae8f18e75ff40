/*
 * Tells DiffUtil how two lists of app entities differ. Items match by id, and contents are
 * compared through the four display strings from GetShownMsg. Changed fields are packed into a
 * Bundle, which AppAdapter's payload bind applies key by key.
 */
package com.evdanex.qiyou.adapter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.evdanex.qiyou.room.entity.AppEntity;

import java.util.List;

public class AppListCallback extends DiffUtil.Callback {

    private final AppAdapter.GetShownMsg mShownUtil;
    private List<AppEntity> oldList;
    private List<AppEntity> newList;

    /**
     * Key i names entry i of the GetShownMsg array. The keys must therefore stay in status, desc,
     * progress, speed order and match the cases in AppAdapter.
     */
    public static final String[] shownKeyArr = {"status", "desc", "progress", "speed"};

    /**
     * The argument order is the new list first, then the old one.
     */
    public AppListCallback(List<AppEntity> newList, List<AppEntity> oldList, AppAdapter.GetShownMsg mShownUtil) {
        this.mShownUtil = mShownUtil;
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        AppEntity newEntity = newList.get(newItemPosition);
        AppEntity oldEntity = oldList.get(oldItemPosition);
        // Two rows count as the same item when their ids match, whatever their other fields hold.
        return newEntity.getId() == oldEntity.getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        AppEntity newEntity = newList.get(newItemPosition);
        AppEntity oldEntity = oldList.get(oldItemPosition);
        String[] newShown = mShownUtil.getShownMsg(newEntity);
        String[] oldShown = mShownUtil.getShownMsg(oldEntity);
        // Compares the shown strings slot by slot and returns false at the first difference.
        for (int i = 0; i < newShown.length; i++) {
            if (!(newShown[i].equals(oldShown[i]))) {
                return false;
            }
        }
        return false;
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        AppEntity newEntity = newList.get(newItemPosition);
        AppEntity oldEntity = oldList.get(oldItemPosition);
        Bundle bundle = new Bundle();
        // Icon and name are compared directly. For example, a renamed app yields a Bundle holding
        // "name" plus any changed shown strings.
        if (!newEntity.getIcon().equals(oldEntity.getIcon())) {
            bundle.putString("icon", newEntity.getIcon());
        }
        if (!newEntity.getName().equals(oldEntity.getName())) {
            bundle.putString("name", newEntity.getName());
        }
        String[] newShown = mShownUtil.getShownMsg(newEntity);
        String[] oldShown = mShownUtil.getShownMsg(oldEntity);
        // Only differing slots are put, each under the key at the same index in shownKeyArr, so a
        // changed progress goes in under "progress".
        for (int i = 0; i < newShown.length; i++) {
            String newShownStr = newShown[i];
            if (!(newShownStr.equals(oldShown[i]))) {
                bundle.putString(shownKeyArr[i], newShownStr);
            }
        }
        return bundle;
    }
}
