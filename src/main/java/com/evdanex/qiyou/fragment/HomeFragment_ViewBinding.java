/*
 * Binds the four views of a HomeFragment from its root view into the fragment's fields, and clears
 * them again on unbind. The constructor looks up each view by id and type and assigns it. unbind
 * nulls the same fields and drops the target, so it can run once per binding.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evdanex.qiyou.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can null its fields. Setting it to null there marks the binding as
   * released.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.tb_cate = Utils.findRequiredViewAsType(source, R.id.tb_cate, "field 'tb_cate'", TabLayout.class);
    target.tb_label = Utils.findRequiredViewAsType(source, R.id.tb_label, "field 'tb_label'", TabLayout.class);
    target.rc_game = Utils.findRequiredViewAsType(source, R.id.rc_game, "field 'rc_game'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_cate = null;
    target.tb_label = null;
    target.rc_game = null;
    target.no_data = null;
  }
}
