package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Gambit;
import com.evdanex.qiyou.ui.DetailSubjectActivity;

/**
 * Shows each Gambit as a ranked topic row. The row holds a picture (or a bundled fallback image),
 * the name with a leading "#", the posts title, the post and look counts, and a rank number taken
 * from the position. Tapping opens DetailSubjectActivity with the item id.
 */
public class SubjectAdapter extends QuicklyAdapter<Gambit> {

    public SubjectAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int type) {
        return R.layout.item_recyc_subject;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, Gambit item) {
        // When the picture is null or empty, the chigua mipmap is set instead of loading an image
        // over the network.
        if (TextUtils.isEmpty(item.getPic())) {
            holder.setImg(R.id.gambit_head, R.mipmap.chigua);
        } else {
            holder.loadImg(R.id.gambit_head, item.getPic());
        }
        holder.setText(R.id.gambit_title, "#" + item.getName());
        holder.setText(R.id.gambit_content, item.getPosts_title());
        holder.setText(R.id.point_count, item.getPosts_count());
        holder.setText(R.id.look_count, item.getLook_count());
        // The rank is one-based, so position 0 shows "1".
        holder.setText(R.id.sub_bill, String.valueOf(position + 1));
        holder.setOnclickListener(v -> DetailSubjectActivity.startActivityQuick(getContext(), item.getId()));
    }

}
