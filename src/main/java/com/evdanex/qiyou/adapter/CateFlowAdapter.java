/*
 * Supplies tag views to the custom flow layout from a fixed list of categories. Each tag is
 * inflated from one layout, given an equal margin on all four sides, and shows the category name.
 * The category object is stored as the text view's tag, so later handlers can read it back from
 * the view. An optional listener is called from each bind with the holder, position and category,
 * which leaves it to the caller to attach behavior to the view.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.entity.Cate;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.widget.FlowLayout;

import java.util.List;

public class CateFlowAdapter extends FlowLayout.Adapter<CateFlowAdapter.FlowViewHolder> {

    /**
     * Stays null until setItemListener is called; binding skips the call while it is null.
     */
    private ItemListener itemListener;
    private final Context mContext;
    private final List<Cate> mContentList;

    public CateFlowAdapter(@NonNull Context context, @NonNull List<Cate> contentList) {
        mContext = context;
        mContentList = contentList;
    }

    @NonNull
    @Override
    public FlowViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_flow_tag, parent, false);
        // 设置margin
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        int margin = UnitUtil.dip2px(mContext, 7);
        marginLayoutParams.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(marginLayoutParams);
        return new FlowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FlowViewHolder holder, int position) {
        holder.content.setText(mContentList.get(position).getName());
        // The tag holds the Cate itself, not its name.
        holder.content.setTag(mContentList.get(position));
        if (itemListener != null) {
            // This runs during binding, not from a tap, and it runs again each time the view is
            // bound.
            itemListener.onItemClick(holder, position, mContentList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mContentList.size();
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public ItemListener getItemListener() {
        return itemListener;
    }


    public interface ItemListener {
        void onItemClick(FlowViewHolder holder, int position, Cate cate);
    }

    public static class FlowViewHolder extends FlowLayout.ViewHolder {
        TextView content;

        public FlowViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_test_content);
        }
    }

}
