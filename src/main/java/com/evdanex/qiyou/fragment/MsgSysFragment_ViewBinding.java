/*
 * Looks up MsgSysFragment's list and empty-state views by id when bound, and nulls both when
 * unbound. Unbinding twice throws, because the target is cleared on the first call.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class MsgSysFragment_ViewBinding implements Unbinder {
  private MsgSysFragment target;

  @UiThread
  public MsgSysFragment_ViewBinding(MsgSysFragment target, View source) {
    this.target = target;

    target.rc_compat = Utils.findRequiredViewAsType(source, R.id.rc_compat, "field 'rc_compat'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgSysFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later unbind sees null and throws instead of running again.
    this.target = null;

    target.rc_compat = null;
    target.no_data = null;
  }
}
