/*
 * Wires HomeRecomFragment to its layout: the constructor finds each bound view by id in source and
 * assigns it to the target's matching field, failing if a view is missing or of the wrong type.
 * Five views forward clicks to target.onClick and are also kept in fields of this class so their
 * listeners can be removed later. unbind clears every field on the target and removes those
 * listeners. It can be called only once per binding.
 */
package com.evdanex.qiyou.ui.main.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evdanex.qiyou.R;

public class HomeRecomFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private HomeRecomFragment target;

  private View view7f0907d3;
  private View view7f090501;
  private View view7f0907ca;
  private View view7f090204;
  private View view7f090206;

  /**
   * Must be given the root view that contains every bound id, or a lookup fails at construction.
   */
  public HomeRecomFragment_ViewBinding(final HomeRecomFragment target, View source) {
    this.target = target;

    View view;
    target.rg_single_and_list = Utils.findRequiredViewAsType(source, R.id.rg_single_and_list, "field 'rg_single_and_list'", RadioGroup.class);
    target.rg_recomm = Utils.findRequiredViewAsType(source, R.id.rg_recomm, "field 'rg_recomm'", RadioGroup.class);
    target.rb_single = Utils.findRequiredViewAsType(source, R.id.rb_single, "field 'rb_single'", RadioButton.class);
    target.rb_list = Utils.findRequiredViewAsType(source, R.id.rb_list, "field 'rb_list'", RadioButton.class);
    target.ll_gamelist_container = Utils.findRequiredViewAsType(source, R.id.ll_gamelist_container, "field 'll_gamelist_container'", LinearLayout.class);
    target.rl_gamesingle_container = Utils.findRequiredViewAsType(source, R.id.rl_gamesingle_container, "field 'rl_gamesingle_container'", RelativeLayout.class);
    target.rc_game_list = Utils.findRequiredViewAsType(source, R.id.rc_game_list, "field 'rc_game_list'", RecyclerView.class);
    target.rc_single = Utils.findRequiredViewAsType(source, R.id.rc_single, "field 'rc_single'", RecyclerView.class);
    // tv_tag is both a field and a click source, so it is looked up once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tv_tag' and method 'onClick'");
    target.tv_tag = Utils.castView(view, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    view7f0907d3 = view;
    // DebouncingOnClickListener drops a click that closely follows another, then passes the view
    // to onClick, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.no_data_single_game = Utils.findRequiredViewAsType(source, R.id.no_data_single_game, "field 'no_data_single_game'", TextView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
    target.no_read_count = Utils.findRequiredViewAsType(source, R.id.no_read_count, "field 'no_read_count'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    // The rec_count field is bound to the view with id tv_2.
    target.rec_count = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'rec_count'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.refresh_rec = Utils.findRequiredViewAsType(source, R.id.refresh_rec, "field 'refresh_rec'", SmartRefreshLayout.class);
    target.rb_hot = Utils.findRequiredViewAsType(source, R.id.rb_hot, "field 'rb_hot'", RadioButton.class);
    target.rb_new = Utils.findRequiredViewAsType(source, R.id.rb_new, "field 'rb_new'", RadioButton.class);
    target.upgame_count = Utils.findRequiredViewAsType(source, R.id.upgame_count, "field 'upgame_count'", TextView.class);
    // These views are bound only for clicks, so they get no field on the target.
    view = Utils.findRequiredView(source, R.id.my_game, "method 'onClick'");
    view7f090501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_box, "method 'onClick'");
    view7f0907ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_msg, "method 'onClick'");
    view7f090204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_recommend, "method 'onClick'");
    view7f090206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeRecomFragment target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_single_and_list = null;
    target.rg_recomm = null;
    target.rb_single = null;
    target.rb_list = null;
    target.ll_gamelist_container = null;
    target.rl_gamesingle_container = null;
    target.rc_game_list = null;
    target.rc_single = null;
    target.tv_tag = null;
    target.no_data_single_game = null;
    target.no_data = null;
    target.no_read_count = null;
    target.tv_1 = null;
    target.rec_count = null;
    target.tv_3 = null;
    target.refresh_rec = null;
    target.rb_hot = null;
    target.rb_new = null;
    target.upgame_count = null;

    // Removing the listeners stops the views from calling back into the fragment after unbinding.
    view7f0907d3.setOnClickListener(null);
    view7f0907d3 = null;
    view7f090501.setOnClickListener(null);
    view7f090501 = null;
    view7f0907ca.setOnClickListener(null);
    view7f0907ca = null;
    view7f090204.setOnClickListener(null);
    view7f090204 = null;
    view7f090206.setOnClickListener(null);
    view7f090206 = null;
  }
}
