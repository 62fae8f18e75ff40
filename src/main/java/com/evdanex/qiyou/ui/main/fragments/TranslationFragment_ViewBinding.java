/*
 * Binds TranslationFragment's views to its fields and sends clicks from ll_count and
 * transition_setting to its onClick(View), which tells them apart by id. Unbind clears the fields
 * and then detaches those two listeners. Every lookup is required, so a missing id or a wrong view
 * type throws while binding.
 */
package com.evdanex.qiyou.ui.main.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.ScrollViewPager;
import com.evdanex.qiyou.widget.SpaceTextView;

/**
 * Binds TranslationFragment's views; the count row and the settings icon route their clicks
 * to onClick.
 */
public class TranslationFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call throws.
   */
  private TranslationFragment target;

  /**
   * Kept so unbind can reach the two clickable views after the fragment's fields are nulled.
   */
  private View llCountView;

  private View transitionSettingView;

  public TranslationFragment_ViewBinding(final TranslationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_count, "field 'll_count' and method 'onClick'");
    // ll_count is stored as a plain View, so it needs no cast, unlike transition_setting below.
    target.ll_count = view;
    llCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_trans_count = Utils.findRequiredViewAsType(source, R.id.tv_trans_count, "field 'tv_trans_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.transition_setting, "field 'transition_setting' and method 'onClick'");
    target.transition_setting = Utils.castView(view, R.id.transition_setting, "field 'transition_setting'", ImageView.class);
    transitionSettingView = view;
    // The listener captures target; unbind removes it so the view no longer holds a reference to
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.space_tv = Utils.findRequiredViewAsType(source, R.id.space_tv, "field 'space_tv'", SpaceTextView.class);
    target.rg_tab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rg_tab'", RadioGroup.class);
    target.tab_1 = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'tab_1'", RadioButton.class);
    target.tab_2 = Utils.findRequiredViewAsType(source, R.id.tab_2, "field 'tab_2'", RadioButton.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ScrollViewPager.class);
  }

  @Override
  public void unbind() {
    TranslationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_count = null;
    target.tv_trans_count = null;
    target.transition_setting = null;
    target.space_tv = null;
    target.rg_tab = null;
    target.tab_1 = null;
    target.tab_2 = null;
    target.view_pager = null;

    llCountView.setOnClickListener(null);
    llCountView = null;
    transitionSettingView.setOnClickListener(null);
    transitionSettingView = null;
  }
}
