/*
 * Binds the title text view and the tab layout of FacingShareActivity from the given source view,
 * and clears both fields again on unbind, which may run only once.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evdanex.qiyou.R;

public class FacingShareActivity_ViewBinding implements Unbinder {
  private FacingShareActivity target;

  public FacingShareActivity_ViewBinding(FacingShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FacingShareActivity_ViewBinding(FacingShareActivity target, View source) {
    this.target = target;

    // The TabLayout with id tab_layout goes into the field named view_pager; a missing id or a
    // view of another type throws at once.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'view_pager'", TabLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    FacingShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.title = null;
  }
}
