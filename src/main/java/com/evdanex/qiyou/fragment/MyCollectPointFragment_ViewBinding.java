/*
 * Binds MyCollectPointFragment's RecyclerView and empty-state TextView by id and nulls them on
 * unbind, so the fragment no longer holds them.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class MyCollectPointFragment_ViewBinding implements Unbinder {
  private MyCollectPointFragment target;

  public MyCollectPointFragment_ViewBinding(MyCollectPointFragment target, View source) {
    this.target = target;

    target.rc_compat = Utils.findRequiredViewAsType(source, R.id.rc_compat, "field 'rc_compat'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCollectPointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above and throw,
    // instead of nulling the fields twice.
    this.target = null;

    target.rc_compat = null;
    target.no_data = null;
  }
}
