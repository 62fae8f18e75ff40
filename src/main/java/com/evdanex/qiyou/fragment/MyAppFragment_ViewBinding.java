/*
 * Looks up MyAppFragment's RecyclerView and empty-state TextView by id when constructed. unbind
 * nulls them again, so the fragment stops holding its views.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class MyAppFragment_ViewBinding implements Unbinder {
  private MyAppFragment target;

  public MyAppFragment_ViewBinding(MyAppFragment target, View source) {
    this.target = target;

    // The quoted field names only label the error Butter Knife raises when a required id is
    // missing from the source view or has another type.
    target.rc_compat = Utils.findRequiredViewAsType(source, R.id.rc_compat, "field 'rc_compat'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAppFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_compat = null;
    target.no_data = null;
  }
}
