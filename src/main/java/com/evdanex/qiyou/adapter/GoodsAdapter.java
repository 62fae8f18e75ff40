/*
 * A ListView BaseAdapter that shows Goods with an image, a title and integral text. addData
 * appends each new page, and the ILoadMore owner is asked for more data as rows near the end are
 * drawn. Rows are recycled through convertView, with their ViewHolder stored under the
 * R.id.key_goods tag.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.entity.Goods;
import com.evdanex.qiyou.util.ImgLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends BaseAdapter {
    private Context mContext;
    private List<Goods> mList;
    private ILoadMore mLoadMoreUtil;

    public GoodsAdapter(Context context, ILoadMore loadMore) {
        mContext = context;
        mLoadMoreUtil = loadMore;
    }

    /**
     * The list is created on the first call; later calls append rather than replace, then every
     * row is refreshed.
     */
    public void addData(List<Goods> data) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Goods getItem(int position) {
        // Valid only once addData has run, because mList stays null until then.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every row drawn within the last ten asks for more with the current count, so with 30
        // items each of positions 20 to 29 calls loadMore(30).
        if (position >= getCount() - 10) {
            mLoadMoreUtil.loadMore(getCount());
        }
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recyc_goods, null);
            holder.imageView = convertView.findViewById(R.id.goods_head);
            holder.nameView = convertView.findViewById(R.id.goods_name);
            holder.gradeView = convertView.findViewById(R.id.goods_integral);
            // A keyed tag is used, so the view's plain tag stays free for other uses.
            convertView.setTag(R.id.key_goods, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.key_goods);
        }
        Goods goods = getItem(position);
        holder.nameView.setText(goods.getTitle());
        holder.gradeView.setText(goods.getIntegral()+"积分");
        ImgLoadUtil.load(holder.imageView, goods.getPic());
        return convertView;
    }

    static class ViewHolder {
        private ImageView imageView;
        private TextView nameView,gradeView;
    }

    public interface ILoadMore {
        void loadMore(int size);
    }
}
