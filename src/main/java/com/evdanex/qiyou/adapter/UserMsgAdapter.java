/*
 * Binds user message entries into rows showing the sender's avatar, name, time, message text and
 * related post title, plus a horizontal strip of the sender's medals. Tapping the avatar opens the
 * sender's profile; tapping the row opens the related post, or shows a toast when the post is
 * absent.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Medal;
import com.evdanex.qiyou.entity.MsgUser;
import com.evdanex.qiyou.entity.Point;
import com.evdanex.qiyou.ui.DetailPointActivity;
import com.evdanex.qiyou.ui.DetailUserActivity;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.util.List;

public class UserMsgAdapter extends QuicklyAdapter<MsgUser> {

    public UserMsgAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, MsgUser data) {
        holder.loadImg(R.id.user_head, data.getFuser().getHead());
        // Each message must carry a sender, since getFuser() is read here, for the name and for
        // the medals below.
        holder.setOnclickListener(R.id.user_head, v -> DetailUserActivity.startActivityQuick(getContext(), data.getFuser().getUid()));
        holder.setText(R.id.user_name, data.getFuser().getName());
        holder.setText(R.id.time, UnitUtil.time(data.getCreatetime()));

        Log.e("TAG", "onBindData: "+data);

        String type = data.getType();
        String content = data.getContent();
        // Null content becomes empty so Html.fromHtml always gets a string; the HTML is then
        // reduced to plain text, dropping markup, before UnitUtil.msg combines it with the message
        // type.
        if (content == null) {
            content = "";
        }
        Spanned spanned = Html.fromHtml(content);
        String msgTex = spanned.toString();
        holder.setText(R.id.comment_content, UnitUtil.msg(type, msgTex));
        // getPosts() may be null when the post is gone; the title is then left empty, as the click
        // handler below also checks it.
        holder.setText(R.id.point_name, data.getPosts() == null ? "" : data.getPosts().getTitle());

        // A new UserMedalAdapter and layout manager are created and attached on every bind,
        // replacing whatever a recycled row held.
        RecyclerView itemView = holder.itemView.findViewById(R.id.rc_medal);
        List<Medal> medals = data.getFuser().getMedals();
        UserMedalAdapter adapter = new UserMedalAdapter(getContext());
        itemView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        itemView.setAdapter(adapter);
        adapter.initData(medals);

        //跳转详细
        holder.setOnclickListener(v -> {
            Point posts = data.getPosts();
            if (posts == null) {
                ToastUtil.show("帖子不存在");
                return;
            }
            // posts was checked just above; its id, forum id and show type choose which post
            // screen opens.
            DetailPointActivity.startActivityQuick(getContext(), data.getPosts().getId(), data.getPosts().getForum_id(), posts.getShow_type());
        });
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_msg;
    }

}
