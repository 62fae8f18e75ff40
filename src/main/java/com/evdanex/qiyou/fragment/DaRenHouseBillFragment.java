/*
 * Shows a paged ranking of users for one forum, chosen by type: 0 loads the sign-in ranking
 * through signPaihang, and any other value loads the reward ranking through rewardPaihang.
 * newInstance puts forum_id and type into the arguments. initView reads them back, sets up the
 * adapter, adds a row listener that fills the labels for that type and adds a paging listener.
 * initData fetches the next page, and both request branches handle their responses the same way.
 */
package com.evdanex.qiyou.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.DarenAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;

import java.util.List;

public class DaRenHouseBillFragment extends BaseFragment {


    private DarenAdapter darenAdapter;
    private String forum_id;
    private int type;
    private int c_page;
    private int pageCount;
    @BindView(R.id.rc_compat)
    RecyclerView rc_compat;
    @BindView(R.id.no_data)
    TextView no_data;

    /**
     * The fragment must be created here, because initView reads forum_id and type from these
     * arguments.
     */
    public static DaRenHouseBillFragment newInstance(String forum_id,int type) {
        Bundle args = new Bundle();
        args.putString("forum_id", forum_id);
        args.putInt("type", type);
        DaRenHouseBillFragment fragment = new DaRenHouseBillFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getRes() {
        return R.layout.fragment_compat;
    }

    @Override
    protected void initView() {
        super.initView();
        forum_id = getArguments().getString("forum_id");
        type = getArguments().getInt("type");
        rc_compat.setLayoutManager(new LinearLayoutManager(getActivity()));
        darenAdapter = new DarenAdapter(getActivity());
        rc_compat.setAdapter(darenAdapter);

        // Only types 0 and 1 add a listener that fills the description labels and the count. Any
        // other type still loads the reward ranking in initData.
        switch (type){
            case 0:
                // Type 0 rows show the user's sign count from getSign_count between the two
                // description labels.
                darenAdapter.addItemListener(((holder, position, data) -> {
                    ((TextView)holder.itemView.findViewById(R.id.desc1)).setText("签到");
                    ((TextView)holder.itemView.findViewById(R.id.desc2)).setText("天");
                    ((TextView)holder.itemView.findViewById(R.id.count)).setText(data.getSign_count());
                }));
                break;
            case 1:
                // Type 1 rows show the count from getSh_count instead.
                darenAdapter.addItemListener((holder, position, data) -> {
                    ((TextView)holder.itemView.findViewById(R.id.desc1)).setText("收获");
                    ((TextView)holder.itemView.findViewById(R.id.desc2)).setText("积分");
                    ((TextView)holder.itemView.findViewById(R.id.count)).setText(data.getSh_count());
                });
                break;
        }

        // Binding the last row loads the next page while c_page is below pageCount. For example,
        // with 20 rows and pageCount 2, binding position 19 requests page 2.
        darenAdapter.addItemListener((holder, position, data) -> {
            if(position == darenAdapter.getDataSet().size() -1 && c_page < pageCount){
                // initData increments c_page itself, so calling it here moves on by exactly one
                // page.
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        String uid = UserMgr.getInstance().getUid();
        c_page++;
        // The type chooses the endpoint; both requests use forum_id, the new page number and a
        // page size of 20.
        if(type == 0){
            HttpUtil.getInstance().signPaihang(uid, forum_id, String.valueOf(c_page), "20",
                    new ResultCallback<List<User>>() {
                        @Override
                        public void onSuccess(ResultEntity<List<User>> entity) {
                            List<User> data = entity.getData();
                            // Without page info, pageCount becomes 0 and the scroll trigger stops
                            // requesting pages.
                            if(entity.getPageInfo() == null){
                                pageCount = 0;
                            }else {
                                pageCount = entity.getPageInfo().getPageCount();
                            }
                            // A page after the first is appended, and the empty view is left as it
                            // was.
                            if(c_page != 1){
                                darenAdapter.addAll(data);
                                return;
                            }
                            // An empty first page swaps the list for the no_data text.
                            if(data.size() == 0){
                                rc_compat.setVisibility(View.GONE);
                                no_data.setVisibility(View.VISIBLE);
                            }else {
                                rc_compat.setVisibility(View.VISIBLE);
                                no_data.setVisibility(View.GONE);
                                darenAdapter.initData(data);
                            }
                        }
                    });
            // Returning here keeps a type 0 load from also sending the reward request below.
            return;
        }

        HttpUtil.getInstance().rewardPaihang(uid, forum_id, String.valueOf(c_page), "20",
                new ResultCallback<List<User>>() {
                    @Override
                    public void onSuccess(ResultEntity<List<User>> entity) {
                        List<User> data = entity.getData();
                        if(entity.getPageInfo() == null){
                            pageCount = 0;
                        }else {
                            pageCount = entity.getPageInfo().getPageCount();
                        }
                        if(c_page != 1){
                            darenAdapter.addAll(data);
                            return;
                        }
                        if(data.size() == 0){
                            rc_compat.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                        }else {
                            rc_compat.setVisibility(View.VISIBLE);
                            no_data.setVisibility(View.GONE);
                            darenAdapter.initData(data);
                        }
                    }
                });
    }
}
