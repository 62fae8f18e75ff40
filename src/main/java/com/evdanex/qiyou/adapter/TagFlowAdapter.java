package com.evdanex.qiyou.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.entity.Label;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.widget.FlowLayout;

import java.util.List;

/**
 * Turns a list of Label items into tag views for FlowLayout, each with a 7 dp margin on every
 * side. Tapping a tag finishes the hosting Activity with result code 6 and puts the Label in the
 * "key" extra. For this to work, the context must be an Activity and each Label must be
 * Parcelable.
 */
public class TagFlowAdapter extends FlowLayout.Adapter<TagFlowAdapter.FlowViewHolder> {

    private final Context mContext;
    /**
     * The list is held by reference and never copied, so later changes to it appear the next time
     * tags are bound.
     */
    private final List<? extends Label> mContentList;

    public TagFlowAdapter(Context context, List<? extends Label> list) {
        mContext = context;
        mContentList = list;
    }

    @Override
    public FlowViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_flow_layout, parent, false);

        // Copies width and height from the inflated layout params into MarginLayoutParams so that
        // setMargins is available.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(view.getLayoutParams());

        int dp7 = UnitUtil.dip2px(mContext, 7);
        layoutParams.setMargins(dp7, dp7, dp7, dp7);

        view.setLayoutParams(layoutParams);


        return new FlowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FlowViewHolder holder, int position) {
        holder.content.setText(mContentList.get(position).getName());
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The tapped Label is looked up again by its bound position when the click
                // happens.
                intent.putExtra("key", (Parcelable) mContentList.get(position));
                ((Activity) mContext).setResult(6, intent);
                ((Activity) mContext).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mContentList.size();
    }

    static class FlowViewHolder extends FlowLayout.ViewHolder {

        TextView content;

        public FlowViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.tv_test_content);
        }

    }

}
