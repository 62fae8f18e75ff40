/*
 * Binds the activity's navigation radio group and content frame by id from a view tree into its
 * fields, and nulls them on unbind so the activity stops referencing those views.
 */
package com.evdanex.qiyou.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Uses the window's decor view as the search root, so both ids may sit anywhere in the
   * activity's window.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rg_nav = Utils.findRequiredViewAsType(source, R.id.rg_nav, "field 'rg_nav'", RadioGroup.class);
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_nav = null;
    target.fl_container = null;
  }
}
