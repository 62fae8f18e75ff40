/*
 * Binds ListDaShangActivity's list and title fields to views found by id, and clears them in
 * unbind, which throws if called a second time.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class ListDaShangActivity_ViewBinding implements Unbinder {
  private ListDaShangActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  public ListDaShangActivity_ViewBinding(ListDaShangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListDaShangActivity_ViewBinding(ListDaShangActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.rc_dashang = Utils.findRequiredViewAsType(source, R.id.rc_dashang, "field 'rc_dashang'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ListDaShangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_dashang = null;
    target.title = null;
  }
}
