/*
 * Binds Forum entries into item_recyc_forum rows: icon, name, two counts formatted by
 * UnitUtil.wan, and a follow-state label. Tapping the row opens DetailForumActivity with the
 * forum's id.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Forum;
import com.evdanex.qiyou.ui.DetailForumActivity;
import com.evdanex.qiyou.util.UnitUtil;

public class ForumAdapter extends QuicklyAdapter<Forum> {
    public ForumAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int i, Forum bean) {
        holder.loadImg(R.id.forum_head, bean.getIcon());
        holder.setText(R.id.forum_name, bean.getName());
        // forum_desc1 shows the hot count and forum_desc shows the gambit count, both through the
        // same UnitUtil.wan formatting.
        holder.setText(R.id.forum_desc1, UnitUtil.wan(bean.getHot_count()));
        holder.setText(R.id.forum_desc, UnitUtil.wan(bean.getGambit_count()));

        holder.setOnclickListener(v->DetailForumActivity.startActivityQuick(getContext(),bean.getId()));
        // is_attention 0 shows the follow prompt and leaves the view unselected; any other value
        // shows the followed text and sets selected to true.
        if (bean.getIs_attention() == 0) {
            holder.setText(R.id.forum_status, "+关注");
            holder.findViewById(R.id.forum_status).setSelected(false);
        } else {
            holder.setText(R.id.forum_status, "已关注");
            holder.findViewById(R.id.forum_status).setSelected(true);

        }
    }

    @Override
    protected int onItemResId(int i) {
        return R.layout.item_recyc_forum;
    }
}
