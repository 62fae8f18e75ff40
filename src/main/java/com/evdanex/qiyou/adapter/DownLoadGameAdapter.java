/*
 * Lists Aria download entities in item_recyc_game_down rows and keeps them in step with download
 * progress. Each entity carries the app's description as JSON in its str field, and onBindData
 * parses it with Gson into a DownApp for the icon and name. Progress, byte counts and speed come
 * from the entity itself. The two update overloads look for a matching entity in the adapter's
 * data set, copy the new state onto it and redraw the whole list.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.google.gson.Gson;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.DownApp;
import com.evdanex.qiyou.util.UnitUtil;

import java.util.List;

public class DownLoadGameAdapter extends QuicklyAdapter<DownloadEntity> {
    public DownLoadGameAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int i, DownloadEntity downGame) {
        String s = downGame.getStr();
        DownApp downApp = new Gson().fromJson(s, DownApp.class);
        // Gson returns null for null input; in that case the download with this entity's id is
        // cancelled through Aria and the row is left unbound.
        if (downApp == null) {
            Aria.download(getContext()).load(downGame.getId()).cancel(true);
            return;
        }
        holder.loadImg(R.id.game_head, downApp.getIcon());
        holder.setText(R.id.game_name, downApp.getName());
        holder.setProgress(R.id.game_progress, downGame.getPercent());
        // The current and total byte counts are turned into strings before being passed to
        // UnitUtil.dzao.
        holder.setText(R.id.game_desc, UnitUtil.dzao(downGame.getCurrentProgress() + "",
                downGame.getFileSize() + ""));
        holder.setText(R.id.game_speed,downGame.getConvertSpeed());
    }

    @Override
    protected int onItemResId(int i) {
        return R.layout.item_recyc_game_down;
    }

    /**
     * Matches on the task key. Only the first entity with an equal key is updated, and
     * notifyDataSetChanged then redraws every row. A null task matches nothing, so the loop
     * finishes without changes.
     */
    public void update(DownloadTask task) {
        List<DownloadEntity> downloadEntities = getDataSet();
        for (DownloadEntity downloadEntity : downloadEntities) {
            if (task == null) {
                continue;
            }
            if (TextUtils.equals(task.getKey(), downloadEntity.getKey())) {
                downloadEntity.setConvertSpeed(task.getConvertSpeed());
                downloadEntity.setState(task.getState());
                downloadEntity.setCurrentProgress(task.getCurrentProgress());
                downloadEntity.setPercent(task.getPercent());
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * A task matches when its file path equals an item's md5Code; the matched item then takes the
     * task's md5Code as its filePath, along with its speed, state and percent, and the loop stops
     * after a refresh. When instead an item's filePath equals the task's file path, that path is
     * stored in the item's md5Code, so a later call with the same task can match that item through
     * the first branch.
     */
    public void update(DownloadEntity task) {
        List<DownloadEntity> downloadEntities = getDataSet();
        for (DownloadEntity downloadEntity : downloadEntities) {
            Log.e("TAG", "update: "+downloadEntity.getFilePath() );
            if (task != null && TextUtils.equals(task.getFilePath(), downloadEntity.getMd5Code())) {
                downloadEntity.setFilePath(task.getMd5Code());
                downloadEntity.setConvertSpeed(task.getConvertSpeed());
                downloadEntity.setState(task.getState());
                downloadEntity.setPercent(task.getPercent());
                notifyDataSetChanged();
                break;
            } else {
                if (task != null && TextUtils.equals(task.getFilePath(), downloadEntity.getFilePath())) {
                    downloadEntity.setMd5Code(task.getFilePath());
                }
            }

        }

    }
}
