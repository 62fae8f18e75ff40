/*
 * ListView adapter for point records. Each row shows the description, the first ten characters of
 * the creation time, and the point change with a plus sign when positive. Rows are added with
 * appendData, and getView asks its LoadNextPage callback for more data as rows near the end.
 */
package com.evdanex.qiyou.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.entity.GradeBean;

import java.util.ArrayList;
import java.util.List;

public class GradeAdapter extends BaseAdapter{
    private List<GradeBean> mList;
    private Context mContext;
    /**
     * Receives the current item count whenever more rows are wanted; the receiver decides whether
     * to actually fetch.
     */
    private LoadNextPage mLoadMore;

    public GradeAdapter(Context context, LoadNextPage loadNextPage){
        this.mContext = context;
        this.mLoadMore = loadNextPage;
    }

    public void appendData(List<GradeBean> list){
        // The list is created on the first append, so getCount reports 0 before any data arrives.
        if(mList == null){
            mList = new ArrayList<GradeBean>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public GradeBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // request more data when nearing the end of the list
        if (position > (getCount() - 20)) {
            mLoadMore.loadNextPage(getCount());
        }

        View view = null;
        ViewHolder holder = null;
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_grade, null);
            holder = new ViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.tv_name);
            holder.dateView = (TextView) view.findViewById(R.id.tv_date);
            holder.gradeView = (TextView) view.findViewById(R.id.tv_grade);
            // The holder is stored under a keyed tag so that reused rows skip the view lookups.
            view.setTag(R.id.key_grade, holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag(R.id.key_grade);
        }

        GradeBean bean = getItem(position);
        holder.nameView.setText(bean.getDesc());
        holder.dateView.setText(bean.getCreatetime_text().substring(0, 10));

        // Example: 5 shows "+5", 0 shows "0" and -3 shows "-3".
        if (bean.getIntegral() > 0) {
            holder.gradeView.setText("+" +bean.getIntegral());
        } else {
            holder.gradeView.setText("" +bean.getIntegral());
        }
        return view;
    }

    static class ViewHolder {
        private TextView nameView;
        private TextView dateView;
        private TextView gradeView;

    }

    public interface LoadNextPage {
        void loadNextPage(int current);
    }
}
