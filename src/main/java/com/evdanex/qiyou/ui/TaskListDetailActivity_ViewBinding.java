/*
 * Links TaskListDetailActivity's title, empty label and list fields to the views with matching ids
 * in its layout, and clears them again in unbind.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class TaskListDetailActivity_ViewBinding implements Unbinder {
  private TaskListDetailActivity target;

  public TaskListDetailActivity_ViewBinding(TaskListDetailActivity target) {
    // Uses the activity's decor view as the lookup root, so this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public TaskListDetailActivity_ViewBinding(TaskListDetailActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
    target.rc_task = Utils.findRequiredViewAsType(source, R.id.rc_task, "field 'rc_task'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskListDetailActivity target = this.target;
    // Bindings can be cleared only once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.no_data = null;
    target.rc_task = null;
  }
}
