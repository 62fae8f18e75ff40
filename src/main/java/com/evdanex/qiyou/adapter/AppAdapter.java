/*
 * Lists stored app entities as rows with icon, name, speed, progress bar, description and a status
 * button. The status, description, progress and speed strings come from a caller-supplied
 * GetShownMsg. setData fills the list with copies of the given entities. A full bind redraws every
 * field, while a payload bind applies only the keys of a Bundle like the one AppListCallback
 * builds. A long press on the row goes to the item listener and a tap on the status button goes to
 * the status listener; both are optional.
 */
package com.evdanex.qiyou.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.room.entity.AppEntity;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppHolder> {

    /**
     * Holds the adapter's own copies. setData clears and refills it, and getData returns this same
     * list, not a copy.
     */
    List<AppEntity> mData = new ArrayList<>();
    private ItemListener<AppEntity> itemListener;
    private StatusListener<AppEntity> statusListener;
    private GetShownMsg mShownUtil;

    public AppAdapter(GetShownMsg mShownUtil) {
        this.mShownUtil = mShownUtil;
    }

    public void setData(List<AppEntity> data) {
        //保存副本,外部数据源的修改不影响列表
        mData.clear();
        // Null or empty input leaves the list empty after the clear above.
        if (data == null || data.size() == 0) {
            return;
        }
        for (AppEntity appEntity : data) {
            AppEntity copy = appEntity.copyEntity();
            mData.add(copy);
        }
    }

    public List<AppEntity> getData() {
        return mData;
    }


    /**
     * Either listener may be null; the bound click handlers check for null before calling.
     */
    public void setListener(ItemListener<AppEntity> itemListener, StatusListener<AppEntity> statusListener) {
        this.itemListener = itemListener;
        this.statusListener = statusListener;
    }

    @NonNull
    @Override
    public AppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyc_game_app, parent, false);
        return new AppHolder(inflate);
    }


    @Override
    public void onBindViewHolder(@NonNull AppHolder holder, int position) {

        AppEntity entity = mData.get(position);

        ImgLoadUtil.load(holder.game_head,entity.getIcon());
        holder.game_name.setText(entity.getName());

        // The array is read as status, description, progress and speed, in the order GetShownMsg
        // declares.
        String[] shownMsg = mShownUtil.getShownMsg(entity);
        holder.gameSpeed.setText(shownMsg[3]);
        int progress = 0;
        // Progress arrives as text. "45" sets the bar to 45, while a non-numeric value such as
        // "abc" is logged and the bar shows 0.
        try {
            progress = Integer.parseInt(shownMsg[2]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        holder.game_progress.setProgress(progress);
        holder.game_desc.setText(shownMsg[1]);
        holder.status.setText(shownMsg[0]);

        // Returning false reports the long press as not consumed.
        holder.total.setOnLongClickListener((v) -> {
            if (itemListener != null) {
                itemListener.onItemClick(entity);
            }
            return false;
        });
        holder.status.setOnClickListener((v) -> {
            if (statusListener != null) {
                statusListener.onStatusClick(entity);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull AppHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload, the row gets a full rebind through the two-argument overload.
        if (payloads.size() == 0) {
            onBindViewHolder(holder, position);
            return;
        }
        // Only the first payload is examined. If it is not a Bundle, the row keeps its current
        // content and listeners.
        if (!(payloads.get(0) instanceof Bundle)) {
            return;
        }
        Bundle bundle = (Bundle) payloads.get(0);
        Set<String> keySet = bundle.keySet();
        // An empty Bundle returns before the listeners are re-attached.
        if (keySet.size() == 0) {
            return;
        }
        // Each key rewrites only its own view. The keys are the ones AppListCallback puts, and
        // unknown keys are ignored.
        for (String key : keySet) {
            switch (key) {
                case "icon":
                    ImgLoadUtil.load(holder.game_head,bundle.getString("icon"));
                    break;
                case "name":
                    holder.game_name.setText(bundle.getString("name"));
                    break;
                case "speed":
                    holder.gameSpeed.setText(bundle.getString("speed"));
                    break;
                // Progress is parsed the same way as in the full bind and falls back to 0.
                case "progress":
                    String progressStr = bundle.getString("progress");
                    int progress = 0;
                    try {
                        progress = Integer.parseInt(progressStr);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    holder.game_progress.setProgress(progress);
                    break;
                case "desc":
                    holder.game_desc.setText(bundle.getString("desc"));
                    break;
                case "status":
                    holder.status.setText(bundle.getString("status"));
                    break;
            }
        }

        // The listeners are re-attached so they capture the entity now at this position; the old
        // lambdas hold the entity from the previous bind.
        AppEntity entity = mData.get(position);

        holder.total.setOnLongClickListener((v) -> {
            if (itemListener != null) {
                itemListener.onItemClick(entity);
            }
            return false;
        });
        holder.status.setOnClickListener((v) -> {
            if (statusListener != null) {
                statusListener.onStatusClick(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the row's views once per inflated layout so later binds avoid repeated lookups.
     */
    static class AppHolder extends RecyclerView.ViewHolder {
        public AppHolder(@NonNull View itemView) {
            super(itemView);
            total = itemView.findViewById(R.id.total);
            game_head = itemView.findViewById(R.id.game_head);
            game_name = itemView.findViewById(R.id.game_name);
            game_desc = itemView.findViewById(R.id.game_desc);
            game_progress = itemView.findViewById(R.id.game_progress);
            status = itemView.findViewById(R.id.status);
            gameSpeed = itemView.findViewById(R.id.game_speed);
        }

        private ConstraintLayout total;
        private RoundImageView game_head;
        private TextView game_name;
        private TextView gameSpeed;
        private TextView game_desc;
        private ProgressBar game_progress;
        private TextView status;
    }

    public interface ItemListener<T> {
        void onItemClick(T data);
    }

    public interface StatusListener<T> {
        void onStatusClick(T data);
    }

    /**
     * Supplies the four display strings for an entity. Both this adapter and AppListCallback read
     * the returned array by index.
     */
    public interface GetShownMsg {
        //返回 status-desc-progress-speed
        String[] getShownMsg(AppEntity entity);
    }
}
