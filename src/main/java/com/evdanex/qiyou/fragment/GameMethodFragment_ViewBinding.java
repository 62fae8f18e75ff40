/*
 * Assigns GameMethodFragment's list and empty-notice views from a layout by id, failing if either
 * is missing, and sets them back to null on unbind.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class GameMethodFragment_ViewBinding implements Unbinder {
  private GameMethodFragment target;

  public GameMethodFragment_ViewBinding(GameMethodFragment target, View source) {
    this.target = target;

    target.rc_compat = Utils.findRequiredViewAsType(source, R.id.rc_compat, "field 'rc_compat'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    GameMethodFragment target = this.target;
    // Clearing target first marks the binding as used, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_compat = null;
    target.no_data = null;
  }
}
