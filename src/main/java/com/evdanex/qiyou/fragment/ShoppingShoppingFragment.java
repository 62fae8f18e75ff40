/*
 * Points shop screen. It shows a grid of goods loaded 20 at a time, the user's points, the first
 * three tasks with their reward and completion state, and three entries that require login.
 * initData requests the first goods page and the task list, and onResume refreshes the points.
 * GoodsAdapter calls back through ILoadMore to fetch more goods. getIntegralGoods uses isLoading
 * and noMoreData so that only one page request is in flight at a time and loading stops after a
 * short page.
 */
package com.evdanex.qiyou.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.GoodsAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.DownTaskComplete;
import com.evdanex.qiyou.entity.Goods;
import com.evdanex.qiyou.entity.UserIntegral;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.AddGradeActivity;
import com.evdanex.qiyou.ui.DetailGoodsActivity;
import com.evdanex.qiyou.ui.GradeActivity;
import com.evdanex.qiyou.ui.TaskListActivity;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;

import java.util.List;

public class ShoppingShoppingFragment extends BaseFragment implements GoodsAdapter.ILoadMore {
    private GoodsAdapter goodsAdapter;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.tv_num)
    TextView numView;
    @BindView(R.id.rl_1)
    RelativeLayout task1Layout;
    /**
     * These two fields have no binding annotation, unlike task1Layout.
     */
    RelativeLayout task2Layout;
    RelativeLayout task3Layout;

    @BindView(R.id.tv_task_1_name)
    TextView name1View;
    @BindView(R.id.tv_task_2_name)
    TextView name2View;
    @BindView(R.id.tv_task_3_name)
    TextView name3View;
    @BindView(R.id.tv_task_1_grade)
    TextView grade1View;
    @BindView(R.id.tv_task_2_grade)
    TextView grade2View;
    @BindView(R.id.tv_task_3_grade)
    TextView grade3View;
    @BindView(R.id.tv_task_1_status)
    TextView status1View;
    @BindView(R.id.tv_task_2_status)
    TextView status2View;
    @BindView(R.id.tv_task_3_status)
    TextView status3View;

    private int pageCount;
    /**
     * Last goods page requested; it is raised before each request.
     */
    private int c_page;
    /**
     * Set once a page returns fewer than 20 items. Nothing here resets it, so later loadMore calls
     * return at once.
     */
    private boolean noMoreData = false;
    /**
     * True while a goods request is in flight; it blocks overlapping requests.
     */
    private boolean isLoading = false;

    /**
     * All three targets work the same way: a logged-in user gets the matching activity, anyone
     * else gets the login prompt.
     */
    @OnClick({R.id.tv_add, R.id.rl_more_task, R.id.rl_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add: {
                if (UserMgr.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), AddGradeActivity.class));
                } else {
                    DialogUtil.showGotoLoginActivity(getActivity());
                }
            }
            break;

            case R.id.rl_more_task: {
                if (UserMgr.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), TaskListActivity.class));
                } else {
                    DialogUtil.showGotoLoginActivity(getActivity());
                }
            }
            break;

            case R.id.rl_top: {
                if (UserMgr.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), GradeActivity.class));
                } else {
                    DialogUtil.showGotoLoginActivity(getActivity());
                }
            }
            break;
        }
    }

    /**
     * Writes the user's integral value into numView; it is skipped when logged out.
     */
    private void setGrade() {
        if (UserMgr.getInstance().isLogin()) {
            String uid = UserMgr.getInstance().getUid();
            HttpUtil.getInstance().getUserIntegral(uid, new ResultCallback<UserIntegral>() {
                @Override
                public void onSuccess(ResultEntity<UserIntegral> entity) {
                    numView.setText(entity.getData().getIntegral());
                }
            });
        }
    }

    /**
     * Fills the three fixed task rows from the first three entries of the task list.
     */
    private void getTask() {
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().getTask(uid, new ResultCallback<List<DownTaskComplete>>() {
            @Override
            public void onSuccess(ResultEntity<List<DownTaskComplete>> entity) {
                List<DownTaskComplete> data = entity.getData();

                // Rows beyond the list size are left untouched. For example, 2 tasks fill rows 1
                // and 2, and row 3 keeps its layout text.
                if (data.size() >= 1) {
                    DownTaskComplete task1 = data.get(0);
                    name1View.setText(task1.getName());
                    // For example, an integral of 50 shows "+50" followed by the points unit.
                    grade1View.setText("+" + task1.getIntegral() + "积分");
                    // A null, empty or "0" flag shows the not-completed text; any other value
                    // shows completed.
                    if (TextUtils.isEmpty(task1.getIs_complete()) || "0".equals(task1.getIs_complete())) {
                        status1View.setText("未完成");
                    } else {
                        status1View.setText("已完成");
                    }
                }

                if (data.size() >= 2) {
                    DownTaskComplete task2 = data.get(1);
                    name2View.setText(task2.getName());
                    grade2View.setText("+" + task2.getIntegral() + "积分");
                    if (TextUtils.isEmpty(task2.getIs_complete()) || "0".equals(task2.getIs_complete())) {
                        status2View.setText("未完成");
                    } else {
                        status2View.setText("已完成");
                    }
                }

                if (data.size() >= 3) {
                    DownTaskComplete task3 = data.get(2);
                    name3View.setText(task3.getName());
                    grade3View.setText("+" + task3.getIntegral() + "积分");
                    if (TextUtils.isEmpty(task3.getIs_complete()) || "0".equals(task3.getIs_complete())) {
                        status3View.setText("未完成");
                    } else {
                        status3View.setText("已完成");
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        // Passing this as ILoadMore lets the adapter call loadMore.
        goodsAdapter = new GoodsAdapter(getActivity(), this);
        gv.setAdapter(goodsAdapter);

        gv.setOnItemClickListener((parent, view, position, id) -> {
            // The clicked position selects the goods item that opens the detail screen.
            DetailGoodsActivity.startActivityQuick(getActivity(), goodsAdapter.getItem(position));
        });
    }

    @Override
    protected void initData() {
        super.initData();

        getIntegralGoods();
        getTask();
    }

    @Override
    public void onResume() {
        super.onResume();

        setGrade();
    }


    private void getIntegralGoods() {
        // Once a short page has arrived, no further requests are made.
        if (noMoreData) {
            return;
        }

        // Skips repeated loadMore calls while a page is still loading.
        if (isLoading) {
            return;
        }

        isLoading = true;

        c_page++;
        HttpUtil.getInstance().getIntegralGoods(String.valueOf(c_page), "20", new ResultCallback<List<Goods>>() {
            @Override
            public void onSuccess(final ResultEntity<List<Goods>> entity) {
                // Only code 0 reaches here; a failed reply is handled in onFailure.
                if (entity.getState().getCode() == 0) {
                    List<Goods> data = entity.getData();
                    // Goods are always appended; the first page starts from an empty adapter.
                    goodsAdapter.addData(data);
                    // The threshold matches the page size of 20 sent in the request. For example,
                    // 20 items keep paging and 13 stop it. A full last page is followed by one
                    // more request returning 0 items, which then sets the flag.
                    if (data.size() < Integer.parseInt("20")) {
                        noMoreData = true;
                    }

                    // Cleared only on this path, which allows the next request.
                    isLoading = false;
                }
            }

            @Override
            protected void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                // The page is stepped back so the same page is requested on the next load.
                c_page--;
                isLoading = false;
            }
        });
    }

    @Override
    protected int getRes() {
        return R.layout.fragment_shopping;
    }

    @Override
    public void loadMore(int position) {
        getIntegralGoods();
    }
}
