package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.entity.AppInfo2;
import com.evdanex.qiyou.util.UnitUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists AppInfo2 entries in a RecyclerView. Each row shows an icon loaded from a file path, the
 * name, the formatted size and the version, and a tap hands that entry to iUploadListener. The
 * list is held by reference: getData returns the same object, and setData swaps it and redraws
 * every row.
 */
public class SmartAppAdapter extends RecyclerView.Adapter<SmartAppAdapter.ViewHolder> {

    private List<AppInfo2> list;
    /**
     * The owner must assign this callback before any row is tapped, because the click handler
     * calls it directly.
     */
    public SmartAppAdapter.IUploadListener iUploadListener;


    private Context context;

    public SmartAppAdapter(List<AppInfo2> list, Context context) {
        // A null list becomes an empty ArrayList, so getItemCount returns 0 instead of reading a
        // null reference.
        if (list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list = list;
        }
        this.context = context;
    }

    public List<AppInfo2> getData() {
        return list;
    }

    @Override
    public SmartAppAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SmartAppAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(SmartAppAdapter.ViewHolder holder, int position) {

        AppInfo2 appInfo = list.get(position);
        // A null entry returns early, which leaves the row showing whatever its recycled holder
        // last displayed.
        if (appInfo == null) {
            return;
        }
        holder.tvName.setText(appInfo.getAppName());
        holder.tvSize.setText(UnitUtil.zao(appInfo.getSize()));
        holder.tvTime.setText("版本："+appInfo.getVersionName());
        // The icon is loaded from a local file path turned into a file Uri.
        holder.ivIcon.setImageURI(Uri.fromFile(new File(appInfo.getAppIconPath())));
        holder.itemView.setOnClickListener(v -> {
            iUploadListener.upLoad(appInfo);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference without copying it, then calls notifyDataSetChanged so every row
     * is bound again.
     */
    public void setData(List<AppInfo2> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public interface IUploadListener{
        void upLoad(AppInfo2 appInfo);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvTime;
        TextView tvSize;

        public ViewHolder(View view) {
            super(view);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvSize = (TextView) view.findViewById(R.id.tv_size);
        }
    }
}
