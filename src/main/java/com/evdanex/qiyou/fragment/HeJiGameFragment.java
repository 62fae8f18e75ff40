/*
 * Shows the apps of one sheet and lets the user remove them. dataChange stores the SheetInfo and,
 * once the views are bound, fills the count and the GameGameAdapter list; initView repeats that
 * for a sheet that arrived earlier. The res_manager button flips its selected flag and swaps each
 * attached row between its game_status and game_status1 views. A click on game_status1 deletes
 * that row's app, through a dialog when it is the sheet's last one, and btn_commit opens
 * MyResActivity1 with the same sheet.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.GameGameAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.SheetInfo;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.MyResActivity1;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;

import java.util.List;

public class HeJiGameFragment extends BaseFragment {

  @BindView(R.id.rc_game)
  RecyclerView rc_game;
  @BindView(R.id.game_count)
  TextView game_count;
  @BindView(R.id.res_manager)
  TextView res_manager;

  /**
   * Most recent sheet from dataChange; the delete handlers and btn_commit read it, so it is null
   * until dataChange has run.
   */
  private SheetInfo sheetInfo;

  @Override
  protected void initView() {
    super.initView();
    rc_game.setLayoutManager(new LinearLayoutManager(getActivity()));
    gameGameAdapter = new GameGameAdapter(getActivity());
    rc_game.setAdapter(gameGameAdapter);
    gameGameAdapter.addItemListener((holder, position, app) -> {
      View item_status = holder.itemView.findViewById(R.id.game_status1);
      // The handler captures this row's app, not its position, so it still targets the right app
      // after other rows are removed.
      item_status.setOnClickListener(view -> {
        String uid = UserMgr.getInstance().getUid();
        // Deleting the only remaining app goes to DialogUtil.showDeleteSheet with the whole sheet;
        // any other app is deleted on the server directly.
        if (gameGameAdapter.getDataSet().size() == 1) {
          DialogUtil.showDeleteSheet(getActivity(), sheetInfo, app, uid);
        } else {
          //直接删除
          HttpUtil.getInstance().delUserSheetApp(uid, sheetInfo.getId(),
              app.getId(), new ResultCallback<NULL>() {
                @Override
                public void onSuccess(ResultEntity<NULL> entity) {
                  // The row's current position is looked up from its app. The row leaves the list
                  // only after the server reports success.
                  int current = gameGameAdapter.getDataSet().indexOf(app);
                  if (current >= 0) gameGameAdapter.remove(current);
                  // Puts res_manager back in its off state after a successful delete: the selected
                  // flag that onClick tests and the text shown with it.
                  res_manager.setSelected(false);
                  res_manager.setText("管理");
                }
              });
        }
      });
    });
    if (sheetInfo != null) dataChange(sheetInfo);
  }

  @OnClick({R.id.btn_commit, R.id.res_manager})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_commit:
        MyResActivity1.startActivityQuick(getActivity(), sheetInfo);
        break;
      case R.id.res_manager:
        // The selected flag is the only record of manage mode; onClick flips it and updateStatus
        // shows the matching row buttons.
        if (res_manager.isSelected()) {
          res_manager.setSelected(false);
          res_manager.setText("管理");
          updateStatus(false);
        } else {
          res_manager.setSelected(true);
          res_manager.setText("确定");
          updateStatus(true);
        }
        break;
    }
  }

  private void updateStatus(boolean manage) {
    if (manage) {
      // Only rows currently attached as children of rc_game are changed here.
      for (int i = 0; i < rc_game.getChildCount(); i++) {
        TextView game_status = rc_game.getChildAt(i).findViewById(R.id.game_status);
        game_status.setVisibility(View.GONE);
        game_status = rc_game.getChildAt(i).findViewById(R.id.game_status1);
        game_status.setVisibility(View.VISIBLE);
        game_status.setText("删除");
      }
    } else {
      for (int i = 0; i < rc_game.getChildCount(); i++) {
        TextView game_status = rc_game.getChildAt(i).findViewById(R.id.game_status);
        game_status.setVisibility(View.VISIBLE);
        game_status = rc_game.getChildAt(i).findViewById(R.id.game_status1);
        game_status.setVisibility(View.GONE);
      }
    }
  }

  GameGameAdapter gameGameAdapter;

  /**
   * getApps() is shown as given; for example, three apps set game_count to "3" and replace the
   * adapter's rows with those three.
   */
  public void dataChange(SheetInfo sheetInfo) {
    this.sheetInfo = sheetInfo;
    // The answer can come before the pager made this view; initView shows it then.
    if (game_count == null) return;
    List<BaseApp> apps = sheetInfo.getApps();
    game_count.setText(String.valueOf(apps.size()));
    gameGameAdapter.initData(apps);
  }

  @Override
  protected int getRes() {
    return R.layout.fragment_heji_game;
  }
}
