/*
 * Shows user search results supplied through dataChange and lets each row's status view toggle
 * following that user. initView attaches the adapter and an item listener that wires the status
 * view on every bind. A tap sends the attention request with the current user's uid and the row
 * user's uid, and only on server success flips the view's selected state, its label and the row
 * object's is_attention flag, so the displayed state changes only after the server accepts.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.FollowAndFansAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;

import java.util.List;

public class SearchUserFragment extends BaseFragment {
    @BindView(R.id.rc_compat)
    RecyclerView rc_compat;
    private FollowAndFansAdapter followAndFansAdapter;
    @BindView(R.id.no_data)
    TextView no_data;

    @Override
    protected int getRes() {
        return R.layout.fragment_compat;
    }

    @Override
    protected void initView() {
        super.initView();
        rc_compat.setLayoutManager(new LinearLayoutManager(getActivity()));
        followAndFansAdapter = new FollowAndFansAdapter(getActivity());
        rc_compat.setAdapter(followAndFansAdapter);
        // The listener runs on each bind, so a recycled row's status view always gets a click
        // handler for the user currently shown in it.
        followAndFansAdapter.addItemListener((holder, position, dataSet) -> {
            View user_status = holder.itemView.findViewById(R.id.user_status);
            user_status.setOnClickListener(v -> {
                String uid = UserMgr.getInstance().getUid();
                HttpUtil.getInstance().attention(uid, dataSet.getUid(), "0", new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> entity) {
                        // The new state is the opposite of what the view shows when the response
                        // arrives, so the label and the flag stay in step with the view rather
                        // than with the request that was sent.
                        if (v.isSelected()) {
                            ((TextView) v).setSelected(false);
                            ((TextView) v).setText("+关注");
                            dataSet.setIs_attention(0);
                        } else {
                            ((TextView) v).setSelected(true);
                            ((TextView) v).setText("已关注");
                            dataSet.setIs_attention(1);
                        }
                    }
                });
            });
        });
    }


    /**
     * Only the adapter is checked: data is ignored until initView has created it, and the empty
     * view is never toggled here.
     */
    public void dataChange(List<User> data) {
        if (followAndFansAdapter != null) {
            followAndFansAdapter.initData(data);
        }
    }

}
