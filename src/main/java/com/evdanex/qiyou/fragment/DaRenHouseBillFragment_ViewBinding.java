/*
 * Binds DaRenHouseBillFragment's list and empty-state text to the views with matching ids in the
 * inflated root, and unbind sets both back to null. A missing id fails during binding. Calling
 * unbind a second time throws, because the target reference is cleared on the first call.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class DaRenHouseBillFragment_ViewBinding implements Unbinder {
  private DaRenHouseBillFragment target;

  public DaRenHouseBillFragment_ViewBinding(DaRenHouseBillFragment target, View source) {
    this.target = target;

    target.rc_compat = Utils.findRequiredViewAsType(source, R.id.rc_compat, "field 'rc_compat'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    DaRenHouseBillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_compat = null;
    target.no_data = null;
  }
}
