/*
 * Looks up HomeChoiceFragment's views in the inflated layout, stores them in the fragment's
 * fields, and sends clicks from eleven of them to the fragment's single onClick(View). That
 * onClick has to tell the views apart by id. The constructor does all the binding at once, and
 * unbind reverses it by clearing the fragment's fields and then detaching each click listener. The
 * private View fields exist so unbind can still reach the clickable views after the fragment
 * fields are cleared; nine of those views have no fragment field at all. One instance binds one
 * fragment and can be unbound only once.
 */
package com.evdanex.qiyou.ui.main.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds HomeChoiceFragment's views and routes eleven views' clicks to target.onClick(View).
 */
public class HomeChoiceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private HomeChoiceFragment target;

  /**
   * Clickable views are kept here so unbind can remove their listeners. Each one is assigned once,
   * in the constructor.
   */
  private View resTextView;

  private View bigPicView;

  private View tvHotgameMoreView;

  private View myGameView;

  private View gameTextView;

  private View tvSearchBoxView;

  private View tvMonthrecommView;

  private View tvGamelistView;

  private View shareTextView;

  private View tvMiniGameView;

  private View imMsgView;

  /**
   * Every lookup is required: Utils.findRequiredView throws if source lacks the id, and the cast
   * helpers throw if the view has the wrong type. The quoted text names the field or method in the
   * exception message. Any layout edit that removes or retypes one of these ids therefore fails
   * here, at the moment the fragment's view is bound.
   */
  public HomeChoiceFragment_ViewBinding(final HomeChoiceFragment target, View source) {
    this.target = target;

    View view;
    // res_text is both a field and a click target, so it is found once, cast for the field, and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.res_text, "field 'res_text' and method 'onClick'");
    target.res_text = Utils.castView(view, R.id.res_text, "field 'res_text'", TextView.class);
    resTextView = view;
    // DebouncingOnClickListener forwards to doClick but drops a click that arrives before its
    // reset has run on the main thread. The anonymous class captures target, so this view holds
    // the fragment until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are only fields use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.upgame_count = Utils.findRequiredViewAsType(source, R.id.upgame_count, "field 'upgame_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.big_pic, "field 'big_pic' and method 'onClick'");
    target.big_pic = Utils.castView(view, R.id.big_pic, "field 'big_pic'", RoundImageView.class);
    bigPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rc_hot_game = Utils.findRequiredViewAsType(source, R.id.rc_hot_game, "field 'rc_hot_game'", RecyclerView.class);
    target.rc_game_recomm = Utils.findRequiredViewAsType(source, R.id.rc_game_recomm, "field 'rc_game_recomm'", RecyclerView.class);
    target.rc_usershare = Utils.findRequiredViewAsType(source, R.id.rc_usershare, "field 'rc_usershare'", RecyclerView.class);
    target.rc_choice_gamelist = Utils.findRequiredViewAsType(source, R.id.rc_choice_gamelist, "field 'rc_choice_gamelist'", RecyclerView.class);
    target.rc_choice_end = Utils.findRequiredViewAsType(source, R.id.rc_choice_end, "field 'rc_choice_end'", RecyclerView.class);
    target.no_data_hot = Utils.findRequiredViewAsType(source, R.id.no_data_hot, "field 'no_data_hot'", TextView.class);
    target.rec_month = Utils.findRequiredViewAsType(source, R.id.rec_month, "field 'rec_month'", TextView.class);
    target.no_data_rec = Utils.findRequiredViewAsType(source, R.id.no_data_rec, "field 'no_data_rec'", TextView.class);
    target.no_data_share = Utils.findRequiredViewAsType(source, R.id.no_data_share, "field 'no_data_share'", TextView.class);
    target.no_data_sheet = Utils.findRequiredViewAsType(source, R.id.no_data_sheet, "field 'no_data_sheet'", TextView.class);
    target.no_data_end = Utils.findRequiredViewAsType(source, R.id.no_data_end, "field 'no_data_end'", TextView.class);
    target.ll_gamelist = Utils.findRequiredViewAsType(source, R.id.ll_gamelist, "field 'll_gamelist'", LinearLayout.class);
    target.game_name = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", TextView.class);
    target.game_desc = Utils.findRequiredViewAsType(source, R.id.game_desc, "field 'game_desc'", TextView.class);
    target.game_comment = Utils.findRequiredViewAsType(source, R.id.game_comment, "field 'game_comment'", TextView.class);
    target.game_score = Utils.findRequiredViewAsType(source, R.id.game_score, "field 'game_score'", TextView.class);
    target.no_read_count = Utils.findRequiredViewAsType(source, R.id.no_read_count, "field 'no_read_count'", TextView.class);
    target.sc_root = Utils.findRequiredViewAsType(source, R.id.sc_root, "field 'sc_root'", NestedScrollView.class);
    // From here on the views are click targets only. The fragment has no field for them, so the
    // private field here is their only stored reference.
    view = Utils.findRequiredView(source, R.id.tv_hotgame_more, "method 'onClick'");
    tvHotgameMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_game, "method 'onClick'");
    myGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_text, "method 'onClick'");
    gameTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_box, "method 'onClick'");
    tvSearchBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_monthrecomm, "method 'onClick'");
    tvMonthrecommView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gamelist, "method 'onClick'");
    tvGamelistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_text, "method 'onClick'");
    shareTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mini_game, "method 'onClick'");
    tvMiniGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_msg, "method 'onClick'");
    imMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Call once, when the fragment's view is torn down. A second call throws IllegalStateException
   * because the first call cleared target.
   */
  @Override
  public void unbind() {
    HomeChoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated call fail at the check above.
    this.target = null;

    // With its fields nulled, the fragment can no longer reach views of a discarded layout; any
    // later use fails with a NullPointerException.
    target.res_text = null;
    target.upgame_count = null;
    target.big_pic = null;
    target.refresh = null;
    target.rc_hot_game = null;
    target.rc_game_recomm = null;
    target.rc_usershare = null;
    target.rc_choice_gamelist = null;
    target.rc_choice_end = null;
    target.no_data_hot = null;
    target.rec_month = null;
    target.no_data_rec = null;
    target.no_data_share = null;
    target.no_data_sheet = null;
    target.no_data_end = null;
    target.ll_gamelist = null;
    target.game_name = null;
    target.game_desc = null;
    target.game_comment = null;
    target.game_score = null;
    target.no_read_count = null;
    target.sc_root = null;

    // Removing each listener drops the captured target, so a view that outlives the binding cannot
    // keep the fragment alive.
    resTextView.setOnClickListener(null);
    resTextView = null;
    bigPicView.setOnClickListener(null);
    bigPicView = null;
    tvHotgameMoreView.setOnClickListener(null);
    tvHotgameMoreView = null;
    myGameView.setOnClickListener(null);
    myGameView = null;
    gameTextView.setOnClickListener(null);
    gameTextView = null;
    tvSearchBoxView.setOnClickListener(null);
    tvSearchBoxView = null;
    tvMonthrecommView.setOnClickListener(null);
    tvMonthrecommView = null;
    tvGamelistView.setOnClickListener(null);
    tvGamelistView = null;
    shareTextView.setOnClickListener(null);
    shareTextView = null;
    tvMiniGameView.setOnClickListener(null);
    tvMiniGameView = null;
    imMsgView.setOnClickListener(null);
    imMsgView = null;
  }
}
