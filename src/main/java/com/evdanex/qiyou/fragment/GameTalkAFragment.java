/*
 * Shows discussion posts for a game with a hot/new sort switch, loading twenty posts per request.
 * dataChange stores the game id and checks the hot button. The radio group listener then resets
 * paging, sets the sort code, loads page 1 and bolds the chosen button. Further pages load from
 * the adapter's bind listener when the last row is shown and pages remain. getAppGambit's callback
 * replaces the list for page 1 and appends for later pages.
 */
package com.evdanex.qiyou.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.PointAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.DetailGame;
import com.evdanex.qiyou.entity.Point;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;

import java.util.List;

public class GameTalkAFragment extends BaseFragment {
    @BindView(R.id.rc_talk)
    RecyclerView rc_talk;

    @BindView(R.id.order_hot)
    RadioButton order_hot;

    @BindView(R.id.order_new)
    RadioButton order_new;

    @BindView(R.id.no_data)
    TextView no_data;

    @BindView(R.id.rg_order)
    RadioGroup rg_order;

    private PointAdapter pointAdapter;

    /**
     * app_id comes from the game; order_by is the sort code sent to the server, "0" for hot and
     * "1" for new.
     */
    private String app_id, order_by;
    private int c_page;
    private int pageCount;

    @Override
    protected int getRes() {
        return R.layout.fragment_detailgame_talk;
    }

    @Override
    protected void initView() {
        super.initView();
        rc_talk.setLayoutManager(new LinearLayoutManager(getActivity()));
        pointAdapter = new PointAdapter(getActivity());
        rc_talk.setAdapter(pointAdapter);
        // Switching sort resets c_page to 0, so the next request is page 1 and the callback
        // replaces the list rather than appending to the old order.
        rg_order.setOnCheckedChangeListener((group, checkedId) -> {
            // Both buttons are reset to normal weight first, so only the chosen one ends up bold.
            order_hot.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            order_new.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            c_page = 0;
            switch (checkedId) {
                case R.id.order_hot:
                    order_by = "0";
                    getAppGambit();
                    order_hot.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
                case R.id.order_new:
                    order_by = "1";
                    getAppGambit();
                    order_new.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
            }
        });

        // load the next page once the last item is reached
        pointAdapter.addItemListener((holder, pos, item) -> {
            // Same rule as the guides list: the last bound row triggers the next page only while
            // c_page is below pageCount.
            if (pos == pointAdapter.getDataSet().size() - 1 && c_page < pageCount) {
                getAppGambit();
            }
        });

    }


    public void dataChange(DetailGame game) {
        if (rg_order == null || game == null) {
            return;
        }
        app_id = game.getId();
        // Checking the hot button goes through the listener above, which sets order_by and makes
        // the first request.
        rg_order.check(R.id.order_hot);

    }

    private void getAppGambit() {
        c_page++;
        HttpUtil.getInstance().getAppGambit(UserMgr.getInstance().getUid(), app_id, order_by, String.valueOf(c_page), "20", new ResultCallback<List<Point>>() {
            @Override
            public void onSuccess(ResultEntity<List<Point>> entity) {
                if (entity.getPageInfo() == null) {
                    pageCount = 0;
                } else {
                    pageCount = entity.getPageInfo().getPageCount();
                }
                if (c_page != 1) {
                    pointAdapter.addAll(entity.getData());
                } else {
                    if (entity.getData().size() == 0) {
                        no_data.setVisibility(View.VISIBLE);
                        rc_talk.setVisibility(View.GONE);
                    } else {
                        no_data.setVisibility(View.GONE);
                        rc_talk.setVisibility(View.VISIBLE);
                        pointAdapter.initData(entity.getData());
                    }
                }


            }

        });

    }

}
