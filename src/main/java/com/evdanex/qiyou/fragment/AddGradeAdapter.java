/*
 * List adapter that shows order records, one row per AddGradeBean. Pages of records are appended
 * through appendData. While rows near the end are bound, getView asks the LoadNextPage callback
 * for more data, passing the current count as the start offset. Each row shows the order number,
 * the creation time formatted from seconds, the pay type mapped to a label, a done or failed
 * status, and the price.
 */
package com.evdanex.qiyou.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pass.util.DateUtils;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.entity.AddGradeBean;

import java.util.ArrayList;
import java.util.List;

public class AddGradeAdapter extends BaseAdapter {

    private Context mContext;
    private LoadNextPage mLoadMore;

    public AddGradeAdapter(Context context, LoadNextPage loadMore) {
        mContext = context;
        mLoadMore = loadMore;
    }

    /**
     * Stays null until the first appendData, which is why getCount checks for null.
     */
    private List<AddGradeBean> mList;

    /**
     * Creates the list lazily and appends rather than replacing, so each call adds one page. The
     * list given must be non-null because addAll iterates it.
     */
    public void appendData(List<AddGradeBean> list) {
        if (mList == null)
            mList = new ArrayList<>();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public AddGradeBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Prefetch trigger. With 40 rows, getCount() - 20 is 20, so binding any position from 21
        // to 39 calls loadNextPage(40). It fires on every such bind, so the callback can get the
        // same start more than once. When there are 20 rows or fewer, every position triggers it.
        if (i > getCount() - 20) {
            mLoadMore.loadNextPage(getCount());
        }
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_add_grade_record, null);
            holder = new ViewHolder();
            holder.noView = view.findViewById(R.id.tv_no);
            holder.dateView = view.findViewById(R.id.tv_date);
            holder.styleView = view.findViewById(R.id.tv_style);
            holder.resultView = view.findViewById(R.id.tv_state);
            holder.moneyView = view.findViewById(R.id.tv_money);
            // The holder is stored under a resource key rather than the plain tag, and the
            // recycled branch reads it back with the same key.
            view.setTag(R.id.key_grade, holder);
        } else {
            holder = (ViewHolder) view.getTag(R.id.key_grade);
        }
        AddGradeBean addGradeBean = getItem(i);
        holder.noView.setText(addGradeBean.getOrder_sn());
        // createtime must be a numeric string of seconds, or Long.parseLong throws
        // NumberFormatException.
        holder.dateView.setText(DateUtils.second2DateStr(Long.parseLong(addGradeBean.getCreatetime())));
        // Codes 0, 1 and 2 map to the three labels. Any other code leaves styleView's current text
        // unchanged.
        switch (addGradeBean.getPay_type()) {
            case "0":
                holder.styleView.setText("支付宝");
                break;
            case "1":
                holder.styleView.setText("微信");
                break;
            case "2":
                holder.styleView.setText("积分");
                break;
        }
        // Only status "1" counts as done. Any other value, including null, shows failed.
        holder.resultView.setText("1".equals(addGradeBean.getStatus()) ? "完成" : "失败");
        holder.moneyView.setText(addGradeBean.getPrice());
        return view;
    }

    static class ViewHolder {
        private  TextView noView;
        private  TextView dateView;
        private  TextView styleView;
        private  TextView resultView;
        private  TextView moneyView;
    }

    /**
     * Implemented by the owner so the adapter can request the rows that follow index start.
     */
    public interface LoadNextPage {
        void loadNextPage(int start);
    }
}
