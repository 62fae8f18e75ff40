/*
 * Binds HistoryPointFragment's rc_history to the RecyclerView with that id in source and throws if
 * it is missing or of another type; unbind clears the field once, and a second unbind throws
 * IllegalStateException.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class HistoryPointFragment_ViewBinding implements Unbinder {
  private HistoryPointFragment target;

  public HistoryPointFragment_ViewBinding(HistoryPointFragment target, View source) {
    this.target = target;

    target.rc_history = Utils.findRequiredViewAsType(source, R.id.rc_history, "field 'rc_history'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HistoryPointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_history = null;
  }
}
