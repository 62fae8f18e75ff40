/*
 * Shows a paged list of users linked to a given uid, either those it follows (tag 0) or its fans
 * (tag 1), in a RecyclerView with a no_data text for an empty result. newInstance packs tag and
 * uid into the arguments, and initView reads them back and builds the adapter with two row-bind
 * listeners. initData loads the first page, and attentionList or fansList each fetch one page. The
 * fields c_page, pageCount and loading are shared by the loaders and the load-more listener, so
 * that pages are requested one at a time and in order.
 */
package com.evdanex.qiyou.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import java.util.Objects;

public class FollowFansFragment extends BaseFragment {

    @BindView(R.id.rc_compat)
    RecyclerView rc_compat;
    @BindView(R.id.no_data)
    TextView no_data;
    private FollowAndFansAdapter followAndFansAdapter;
    private int tag; /*0关注 1粉丝*/

    /**
     * Passes tag and uid through the argument Bundle, so that initView can read them back even
     * after the system recreates the fragment.
     */
    public static FollowFansFragment newInstance(int tag, String uid) {
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        bundle.putString("uid", uid);
        FollowFansFragment fragment = new FollowFansFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * True when the listed uid is the logged-in user's; only then does each row show a working
     * follow button.
     */
    private boolean isMe;

    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null) {
            tag = getArguments().getInt("tag");
            uid = getArguments().getString("uid");
        } else {
            Objects.requireNonNull(getActivity()).finish();
        }
        isMe = TextUtils.equals(uid, UserMgr.getInstance().getUid());
        rc_compat.setLayoutManager(new LinearLayoutManager(getActivity()));
        followAndFansAdapter = new FollowAndFansAdapter(getActivity());
        rc_compat.setAdapter(followAndFansAdapter);
        // Runs on every row bind, and rows are recycled, so the button state is set each time from
        // the user's is_attention flag rather than kept in the view.
        followAndFansAdapter.addItemListener((holder, i, user) -> {
            if (!isMe) {
                holder.findViewById(R.id.user_status).setVisibility(View.GONE);
            } else {
                if (user.getIs_attention() == 0) {
                    holder.setText(R.id.user_status, "+关注");
                    holder.findViewById(R.id.user_status).setSelected(false);
                } else {
                    holder.setText(R.id.user_status, "已关注");
                    holder.findViewById(R.id.user_status).setSelected(true);
                }
                // Sends the attention request with the list owner's uid and the row user's uid. On
                // success it flips the button by its current selected state and writes the new
                // flag back into the user, so a later rebind of that row shows the same state.
                holder.itemView.findViewById(R.id.user_status).setOnClickListener(v -> {
                    TextView view = (TextView) holder.findViewById(R.id.user_status);
                    HttpUtil.getInstance().attention(uid, user.getUid(), "0", new ResultCallback<NULL>() {
                        @Override
                        public void onSuccess(ResultEntity<NULL> entity) {
                            if (view.isSelected()) {
                                view.setSelected(false);
                                view.setText("+关注");
                                user.setIs_attention(0);
                            } else {
                                view.setSelected(true);
                                view.setText("已关注");
                                user.setIs_attention(1);
                            }
                        }
                    });
                });
            }
        });
        // Load-more. Binding the last row fetches the next page while pages remain and no request
        // is pending. Example: pageCount is 3 and page 1 is loaded, so c_page is 1; binding row
        // 19, the last of 20, calls the loader, which raises c_page to 2.
        followAndFansAdapter.addItemListener((holder, i, user) -> {
            if (i == followAndFansAdapter.getDataSet().size() - 1) {
                if (c_page < pageCount && !loading) {
                    switch (tag) {
                        case 0:
                            attentionList();
                            break;
                        case 1:
                            fansList();
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected int getRes() {
        return R.layout.fragment_compat;
    }

    /**
     * c_page is the last page requested and is raised before each request. pageCount comes from
     * the latest response and loading is true while a request is out.
     */
    private int c_page;
    private int pageCount;
    private boolean loading;
    private String uid;

    @Override
    protected void initData() {
        super.initData();
        // Logged-out users get no request, so neither the list nor no_data changes visibility
        // here.
        if (!UserMgr.getInstance().isLogin()) {
            return;
        }
        switch (tag) {
            case 0:
                attentionList();
                break;
            case 1:
                fansList();
                break;
        }
    }


    /**
     * Fetches the next page of 20 fans for uid. Page 1 replaces the adapter content and shows
     * no_data instead of the list when it is empty; later pages are appended.
     */
    private void fansList() {
        c_page++;
        loading = true;
        HttpUtil.getInstance().fansList(uid, String.valueOf(c_page), "20", new ResultCallback<List<User>>() {
            @Override
            public void onSuccess(ResultEntity<List<User>> entity) {
                loading = false;
                List<User> data = entity.getData();
                // A response without page info counts as zero pages, so c_page < pageCount fails
                // and load-more stops.
                if (entity.getPageInfo() == null) {
                    pageCount = 0;
                } else {
                    pageCount = entity.getPageInfo().getPageCount();
                }
                if (c_page != 1) {
                    followAndFansAdapter.addAll(data);
                } else {
                    if (data.size() == 0) {
                        rc_compat.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    } else {
                        rc_compat.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                        followAndFansAdapter.initData(data);
                    }
                }
            }

            @Override
            protected void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                // Clearing loading lets the next bind of the last row start another request.
                loading = false;
            }
        });
    }

    /**
     * Same flow as fansList, run against the list of users that uid follows.
     */
    private void attentionList() {
        c_page++;
        loading = true;
        HttpUtil.getInstance().attentionList(uid, String.valueOf(c_page), "20", new ResultCallback<List<User>>() {
            @Override
            public void onSuccess(ResultEntity<List<User>> entity) {
                loading = false;
                List<User> data = entity.getData();
                if (entity.getPageInfo() == null) {
                    pageCount = 0;
                } else {
                    pageCount = entity.getPageInfo().getPageCount();
                }
                if (c_page != 1) {
                    followAndFansAdapter.addAll(data);
                } else {
                    if (data.size() == 0) {
                        rc_compat.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    } else {
                        rc_compat.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                        followAndFansAdapter.initData(data);
                    }
                }
            }

            @Override
            protected void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                loading = false;
            }
        });
    }

}
