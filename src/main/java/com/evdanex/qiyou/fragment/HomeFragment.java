/*
 * Shows a paged game list, filtered by category and label tabs, for the type given to newInstance.
 * initData fetches the categories, and also the labels unless type is 2, and turns each one into a
 * tab placed after an "all" tab at position 0. Each tab selection resets c_page, bumps generation
 * and calls getGame, which requests page c_page + 1 from getMoNiQi for type 2 and from getGame
 * otherwise. When the item listener sees the last row, the next page is requested while c_page is
 * below pageCount, and stale or duplicate replies are dropped.
 */
package com.evdanex.qiyou.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.GameGameAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.Cate;
import com.evdanex.qiyou.entity.GameGame;
import com.evdanex.qiyou.entity.Label;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;

import java.util.List;

public class HomeFragment extends BaseFragment {

  @BindView(R.id.rc_game)
  RecyclerView rc_game;
  @BindView(R.id.tb_cate)
  TabLayout tb_cate;
  @BindView(R.id.tb_label)
  TabLayout tb_label;
  @BindView(R.id.no_data)
  TextView no_data;

  private GameGameAdapter gameGameAdapter;
  /**
   * Filled by getCate; tab positions above 0 index into it.
   */
  private List<Cate> cateList;
  private List<Label> labelList;
  private String cateID;
  /**
   * Page count from the last applied reply, or 0 when that reply had no page info, which stops
   * further paging.
   */
  private int pageCount;
  private String labelID;
  /**
   * Last page applied to the list; 0 means none, so the next request is page 1.
   */
  private int c_page;
  /**
   * Read from the arguments; 2 hides tb_label, skips the label request and loads games through
   * getMoNiQi.
   */
  private int type;
  /**
   * Raised on every tab selection; getGame tags each request with it and drops replies whose tag
   * is older.
   */
  private int generation;

  public static HomeFragment newInstance(int type) {
    Bundle args = new Bundle();
    args.putInt("type", type);
    HomeFragment fragment = new HomeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initView() {
    super.initView();
    type = getArguments().getInt("type");
    if(type == 2){
      tb_label.setVisibility(View.GONE);
    }
    rc_game.setLayoutManager(new LinearLayoutManager(getActivity()));
    gameGameAdapter = new GameGameAdapter(getActivity());
    rc_game.setAdapter(gameGameAdapter);
    tb_cate.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        if (position == 0) {
          cateID = null;
        } else {
          // Position 0 is the all tab, so, for example, position 3 selects cateList.get(2).
          cateID = cateList.get(position - 1).getId();
        }
        // c_page is reset before getGame so the request is for page 1, whose reply replaces the
        // list instead of appending to it.
        c_page = 0;
        generation++;
        getGame();
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });

    tb_label.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        if (position == 0) {
          labelID = null;
        } else {
          labelID = labelList.get(position - 1).getId();
        }
        c_page = 0;
        generation++;
        getGame();
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
    gameGameAdapter.addItemListener((holder, position, baseApp) -> {
      // Example: with 20 rows and pageCount 3, reaching row 19 after page 1 requests page 2; if it
      // is reached again before that reply, page 2 is sent again, and whichever reply arrives
      // second fails the page check.
      if (position == gameGameAdapter.getDataSet().size() - 1) {
        if (c_page < pageCount) {
          this.getGame();
        }
      }
    });
  }

  private void getCate() {
    HttpUtil.getInstance().getAppCate(String.valueOf(type), new ResultCallback<List<Cate>>() {
      @Override
      public void onSuccess(ResultEntity<List<Cate>> entity) {
        cateList = entity.getData();
        // An empty category list adds no tabs at all, not even the all tab.
        if (cateList.size() != 0) {
          // Adding the first tab to an empty TabLayout selects it, which fires onTabSelected and
          // so loads page 1.
          tb_cate.addTab(tb_cate.newTab().setText("全部分类"));
          for (Cate cate : cateList) {
            tb_cate.addTab(tb_cate.newTab().setText(cate.getName()));
          }
        }
      }
    });
    if(type==2){
      return;
    }
    HttpUtil.getInstance().getAppLabel(String.valueOf(type), new ResultCallback<List<Label>>() {
      @Override
      public void onSuccess(ResultEntity<List<Label>> entity) {
        labelList = entity.getData();
        // This first tab is selected when it is added as well, so a second generation bump follows
        // and any reply to the earlier request is dropped.
        tb_label.addTab(tb_label.newTab().setText("全部标签"));
        for (Label label : labelList) {
          tb_label.addTab(tb_label.newTab().setText(label.getName()));
        }
      }
    });
  }

  @Override
  protected void initData() {
    super.initData();
    getCate();
  }

  private void getGame() {
    String uid = UserMgr.getInstance().getUid();
    // The next page is c_page + 1. c_page advances only when that page's reply is applied, and a
    // reply from an earlier tab selection or for a page already applied is ignored.
    final int page = c_page + 1;
    final int gen = generation;
    if (type == 2) {
      HttpUtil.getInstance().getMoNiQi(uid, cateID, String.valueOf(page), "20",
          new ResultCallback<List<GameGame>>() {
            @Override
            public void onSuccess(ResultEntity<List<GameGame>> entity) {
              if (gen != generation || page != c_page + 1) {
                return;
              }
              c_page = page;
              List<GameGame> data = entity.getData();
              if (entity.getPageInfo() == null) {
                pageCount = 0;
              } else {
                pageCount = entity.getPageInfo().getPageCount();
              }
              // Page 1 replaces the adapter's rows, or shows no_data in place of the list when it
              // is empty; later pages append.
              if (page != 1) {
                gameGameAdapter.addAll(data);
              } else {
                if (data.size() == 0) {
                  no_data.setVisibility(View.VISIBLE);
                  rc_game.setVisibility(View.GONE);
                } else {
                  no_data.setVisibility(View.GONE);
                  rc_game.setVisibility(View.VISIBLE);
                  gameGameAdapter.initData(data);
                }
              }
            }
          });
    } else {
      HttpUtil.getInstance().getGame(uid, cateID, labelID, String.valueOf(page), "20",
          new ResultCallback<List<GameGame>>() {
            @Override
            public void onSuccess(ResultEntity<List<GameGame>> entity) {
              if (gen != generation || page != c_page + 1) {
                return;
              }
              c_page = page;
              List<GameGame> data = entity.getData();
              if (entity.getPageInfo() == null) {
                pageCount = 0;
              } else {
                pageCount = entity.getPageInfo().getPageCount();
              }
              // Same handling as the type 2 branch: page 1 replaces the rows or shows no_data, and
              // other pages append.
              if (page != 1 && page != 0) {
                gameGameAdapter.addAll(data);
              } else {
                if (data.size() == 0) {
                  no_data.setVisibility(View.VISIBLE);
                  rc_game.setVisibility(View.GONE);
                } else {
                  no_data.setVisibility(View.GONE);
                  rc_game.setVisibility(View.VISIBLE);
                  gameGameAdapter.initData(data);
                }
              }
              Log.e(TAG, "getGame: " + c_page + "==" + gameGameAdapter.getDataSet().size());
            }
          });
    }
  }

  @Override
  protected int getRes() {
    return R.layout.fragment_gamehome;
  }

}
