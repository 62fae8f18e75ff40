/*
 * Lists TransfeList entries in item_file_list_info rows and drives paging and deletion through
 * IFileManageListener. Each bind chooses an icon, fills in name, size, time, download count and
 * points, and wires up the copy and delete buttons. Binding the last row of a list of ten or more
 * entries asks the listener for more through getList. The list is a public field, so callers can
 * change it directly and then notify the adapter.
 */
package com.evdanex.qiyou.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.entity.TransfeList;
import com.evdanex.qiyou.util.EncryptUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.util.ArrayList;

public class FileManageTransfeAdapter extends RecyclerView.Adapter<FileManageTransfeAdapter.ViewHolder> {


    public ArrayList<TransfeList> list;
    /**
     * Used during binding once the list holds ten or more entries, and on any delete tap, without
     * a null check, so it must be set before then.
     */
    public IFileManageListener iFileManageListener;
    private Context context;


    public interface IFileManageListener {
        void del(TransfeList transfeList, int position);

        void getList();

    }

    public FileManageTransfeAdapter(ArrayList<TransfeList> list, Context context) {
        this.list = list == null ? new ArrayList<>() : list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_list_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TransfeList transfeList = list.get(position);
        // Entries of type "1" use one of four bundled drawables chosen by disk_type. Any other
        // disk_type sets no image in this branch. Every other type loads the entry's icon with
        // Glide.
        if ("1".equals(transfeList.type)) {
            switch (transfeList.disk_type) {
                case "1":
                    holder.icIcon.setImageResource(R.drawable.cloud_baidu);
                    break;
                case "2":
                    holder.icIcon.setImageResource(R.drawable.cloud_blue);
                    break;
                case "3":
                    holder.icIcon.setImageResource(R.drawable.cloud_ali);
                    break;
                case "4":
                    holder.icIcon.setImageResource(R.drawable.cloud_sky);
                    break;
            }
        } else {
            Glide.with(context).load(list.get(position).icon).into(holder.icIcon);

        }
        holder.tvName.setText(list.get(position).name);
        // For type "1" the size view is made INVISIBLE instead of GONE, so it still takes up its
        // space in the layout.
        if ("1".equals(list.get(position).type)) {
            holder.tvSize.setVisibility(View.INVISIBLE);
        } else {
            holder.tvSize.setVisibility(View.VISIBLE);
            holder.tvSize.setText(UnitUtil.zao(list.get(position).size));

        }
        holder.tvTime.setText(list.get(position).createtime);
        // Both counts are inserted with %s, so any field type is printed through its string form.
        holder.tvTotal.setText(String.format("下载次数:%s", list.get(position).sum_count));
        holder.tvJf.setText(String.format("获得积分:%s", list.get(position).sum_integral));
        // Builds a share code with EncryptUtil.generateShareCode from the entry's code and name,
        // puts it on the clipboard and shows a toast.
        holder.tvCopy.setOnClickListener(v -> {

            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(EncryptUtil.generateShareCode(list.get(position).code, list.get(position).name));
            ToastUtil.show("复制成功");
        });
        // Passes the listener the entry together with the position captured at bind time.
        holder.ivDel.setOnClickListener(v -> iFileManageListener.del(list.get(position), position));
        // Paging trigger: binding the last row requests more entries, but only when at least ten
        // are loaded. For example, with 10 entries binding row 9 calls getList, while with 7
        // entries it is never called. Each rebind of that last row calls getList again.
        if (position == list.size() - 1 && list.size() >= 10) {
            iFileManageListener.getList();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the child views once for each inflated row, including the delete icon and the copy
     * button.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageFilterView icIcon;
        TextView tvName;
        TextView tvTime;
        TextView tvSize;
        TextView tvTotal;
        TextView tvJf;
        TextView tvCopy;

        ImageView ivDel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvSize = itemView.findViewById(R.id.tv_size);
            tvTotal = itemView.findViewById(R.id.tv_total);
            tvJf = itemView.findViewById(R.id.tv_jf);
            tvCopy = itemView.findViewById(R.id.tv_copy);

            ivDel = itemView.findViewById(R.id.iv_del);
        }
    }
}
