/*
 * Shows the medal list in a two-column grid, 20 per page, together with the user's contribution
 * value. initData loads the first medal page and the contribution. onResume refreshes the
 * contribution. The adapter's item listener requests the next page when the last item is bound and
 * c_page is below pageCount. Only the page-1 reply chooses between the grid and the no-data label;
 * later pages are appended.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.DevoteAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.Medal;
import com.evdanex.qiyou.entity.UserIntegral;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;

import java.util.List;

public class ShoppingDevoteFragment extends BaseFragment {
    @BindView(R.id.rc_compat)
    RecyclerView rc_compat;
    @BindView(R.id.no_data)
    TextView no_data;
    private DevoteAdapter devoteAdapter;
    @BindView(R.id.tv_num)
    TextView numView;

    /**
     * Page total from the last reply; 0 when the reply has no page info.
     */
    private int pageCount;
    /**
     * Last medal page requested; it is incremented before each request.
     */
    private int c_page;

    @Override
    protected int getRes() {
        return R.layout.fragment_devote;
    }

    @Override
    protected void initView() {
        super.initView();

        rc_compat.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        devoteAdapter = new DevoteAdapter(getActivity());
        rc_compat.setAdapter(devoteAdapter);

        // For example, with 40 items loaded, c_page 2 and pageCount 3, binding position 39 fetches
        // page 3.
        devoteAdapter.addItemListener((holder, position, data) -> {
            if (position == devoteAdapter.getDataSet().size() - 1 && c_page < pageCount) {
                getMedal();
            }
        });
    }

    /**
     * Skipped when logged out, so numView keeps whatever text it already has.
     */
    private void setGrade() {
        if (UserMgr.getInstance().isLogin()) {
            String uid = UserMgr.getInstance().getUid();
            HttpUtil.getInstance().getUserIntegral(uid, new ResultCallback<UserIntegral>() {
                @Override
                public void onSuccess(ResultEntity<UserIntegral> entity) {
                    numView.setText(entity.getData().getContribution());
                }
            });
        }
    }

    @Override
    public void onResume() {
        // Refreshing here shows contribution changes made on other screens when the user returns.
        super.onResume();

        setGrade();
    }

    @Override
    protected void initData() {
        super.initData();

        getMedal();
        setGrade();
    }

    private void getMedal() {
        c_page++;
        HttpUtil.getInstance().getMedal(String.valueOf(c_page), "20", new ResultCallback<List<Medal>>() {
            @Override
            public void onSuccess(ResultEntity<List<Medal>> entity) {
                List<Medal> data = entity.getData();
                if (entity.getPageInfo() == null) {
                    pageCount = 0;
                } else {
                    pageCount = entity.getPageInfo().getPageCount();
                }
                // Later pages are appended without touching visibility, so an empty later page
                // leaves the grid as it is.
                if (c_page != 1) {
                    devoteAdapter.addAll(data);
                } else {
                    // An empty first page hides the grid and shows no_data instead.
                    if (data.size() == 0) {
                        rc_compat.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    } else {
                        rc_compat.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                        devoteAdapter.initData(data);
                    }
                }
            }
        });
    }

}
