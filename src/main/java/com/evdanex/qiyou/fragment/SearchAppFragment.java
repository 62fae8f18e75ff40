/*
 * Shows search results for apps supplied by the caller: initView attaches an empty adapter, and
 * results arrive only through dataChange. Nothing is fetched here; initData just defers to the
 * base class.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.GameCompatAdapter2;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.BaseApp;

import java.util.List;

public class SearchAppFragment extends BaseFragment {
    @BindView(R.id.rc_compat)
    RecyclerView rc_compat;
    private GameCompatAdapter2 gameCompatAdapter2;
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
        gameCompatAdapter2 = new GameCompatAdapter2(getActivity());
        rc_compat.setAdapter(gameCompatAdapter2);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * The null checks cover calls made before views are bound or after unbind cleared them. An
     * empty list shows the empty view and leaves adapter data unchanged; a non-empty list replaces
     * it.
     */
    public void dataChange(List<BaseApp> data) {
        if (no_data != null && rc_compat != null) {
            if (data.size() == 0) {
                no_data.setVisibility(View.VISIBLE);
                rc_compat.setVisibility(View.GONE);
            } else {
                no_data.setVisibility(View.GONE);
                rc_compat.setVisibility(View.VISIBLE);
                gameCompatAdapter2.initData(data);
            }
        }

    }
}
