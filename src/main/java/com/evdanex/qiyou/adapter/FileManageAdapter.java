/*
 * Shows a list of AppInfo entries in item_file_manage rows (name, size from UnitUtil.zao, version
 * name, icon) and reports a tapped entry to iUploadListener. The list is held by reference and
 * replaced by setData, and each bind reads the entry at the bound position.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.entity.AppInfo;
import com.evdanex.qiyou.util.UnitUtil;

import java.util.ArrayList;
import java.util.List;

public class FileManageAdapter extends RecyclerView.Adapter<FileManageAdapter.ViewHolder> {


    /**
     * Assigned by the caller and called without a null check, so it has to be set before any row
     * is tapped.
     */
    public IUploadListener iUploadListener;
    private List<AppInfo> list;
    private Context context;


    public interface IUploadListener {
        void upLoad(AppInfo info);

    }

    public FileManageAdapter(List<AppInfo> list, Context context) {
        // A null list is replaced by an empty one, so getItemCount starts at zero.
        this.list = list == null ? new ArrayList<>() : list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tvName.setText(list.get(position).getAppName());
        holder.tvSize.setText(UnitUtil.zao(list.get(position).getSize()));
        holder.tvTime.setText("版本："+list.get(position).getVersionName());
        holder.ivIcon.setImageDrawable(list.get(position).getAppIcon());

        // The lambda captures position at bind time; a click hands the listener whatever entry
        // sits at that index in the current list.
        holder.itemView.setOnClickListener(v -> iUploadListener.upLoad(list.get(position)));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Takes the given list as is, without copying, and redraws every row.
     */
    public void setData(List<AppInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Looks up the four child views once for each inflated row, so binding does not repeat
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        TextView tvName;
        TextView tvTime;
        TextView tvSize;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvSize = itemView.findViewById(R.id.tv_size);
        }
    }
}
