/*
 * Fragment that lists point records for a uid passed in through its arguments. initView reads the
 * uid and wires a RecyclerView to a ChoicePointAdapter. initData then makes a single
 * getCollectRecord request. An empty result hides the list and shows the no-data view; otherwise
 * the adapter receives the data.
 */
package com.evdanex.qiyou.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.ChoicePointAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.Point;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;

import java.util.List;

public class ChoiceMyCollectPointFragment extends BaseFragment {
    @BindView(R.id.rc_compat)
    RecyclerView rc_compat;
    @BindView(R.id.no_data)
    TextView no_data;
    private ChoicePointAdapter pointAdapter;
    private String uid;

    @Override
    protected int getRes() {
        return R.layout.fragment_compat;
    }

    /**
     * Put the uid into the arguments Bundle so initView can read it back under the same "uid" key.
     */
    public static ChoiceMyCollectPointFragment newInstance(String uid) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        ChoiceMyCollectPointFragment fragment = new ChoiceMyCollectPointFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // This throws if the fragment was not built through newInstance, because getArguments()
        // would be null.
        uid = getArguments().getString("uid");
        rc_compat.setLayoutManager(new LinearLayoutManager(getActivity()));
        pointAdapter = new ChoicePointAdapter(getActivity());
        rc_compat.setAdapter(pointAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Fetches everything in one request, with no paging. The second argument is passed through
        // as the literal "3".
        HttpUtil.getInstance().getCollectRecord(uid, "3", new ResultCallback<List<Point>>() {
            @Override
            public void onSuccess(ResultEntity<List<Point>> entity) {
                List<Point> data = entity.getData();
                // On an empty list the adapter is never filled, and the views swap to the no-data
                // message.
                if (data.size() == 0){
                    rc_compat.setVisibility(View.GONE);
                    no_data.setVisibility(View.VISIBLE);
                }else {
                    pointAdapter.initData(data);
                }
            }
        });
    }
}
