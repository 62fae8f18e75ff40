/*
 * Lists the user's viewing records of kind "0" for the type_id given to newInstance, loaded in
 * pages of PAGE_SIZE. initData asks for the first page, and GameCompatAdapter2 asks for later ones
 * through loadMore. loadData lets only one request run at a time and stops for good after a short
 * page. A long press on a row asks for confirmation, then deletes that record on the server and
 * removes the row at its captured position once the call succeeds.
 */
package com.evdanex.qiyou.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.GameCompatAdapter2;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.util.List;

public class HistoryAppFragment extends BaseFragment implements
    GameCompatAdapter2.ILoadMore {

  @BindView(R.id.rc_history)
  RecyclerView rc_history;

  private GameCompatAdapter2 gameCompatAdapter1;

  /**
   * Read from the arguments in initView; getArguments() is null for an instance not made through
   * newInstance, so initView would then throw.
   */
  private String type_id;

  public static HistoryAppFragment newInstance(String type_id) {
    Bundle args = new Bundle();
    args.putString("type_id", type_id);
    HistoryAppFragment fragment = new HistoryAppFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initView() {
    super.initView();
    type_id = getArguments().getString("type_id");
    rc_history.setLayoutManager(new LinearLayoutManager(getContext()));
    gameCompatAdapter1 = new GameCompatAdapter2(getContext(), this);
    rc_history.setAdapter(gameCompatAdapter1);
    gameCompatAdapter1.addItemListener(new QuicklyAdapter.ItemListener<BaseApp>() {

      @Override
      public void onItemListener(BaseHolder holder, int position, BaseApp app) {
        holder.setOnLongClickListener((view) -> {
          // The dialog cannot be cancelled by back or an outside touch; only the positive button
          // deletes, and the negative one does nothing.
          new AlertDialog.Builder(getContext())
              .setTitle("确定删除此记录")
              .setCancelable(false)
              .setPositiveButton("确定", (dialog, which) -> delMsg(app.getLook_id(), position)).setNegativeButton("取消", (dialog, which) -> {
          }).show();
          // Returning true consumes the long press, so no click follows it.
          return true;
        });
      }
    });
  }

  /**
   * l is the record's look id, and position is the row index captured when the long press listener
   * was set; the row is removed only in onSuccess.
   */
  private void delMsg(String l, int position) {
    HttpUtil.getInstance().delUserLook(UserMgr.getInstance().getUid(), l
        , new ResultCallback<Object>() {
          @Override
          public void onSuccess(ResultEntity<Object> entity) {
            ToastUtil.show("删除成功");
            gameCompatAdapter1.remove(position);
          }
        });
  }

  /**
   * Becomes false after the first page shorter than PAGE_SIZE and is never reset here, so later
   * loadData calls do nothing.
   */
  private boolean hasMoreData = true;
  /**
   * Set before the request and cleared in onSuccess or onFailure, so a second loadMore during a
   * request is dropped.
   */
  private boolean isLoading = false;
  public static final int PAGE_SIZE = 20;

  public void loadData(int pos) {
    if (!hasMoreData) {
      return;
    }
    if (isLoading) {
      return;
    }
    String uid = UserMgr.getInstance().getUid();
    // An empty uid returns before isLoading is set, so a later call can still load.
    if (TextUtils.isEmpty(uid)) {
      return;
    }
    isLoading = true;
    // Example: pos 0 gives page 1 and pos 40 gives page 3; after a delete, pos 39 still gives
    // page 3, not page 2 again.
    int page = ((pos + PAGE_SIZE - 1) / PAGE_SIZE) + 1;
    HttpUtil.getInstance().getLookRecord(uid,
        "0", type_id, page, PAGE_SIZE, new ResultCallback<List<BaseApp>>() {

          @Override
          public void onSuccess(
              ResultEntity<List<BaseApp>> entity) {
            List<BaseApp> data = entity.getData();
            gameCompatAdapter1.addAll(data);

            // For example, 20 rows keep paging open, while 7 or 0 rows end it.
            if (data.size() != PAGE_SIZE) {
              hasMoreData = false;
            }
            // Cleared once the new rows have been added, or in onFailure.
            isLoading = false;
          }

          @Override
          protected void onFailure(String msg, int code) {
            super.onFailure(msg, code);
            isLoading = false;
          }
        });
  }

  @Override
  protected void initData() {
    super.initData();
    loadData(0);
  }

  @Override
  public void loadMore(int pos) {
    loadData(pos);
  }

  @Override
  protected int getRes() {
    return R.layout.fragment_history;
  }

}
