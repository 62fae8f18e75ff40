package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.MsgSystem;
import com.evdanex.qiyou.util.UnitUtil;

/**
 * Binds system messages into rows showing the sender's head image, title, formatted creation time,
 * a category label chosen from the type code, and an optional HTML body. The body view is hidden
 * when the message has no content.
 */
public class SystemMsgAdapter extends QuicklyAdapter<MsgSystem> {

    public SystemMsgAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int type) {
        return R.layout.item_recyc_msg_sys;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, MsgSystem item) {
        holder.loadImg(R.id.iv_icon, item.getHead());
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.time, UnitUtil.time(item.getCreatetime()));
        // Logs every bound item at error level under the tag "TAG".
        Log.e("TAG", "onBindData: " + item);
        // The type is a string code. "1" and "2" share one label, and any code outside "0" to "11"
        // sets no label, so a recycled row keeps the label of its previous item.
        switch (item.getType()) {
            case "0":
                holder.setText(R.id.type, "新注册");
                break;
            case "1":
            case "2":
                holder.setText(R.id.type, "内容审核");
                break;
            case "3":
                holder.setText(R.id.type, "内容删除");
                break;
            case "4":
                holder.setText(R.id.type, "内容置顶");
                break;
            case "5":
                holder.setText(R.id.type, "内容修改");
                break;
            case "6":
                holder.setText(R.id.type, "用户禁用");
                break;
            case "7":
                holder.setText(R.id.type, "用户解禁");
                break;
            case "8":
                holder.setText(R.id.type, "开通会员");
                break;
            case "9":
                holder.setText(R.id.type, "奖励用户积分");
                break;
            case "10":
                holder.setText(R.id.type, "反馈回复");
                break;
            case "11":
                holder.setText(R.id.type, "后台通知");
                break;
        }

        // Visibility is set in both branches so that a recycled row does not keep the hidden or
        // shown body of an earlier message.
        if (TextUtils.isEmpty(item.getContent())) {
            holder.findViewById(R.id.content).setVisibility(View.GONE);
        } else {
            holder.findViewById(R.id.content).setVisibility(View.VISIBLE);

            // The content is parsed as HTML, so its tags are rendered as formatting instead of
            // appearing as literal text.
            holder.setText(R.id.content, Html.fromHtml(item.getContent()));
        }

    }
}
