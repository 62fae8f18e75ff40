/*
 * Compares an old and a new list of AppEntity rows for DiffUtil, matching rows by id and treating
 * a row as changed when its download progress, unzip progress, installed flag, working flag or
 * manual-pause flag differs. When contents differ, the payload handed to the adapter is the new
 * AppEntity itself, so a partial bind can redraw the row from it.
 */
package com.evdanex.qiyou.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.evdanex.qiyou.room.entity.AppEntity;

import java.util.List;

    public class UserItemDiffCallBack extends DiffUtil.Callback {

        private List<AppEntity> mOldUserList, mNewUserList;

        public UserItemDiffCallBack(List<AppEntity> mOldUserList, List<AppEntity> mNewUserList) {
            this.mOldUserList = mOldUserList;
            this.mNewUserList = mNewUserList;
        }

        @Override
        public int getOldListSize() {
            // A null list counts as empty, so DiffUtil asks for no positions in it.
            return mOldUserList == null ? 0 : mOldUserList.size();
        }

        @Override
        public int getNewListSize() {
            return mNewUserList == null ? 0 : mNewUserList.size();
        }


        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return mOldUserList.get(oldItemPosition).getId() ==
                    mNewUserList.get(newItemPosition).getId();

        }


        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            AppEntity oldUser = mOldUserList.get(oldItemPosition);
            AppEntity newUser = mNewUserList.get(newItemPosition);
            //注意这里，不需要比较id了，因为在 areItemsTheSame()已经比较过了
            if (oldUser.getDownloadProgress() != newUser.getDownloadProgress()) {
                return false;
            }
            if (oldUser.getUnzipProgress() != newUser.getUnzipProgress()) {
                return false;
            }
            if (oldUser.getIsInstalled() != newUser.getIsInstalled()) {
                return false;
            }
            if (oldUser.getIsWorking() != newUser.getIsWorking()) {
                return false;
            }
            if (oldUser.getIsManualPaused() != newUser.getIsManualPaused()) {
                return false;
            }
            return true;
        }

        @Override
        public AppEntity getChangePayload(int oldItemPosition, int newItemPosition) {
            // DiffUtil asks for this only when areItemsTheSame is true and areContentsTheSame is
            // false.
            return mNewUserList.get(newItemPosition);
        }
    }
