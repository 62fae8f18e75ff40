/*
 * Adapts a list of Label objects to the project's FlowLayout, inflating item_flow_tag for each
 * label with a 7dp margin on every side. Binding writes the name into tv_test_content and tags
 * that view with the Label itself. It then hands the holder, position and label to an optional
 * ItemListener.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.entity.Label;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.widget.FlowLayout;

import java.util.List;

public class LabelFlowAdapter extends FlowLayout.Adapter<LabelFlowAdapter.FlowViewHolder> {
    private final List<? extends Label> mContentList;
    private final Context mContext;

    public LabelFlowAdapter(Context context, List<? extends Label> contentList) {
        this.mContext = context;
        this.mContentList = contentList;
    }

    @Override
    public FlowViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_flow_tag, parent, false);
        // The inflated params are wrapped in MarginLayoutParams so that margins can be set
        // whatever params type inflation produced.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        int padding = UnitUtil.dip2px(mContext, 7);
        layoutParams.setMargins(padding, padding, padding, padding);
        view.setLayoutParams(layoutParams);

        final FlowViewHolder flowViewHolder = new FlowViewHolder(view);

        return flowViewHolder;
    }

    @Override
    public void onBindViewHolder(FlowViewHolder holder, final int position) {
        holder.content.setText(mContentList.get(position).getName());
        // Tagging the view with its Label lets code that holds only the view read the item back.
        holder.content.setTag(mContentList.get(position));

        // The listener is called during binding, not on a tap, so any click handling has to be
        // attached inside it.
        if (null != itemListener) {
            itemListener.onItemClick(holder, position, mContentList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // The list is kept as given and must not be null.
        return mContentList.size();
    }

    public static class FlowViewHolder extends FlowLayout.ViewHolder {
        TextView content;

        public FlowViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.tv_test_content);
        }
    }

    private ItemListener itemListener;

    public void setItemListener(ItemListener listener) {
        this.itemListener = listener;
    }

    public ItemListener getItemListener() {
        return itemListener;
    }

    public interface ItemListener {
        void onItemClick(FlowViewHolder holder, int position, Label data);
    }


}
