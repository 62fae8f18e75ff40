/*
 * Binds ListPointActivity's title, no-data label and post list to views found by id, and clears
 * them in unbind, which throws if called twice.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class ListPointActivity_ViewBinding implements Unbinder {
  private ListPointActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public ListPointActivity_ViewBinding(ListPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListPointActivity_ViewBinding(ListPointActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
    // The field rc_points is bound to the layout id rc_my_point; the names differ, so renaming
    // either one means updating this lookup.
    target.rc_points = Utils.findRequiredViewAsType(source, R.id.rc_my_point, "field 'rc_points'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ListPointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.no_data = null;
    target.rc_points = null;
  }
}
