/*
 * Supplies keyword chips to a FlowLayout. Each chip is inflated from one layout, given margins on
 * all four sides from UnitUtil.dip2px of 7, and filled with a SearchKeyWord's keyword. An optional
 * ItemListener is called after each bind with the holder and position, so the owner can attach
 * clicks or styling. The keyword list is held by reference, so changes the caller makes to it show
 * up in getItemCount and in binding.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.entity.SearchKeyWord;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.widget.FlowLayout;

import java.util.List;

public class SearchFlowAdapter extends FlowLayout.Adapter<SearchFlowAdapter.FlowViewHolder> {

    /**
     * Not copied; getSet hands back this same list.
     */
    private final List<SearchKeyWord> set;
    private final Context mContext;
    private SearchFlowAdapter.ItemListener listener = null;

    public SearchFlowAdapter(Context context, List<SearchKeyWord> set) {
        this.mContext = context;
        this.set = set;
    }

    @Override
    public SearchFlowAdapter.FlowViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_flow_layout, parent, false);
        // 通过子View的layoutParams来添加支持margin属性的LayoutParams
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(itemView.getLayoutParams());
        int dp7 = UnitUtil.dip2px(mContext, 7);
        lp.setMargins(dp7, dp7, dp7, dp7);
        itemView.setLayoutParams(lp);

        return new SearchFlowAdapter.FlowViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SearchFlowAdapter.FlowViewHolder holder, int position) {
        holder.itemView.setText(set.get(position).getKeyword());
        // Runs after the text is set, so a listener can change the bound chip; with no listener
        // only the text is set.
        if (listener != null)
            listener.onItemListener(holder, position);
    }

    @Override
    public int getItemCount() {
        return set.size();
    }

    public List<SearchKeyWord> getSet() {
        return set;
    }

    public static class FlowViewHolder extends FlowLayout.ViewHolder {
        /**
         * Holds the inner text view found by id, not the root view passed to super.
         */
        public TextView itemView;
        public FlowViewHolder(View view) {
            super(view);
            this.itemView = view.findViewById(R.id.tv_test_content);
        }
    }

    public void setItemListener(SearchFlowAdapter.ItemListener listener) {
        this.listener = listener;
    }

    public interface ItemListener {
        void onItemListener(SearchFlowAdapter.FlowViewHolder holder, int position);
    }
}
