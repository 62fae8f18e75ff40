/*
 * Shows the home recommendation screen, which switches between a paged single-game feed and a
 * topic-sheet grid using the rg_single_and_list radio group. Each radio or refresh action calls
 * lijianQiangGame or getHomeSheet, and their callbacks fill the adapters and swap each list with
 * its empty-state text. The c_page and pageCount fields carry paging state between the
 * scroll-to-end listener and lijianQiangGame. The label_id and is_new fields are the filters for
 * getHomeSheet, set by the tag picker result and the hot/new radio group. EventBus registration in
 * initView is paired with unregistration in onDestroy, and updateRecGame reloads the feed when an
 * UpdateRecGame event arrives.
 */
package com.evdanex.qiyou.ui.main.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.HomeRecGameAdapter;
import com.evdanex.qiyou.adapter.LijianSheetAdapter;
import com.evdanex.qiyou.adapter.decoration.GridX;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.AppInfo;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.Events.LijianSheet;
import com.evdanex.qiyou.entity.Events.UpdateRecGame;
import com.evdanex.qiyou.entity.Label;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.NoReadCount;
import com.evdanex.qiyou.entity.lijianQiangGame;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.MsgActivity;
import com.evdanex.qiyou.ui.MyGameActivity;
import com.evdanex.qiyou.ui.SearchActivity;
import com.evdanex.qiyou.ui.SearchGameActivity;
import com.evdanex.qiyou.ui.TagActivity;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeRecomFragment extends BaseFragment {
  @BindView(R.id.rg_single_and_list)
  RadioGroup rg_single_and_list;
  @BindView(R.id.rg_recomm)
  RadioGroup rg_recomm;
  @BindView(R.id.rb_single)
  RadioButton rb_single;
  @BindView(R.id.rb_list)
  RadioButton rb_list;

  @BindView(R.id.ll_gamelist_container)
  LinearLayout ll_gamelist_container;
  @BindView(R.id.rl_gamesingle_container)
  RelativeLayout rl_gamesingle_container;

  @BindView(R.id.rc_game_list)
  RecyclerView rc_game_list;
  @BindView(R.id.rc_single)
  RecyclerView rc_single;
  @BindView(R.id.tv_tag)
  TextView tv_tag;
  @BindView(R.id.no_data_single_game)
  TextView no_data_single_game;
  @BindView(R.id.no_data)
  TextView no_data;
  @BindView(R.id.no_read_count)
  TextView no_read_count;
  @BindView(R.id.tv_1)
  TextView tv_1;
  @BindView(R.id.tv_2)
  TextView rec_count;
  @BindView(R.id.tv_3)
  TextView tv_3;
  @BindView(R.id.refresh_rec)
  SmartRefreshLayout refresh_rec;
  @BindView(R.id.rb_hot)
  RadioButton rb_hot;
  @BindView(R.id.rb_new)
  RadioButton rb_new;
  @BindView(R.id.upgame_count)
  TextView upgame_count;

  private HomeRecGameAdapter homeRecGameAdapter;
  /**
   * Total page count from the last feed response. It is 0 when the response has no page info, so
   * no further pages are requested.
   */
  private int pageCount;
  /**
   * Number of the last feed page requested. Setting it to 0 makes the next lijianQiangGame call
   * fetch page 1 and replace the list instead of appending to it.
   */
  private int c_page;
  /**
   * Tag filter for the sheet request. It stays null until a label comes back in onActivityResult.
   */
  private String label_id;
  /**
   * Sheet ordering flag: "0" when rb_hot is selected and "1" when rb_new is selected. It stays
   * null until one of them is chosen.
   */
  private String is_new;
  private LijianSheetAdapter lijianSheetAdapter;

  @Override
  protected int getRes() {
    return R.layout.fragment_main_home_recom;
  }

  @Override
  protected void initView() {
    super.initView();
    EventBus.getDefault().register(this);
    tv_tag.setText("全部");
    // Both containers are hidden first, so exactly one is visible after the switch.
    rg_single_and_list.setOnCheckedChangeListener((group, checkedId) -> {
      ll_gamelist_container.setVisibility(View.GONE);
      rl_gamesingle_container.setVisibility(View.GONE);
      switch (checkedId){
        case R.id.rb_single:
          c_page = 0;
          lijianQiangGame();
          rl_gamesingle_container.setVisibility(View.VISIBLE);
          break;
        case R.id.rb_list:
          c_page = 0;
          // The sheets are requested with the current is_new, then checking rb_hot fires
          // rg_recomm's listener if the selection changes, which sets is_new to "0" and requests
          // again.
          getHomeSheet();
          rb_hot.setChecked(true);
          ll_gamelist_container.setVisibility(View.VISIBLE);
          break;
      }
    });
    rc_game_list.addItemDecoration(new GridX(getActivity(),6.0F,2));
    rc_game_list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    lijianSheetAdapter = new LijianSheetAdapter(getContext());
    rc_game_list.setAdapter(lijianSheetAdapter);
    homeRecGameAdapter = new HomeRecGameAdapter(getActivity());
    rc_single.setLayoutManager(new LinearLayoutManager(getActivity()));
    rc_single.setAdapter(homeRecGameAdapter);
    // Binds the follow button of each feed item to attention, passing that item's data.
    homeRecGameAdapter.addItemListener((holder, position, data) -> {
      holder.itemView.findViewById(R.id.user_status).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          attention(data,view);
        }
      });
    });

    rg_recomm.setOnCheckedChangeListener((group, checkedId) -> {
      switch (checkedId){
        case R.id.rb_hot:
          is_new = "0";
          getHomeSheet();
          break;
        case R.id.rb_new:
          is_new = "1";
          getHomeSheet();
          break;
      }
    });
    // Endless scrolling: when the item at the last index is passed in, the next page is loaded
    // while pages remain. For example, with 20 items and pageCount 3, position 19 after page 1
    // (c_page 1 < 3) requests page 2.
    homeRecGameAdapter.addItemListener((holder, position, data) -> {
      int itemCount = homeRecGameAdapter.getDataSet().size()-1;
      if (position == itemCount){
        if (c_page < pageCount){
          lijianQiangGame();
        }
      }
    });
    // Pull-to-refresh reloads whichever mode is active. List mode recomputes is_new from rb_new.
    // Single mode resets c_page so the reload replaces the feed.
    refresh_rec.setOnRefreshListener(refreshLayout -> {
      if (rb_list.isChecked()){
        if (rb_new.isChecked()){
          is_new = "1";
        }else {
          is_new = "0";
        }
        getHomeSheet();
        ll_gamelist_container.setVisibility(View.VISIBLE);
      }else {
        c_page = 0;
        lijianQiangGame();
        rl_gamesingle_container.setVisibility(View.VISIBLE);
      }
    });
  }
  /**
   * Sends the follow request, and on success flips the local is_attention flag between 0 and 1.
   * The button is updated to match: selected with "已关注" after following, unselected with "+关注"
   * after unfollowing.
   */
  final void attention(lijianQiangGame qiangGame,View view){
    String uid = UserMgr.getInstance().getUid();
    HttpUtil.getInstance().attention(uid, qiangGame.getUid(), "0", new ResultCallback<NULL>() {
      @Override
      public void onSuccess(ResultEntity<NULL> t) {
        if (qiangGame.getUser().getIs_attention()==0){
          qiangGame.getUser().setIs_attention(1);
          view.setSelected(true);
          ((TextView) view).setText("已关注");
        }else {
          qiangGame.getUser().setIs_attention(0);
          view.setSelected(false);
          ((TextView) view).setText("+关注");
        }
      }
    });
  }

  @Override
  protected void initData() {
    super.initData();
    // Selecting rb_single fires rg_single_and_list's listener, which loads the first feed page.
    rg_single_and_list.check(R.id.rb_single);
    getUpgameNum();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The unread badge is refreshed on every resume.
    getNoReadCount();
  }

  private void lijianQiangGame() {
    // Incremented before the request, so the request and the callback's c_page == 1 check both
    // refer to the page just requested.
    c_page++;
    HttpUtil.getInstance().lijianQiangGame(UserMgr.getInstance().getUid(), String.valueOf(c_page), "20", new ResultCallback<List<lijianQiangGame>>() {

      @Override
      public void onSuccess(ResultEntity<List<lijianQiangGame>> t) {
        refresh_rec.finishRefresh();
        List<lijianQiangGame> data = t.getData();
        if (t.getPageInfo() == null){
          pageCount = 0;
        }else {
          pageCount = t.getPageInfo().getPageCount();
        }
        rec_count.setText(t.getPageInfo() == null ? "0" : String.valueOf(t.getPageInfo().getTotal()));
        tv_3.setText("次应用推荐");
        // Later pages are appended. Page 1 replaces the list or, if it is empty, shows
        // no_data_single_game.
        if (c_page != 1) {
          homeRecGameAdapter.addAll(data);
        } else {
          refresh_rec.finishRefresh();
          if (data.size() == 0) {
            rc_single.setVisibility(View.GONE);
            no_data_single_game.setVisibility(View.VISIBLE);
          } else {
            rc_single.setVisibility(View.VISIBLE);
            no_data_single_game.setVisibility(View.GONE);
            refresh_rec.finishRefresh(false);
            homeRecGameAdapter.initData(data);
          }
        }
      }
    });
  }

  private void getNoReadCount() {
    String uid = UserMgr.getInstance().getUid();
    HttpUtil.getInstance().getNoReadCount(uid, new ResultCallback<NoReadCount>() {
      @Override
      public void onSuccess(ResultEntity<NoReadCount> t) {
        String count = t.getData().getCount();
        // The count arrives as a string, and only the exact value "0" hides the badge.
        if (!"0".equals(count)) {
          no_read_count.setVisibility(View.VISIBLE);
          no_read_count.setText(count);
        } else {
          no_read_count.setVisibility(View.GONE);
        }
      }
    });
  }

  private void getHomeSheet() {
    // Sheets are not paged: each response replaces the grid's data through initData.
    HttpUtil.getInstance().lijianQiangSheet(null, label_id, is_new, new ResultCallback<List<LijianSheet>>() {
      @Override
      public void onSuccess(ResultEntity<List<LijianSheet>> t) {
        refresh_rec.finishRefresh();
        List<LijianSheet> data = t.getData();
        tv_3.setText("专题单");
        rec_count.setText(t.getPageInfo() == null ? "0" : String.valueOf(t.getPageInfo().getTotal()));
        if (data.size() == 0){
          rc_game_list.setVisibility(View.GONE);
          no_data.setVisibility(View.VISIBLE);
        }else {
          rc_game_list.setVisibility(View.VISIBLE);
          no_data.setVisibility(View.GONE);
          lijianSheetAdapter.initData(data);
        }
      }
    });
  }

  @OnClick({R.id.tv_search_box, R.id.my_game, R.id.im_msg,R.id.im_recommend,R.id.tv_tag})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_search_box:
        startActivity(new Intent(getActivity(), SearchActivity.class));
        break;
      case R.id.tv_tag:
        Intent intent = new Intent(getActivity(),TagActivity.class);
        // Request code 6 is matched in onActivityResult to read the chosen label.
        startActivityForResult(intent,6);
        break;
      case R.id.my_game:
        startActivity(new Intent(getActivity(), MyGameActivity.class));
        break;
      case R.id.im_msg:
        if (UserMgr.getInstance().isLogin()) {
          startActivity(new Intent(getActivity(), MsgActivity.class));
        } else {
          DialogUtil.showGotoLoginActivity(getActivity());
        }
        break;
      case R.id.im_recommend:
        if (UserMgr.getInstance().isLogin()) {
          startActivity(new Intent(getContext(),SearchGameActivity.class));
        } else {
          DialogUtil.showGotoLoginActivity(getContext());
        }
        break;
    }
  }
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a non-null result Intent is read; resultCode is not checked.
    if (data == null){
      return;
    }
    if (requestCode == 6){
      // The chosen Label arrives under the "key" extra. Its id becomes the sheet filter and the
      // sheets are reloaded.
      Label label = data.getParcelableExtra("key");
      tv_tag.setText(label.getName());
      label_id = label.getId();
      getHomeSheet();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateRecGame(UpdateRecGame recGame) {
    // When an UpdateRecGame event arrives in single mode, the feed restarts from page 1. initData
    // then re-checks rb_single and recounts app updates.
    if (rb_single.isChecked()) {
      c_page = 0;
      lijianQiangGame();
    }
    initData();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
  /**
   * The upgame_count badge shows the number of returned apps whose name is non-empty. For example,
   * three results with one empty name show "2"; if none qualify, the badge is hidden.
   */
  private void gameIsUpdate(String packageNames,String versionNames){
    HttpUtil.getInstance().gameIsUpdate(packageNames, versionNames, new ResultCallback<List<BaseApp>>() {
      @Override
      public void onSuccess(ResultEntity<List<BaseApp>> t) {
        List<BaseApp> data = t.getData();
        List<BaseApp> updateGames = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
          if (!TextUtils.isEmpty(data.get(i).getName())) {
            updateGames.add(data.get(i));
          }
        }
        if (updateGames.size() == 0){
          upgame_count.setVisibility(View.GONE);
        }else {
          upgame_count.setVisibility(View.VISIBLE);
          upgame_count.setText(updateGames.size()+"");
        }
      }
    });
  }
  /**
   * Collects the installed apps on a new thread, off the main thread, and sends their packages and
   * versions to gameIsUpdate.
   */
  private void getUpgameNum(){
    new Thread(()->{
      List<AppInfo> userApps = PhoneUtil.getUserApps(getContext());
      StringBuilder packageSb = new StringBuilder();
      StringBuilder versionSb = new StringBuilder();
      // Both strings are comma-joined in the same order, so index i in each refers to the same
      // app. For example, apps a at 1.0 and b at 2.1 give "a,b" and "1.0,2.1".
      for (int i = 0; i < userApps.size(); i++) {
        AppInfo appInfo = userApps.get(i);
        String packageName = appInfo.getPackageName();
        String versionName = appInfo.getVersionName();
        packageSb.append(packageName);
        versionSb.append(versionName);
        if (i < userApps.size()-1){
          packageSb.append(",");
          versionSb.append(",");
        }
      }
      Log.e(TAG,"initData: "+ packageSb.toString());
      gameIsUpdate(packageSb.toString(),versionSb.toString());
    }).start();
  }
}
