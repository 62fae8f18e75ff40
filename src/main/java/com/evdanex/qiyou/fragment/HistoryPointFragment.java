/*
 * Lists the user's viewing records of kind "1", as Point items, in pages of PAGE_SIZE with no type
 * filter. initData requests the first page, and HistoryPointAdapter asks for more through
 * loadMore. The hasMoreData and isLoading flags let only one request run at a time and stop paging
 * after a short page. A long press asks for confirmation, then deletes the record by its look id
 * and removes the row once the server reports success.
 */
package com.evdanex.qiyou.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.HistoryPointAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Point;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryPointFragment extends BaseFragment implements
    HistoryPointAdapter.ILoadMore {

  @BindView(R.id.rc_history)
  RecyclerView rc_history;

  /**
   * Created in initView; delMsg and the loadData callbacks write to it.
   */
  private HistoryPointAdapter searchHistoryAdapter;

  @Override
  protected void initView() {
    super.initView();
    rc_history.setLayoutManager(new LinearLayoutManager(getContext()));
    searchHistoryAdapter = new HistoryPointAdapter(getContext(), this);
    rc_history.setAdapter(searchHistoryAdapter);
    searchHistoryAdapter.addItemListener(new QuicklyAdapter.ItemListener<Point>() {

      @Override
      public void onItemListener(BaseHolder holder, int position, Point data) {
        holder.setOnLongClickListener(new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View view) {
            // Not cancelable, so the dialog closes only through one of its two buttons; the
            // negative button does nothing else.
            new AlertDialog.Builder(getContext())
                .setTitle("确定删除此记录")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    // position is the index this row had when the listener was attached.
                    delMsg(data.getLook_id(), position);
                  }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {

              }
            }).show();
            // Consumes the long press, so no click follows it.
            return true;
          }
        });
      }
    });
  }

  /**
   * On failure nothing is removed; the row is removed only in onSuccess, at the captured position.
   */
  private void delMsg(String l, int position) {
    HttpUtil.getInstance().delUserLook(UserMgr.getInstance().getUid(), l
        , new ResultCallback<Object>() {
          @Override
          public void onSuccess(ResultEntity<Object> entity) {
            ToastUtil.show("删除成功");
            searchHistoryAdapter.remove(position);
          }
        });
  }

  /**
   * Once false, loadData returns at once; nothing here sets it back.
   */
  private boolean hasMoreData = true;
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
    // Returns before isLoading is set, so a missing uid does not block later calls.
    if (TextUtils.isEmpty(uid)) {
      return;
    }
    isLoading = true;
    // Example: pos 20 gives page 2; after a delete, pos 19 still gives page 2, not page 1 again.
    int page = ((pos + PAGE_SIZE - 1) / PAGE_SIZE) + 1;
    // The type filter is null here, unlike the type_id that HistoryAppFragment sends.
    HttpUtil.getInstance().getLookRecord(uid,
        "1", null, page, PAGE_SIZE, new ResultCallback<List<Point>>() {

          @Override
          public void onSuccess(
              ResultEntity<List<Point>> entity) {
            List<Point> data = entity.getData();
            // The rows reach the adapter in a new ArrayList holding the same items as the response
            // list.
            List<Point> result = new ArrayList<>();
            result.addAll(data);
            // For example, 20 rows leave paging on, while 12 rows turn it off before they are
            // added.
            if (data.size() != PAGE_SIZE) {
              hasMoreData = false;
            }
            searchHistoryAdapter.addAll(result);
            // Cleared once the rows have been added, or in onFailure.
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
