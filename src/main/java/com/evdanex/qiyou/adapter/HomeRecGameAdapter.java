/*
 * Binds lijianQiangGame entries into item_recyc_home_recgame rows with the app's icon and name,
 * the reason text, at most three labels, a star row set from the score, and the user's follow
 * status. Row 0 also hosts a horizontal RecShearUserAdapter strip, filled by
 * HttpUtil.lijianQiangUser. Each follow button in the strip calls HttpUtil.attention and, on
 * success, flips the cached flag and the button. A row tap opens DetailRecAppInfoActivity, and an
 * avatar tap opens DetailUserActivity.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.Label;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.entity.lijianQiangGame;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.DetailRecAppInfoActivity;
import com.evdanex.qiyou.ui.DetailUserActivity;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;

import java.util.List;

public class HomeRecGameAdapter extends QuicklyAdapter<lijianQiangGame> {

    public HomeRecGameAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_home_recgame;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, lijianQiangGame data) {
        // The strip is set up only when position 0 is bound, and ll_shear_user is hidden at every
        // other position, so a recycled row-0 view does not keep it visible.
        if (position == 0) {
            initUserList(holder);
        } else {
            holder.findViewById(R.id.ll_shear_user).setVisibility(View.GONE);
        }
        BaseApp app = data.getApp();
        holder.loadImg(R.id.game_head, app.getIcon());
        holder.setText(R.id.game_name, app.getName());
        holder.setText(R.id.game_desc, "推荐理由：" + data.getRec_reason());
        //标签
        RecyclerView recyclerView = holder.itemView.findViewById(R.id.game_tag);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        LabelWriteAdapter adapter = new LabelWriteAdapter(getContext());
        recyclerView.setAdapter(adapter);
        List<Label> labels = data.getApp().getLabels();
        // Lists of more than three labels are cut to the first three; a null list goes straight to
        // initData.
        if (labels != null && labels.size() > 3) {
            adapter.initData(data.getApp().getLabels().subList(0, 3));
        } else {
            adapter.initData(data.getApp().getLabels());
        }
        LinearLayout ll_star = holder.itemView.findViewById(R.id.ll_star);
        // Every star is cleared first because row views are recycled and may still show the
        // previous row's checks.
        for (int i = 0; i < ll_star.getChildCount(); i++) {
            CheckBox chebox = (CheckBox) ll_star.getChildAt(i);
            chebox.setChecked(false);
        }
        // Only the integer part counts, so "3.8" splits to "3" and checks the first three stars.
        // The score must be numeric, and its integer part must not exceed the number of stars.
        String s = data.getScore().split("\\.")[0];
        int num = Integer.parseInt(s);
        for (int i = 0; i < num; i++) {
            CheckBox chebox = (CheckBox) ll_star.getChildAt(i);
            chebox.setChecked(true);

        }
        // Turning off clicks keeps the stars for display only.
        for (int i = 0; i < ll_star.getChildCount(); i++) {
            CheckBox chebox = (CheckBox) ll_star.getChildAt(i);
            chebox.setClickable(false);
        }
        User user = data.getUser();
        if (user != null) {
            holder.loadImg(R.id.user_head, user.getHead());
            holder.setText(R.id.user_name, user.getName());
            holder.setOnclickListener(R.id.user_head, v -> DetailUserActivity.startActivityQuick(getContext(), data.getUid()));
            // An is_attention of 0 shows the unfollowed text with the view unselected; any other
            // value shows the followed text with it selected.
            if (user.getIs_attention() == 0) {
                holder.setText(R.id.user_status, "+关注");
                holder.findViewById(R.id.user_status).setSelected(false);
            } else {
                holder.setText(R.id.user_status, "已关注");
                holder.findViewById(R.id.user_status).setSelected(true);
            }
        }
        holder.setOnclickListener(v -> DetailRecAppInfoActivity.startActivityQuick(getContext(), data));
    }

    /**
     * Shows the strip, gives it a new layout manager and adapter, starts the user request and
     * registers a listener for the follow buttons. This runs on every bind of row 0, so each
     * rebind sends a new request.
     */
    private void initUserList(BaseHolder holder) {
        holder.findViewById(R.id.ll_shear_user).setVisibility(View.VISIBLE);
        RecyclerView recommend_shear_user = holder.itemView.findViewById(R.id.rc_user);
        recommend_shear_user.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        RecShearUserAdapter recShearUserAdapter = new RecShearUserAdapter(getContext());
        recommend_shear_user.setAdapter(recShearUserAdapter);
        lijianQiangUser(recShearUserAdapter);
        // The listener receives each strip item's holder and User, and its click handler captures
        // that item's status view and User.
        recShearUserAdapter.addItemListener((holder1, position, data) -> {
            TextView view = holder1.itemView.findViewById(R.id.user_status);
            holder1.setOnclickListener(R.id.user_status, v -> {
                // A user who is not logged in gets the login prompt, and no request is sent.
                if (!UserMgr.getInstance().isLogin()) {
                    DialogUtil.showGotoLoginActivity(getContext());
                    return;
                }
                String uid = UserMgr.getInstance().getUid();
                HttpUtil.getInstance().attention(uid, data.getUid(), "0", new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> data1) {
                        if (data.getIs_attention() == 0) {
                            data.setIs_attention(1);
                            view.setSelected(true);
                            view.setText("已关注");
                        } else {
                            view.setSelected(false);
                            data.setIs_attention(0);
                            view.setText("+关注");
                        }
                    }
                });
            });
        });
    }

    /**
     * Requests the strip's users for the current uid and, on success, replaces the strip adapter's
     * data with the returned list.
     */
    private void lijianQiangUser(RecShearUserAdapter recShearUserAdapter) {
        HttpUtil.getInstance().lijianQiangUser(UserMgr.getInstance().getUid(), new ResultCallback<List<User>>() {
            @Override
            public void onSuccess(ResultEntity<List<User>> data) {
                recShearUserAdapter.initData(data.getData());
            }
        });
    }
}
