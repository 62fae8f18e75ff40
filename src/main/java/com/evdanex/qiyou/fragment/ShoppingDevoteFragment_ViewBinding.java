/*
 * Binds ShoppingDevoteFragment's grid, no-data label and number view to their ids in the given
 * layout, and nulls them on unbind.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class ShoppingDevoteFragment_ViewBinding implements Unbinder {
  private ShoppingDevoteFragment target;

  public ShoppingDevoteFragment_ViewBinding(ShoppingDevoteFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not the expected type.
    target.rc_compat = Utils.findRequiredViewAsType(source, R.id.rc_compat, "field 'rc_compat'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numView'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingDevoteFragment target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_compat = null;
    target.no_data = null;
    target.numView = null;
  }
}
