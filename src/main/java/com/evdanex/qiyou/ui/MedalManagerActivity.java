/*
 * Shows the current user's medals in a three-column grid and lets each one be switched through a
 * button on its item. initData fetches the list for UserMgr's uid and hands it to the adapter. The
 * item listener sets each button's label and selected state from is_show. Tapping the button sends
 * settingMedal with that medal's id and, on success, reloads the whole list so the labels follow
 * the server state.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.UserHomeMedalAdapter;
import com.evdanex.qiyou.adapter.decoration.GridX;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.UserMedal;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.util.List;

public class MedalManagerActivity extends BaseCompatActivity {
  @BindView(R.id.rc_medal)
  RecyclerView rc_medal;
  @BindView(R.id.title)
  TextView title;

  private UserHomeMedalAdapter userHomeMedalAdapter;

  @Override
  protected int getRes() {
    return R.layout.activity_medal_manager;
  }

  @Override
  protected void initView() {
    title.setText("我的勋章");
    rc_medal.setLayoutManager(new GridLayoutManager(this, 3));
    // GridX gets the same column count, 3, as the layout manager.
    rc_medal.addItemDecoration(new GridX(this, 30.0F, 3));
    userHomeMedalAdapter = new UserHomeMedalAdapter(this);
    rc_medal.setAdapter(userHomeMedalAdapter);
    userHomeMedalAdapter.addItemListener(new QuicklyAdapter.ItemListener<UserMedal>() {
      @Override
      public void onItemListener(BaseHolder holder, int index, final UserMedal data) {
        TextView medal_status = holder.itemView.findViewById(R.id.medal_status);
        // is_show is compared as the string "1". Any other value, null included, gets the other
        // label and an unselected state.
        if ("1".equals(data.getIs_show())) {
          medal_status.setText("隐藏");
          medal_status.setSelected(true);
        }
        else {
          medal_status.setText("显示");
          medal_status.setSelected(false);
        }
        // The listener is set again on every bind, so a recycled item always acts on the medal it
        // now shows.
        medal_status.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            settingMedal(data.getId());
          }
        });
      }
    });
  }

  @Override
  protected void initData() {
    super.initData();
    getUserMedal();
  }

  private void settingMedal(String medalId) {
    HttpUtil.getInstance().settingMedal(UserMgr.getInstance().getUid(),
        medalId,
        new ResultCallback<NULL>() {
          @Override
          public void onSuccess(ResultEntity<NULL> result) {
            ToastUtil.show("佩戴成功");
            // Fetches the list again instead of changing the item locally, so the display matches
            // what the server stored.
            getUserMedal();
          }
        });
  }

  private void getUserMedal() {
    HttpUtil.getInstance().getUserMedal(UserMgr.getInstance().getUid(), new ResultCallback<List<UserMedal>>() {
      @Override
      public void onSuccess(ResultEntity<List<UserMedal>> result) {
        List<UserMedal> data = result.getData();
        userHomeMedalAdapter.initData(data);
      }
    });
  }
}
