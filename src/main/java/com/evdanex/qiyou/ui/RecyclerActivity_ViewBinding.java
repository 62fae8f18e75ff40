/*
 * Finds the activity's RecyclerView and title by id under a root view, stores them in its fields,
 * and clears them again on unbind.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class RecyclerActivity_ViewBinding implements Unbinder {
  private RecyclerActivity target;

  public RecyclerActivity_ViewBinding(RecyclerActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public RecyclerActivity_ViewBinding(RecyclerActivity target, View source) {
    this.target = target;

    target.rc_recycler = Utils.findRequiredViewAsType(source, R.id.rc_recycler, "field 'rc_recycler'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    RecyclerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_recycler = null;
    target.title = null;
  }
}
