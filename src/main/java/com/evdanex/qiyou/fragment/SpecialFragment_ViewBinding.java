/*
 * Binds SpecialFragment's RecyclerView and no-data TextView from the layout root by id, throwing
 * if either is missing or has the wrong type. unbind nulls both fields once and throws if it is
 * called again after the bindings are cleared.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class SpecialFragment_ViewBinding implements Unbinder {
  private SpecialFragment target;

  public SpecialFragment_ViewBinding(SpecialFragment target, View source) {
    this.target = target;

    target.rc_compat = Utils.findRequiredViewAsType(source, R.id.rc_compat, "field 'rc_compat'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_compat = null;
    target.no_data = null;
  }
}
