/*
 * Links TaskListActivity's view fields to views looked up in its layout, and forwards clicks on
 * the "more" view to the activity's onClick. unbind clears those fields and the click listener.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class TaskListActivity_ViewBinding implements Unbinder {
  private TaskListActivity target;

  /**
   * Held so that unbind can remove the click listener installed on this view.
   */
  private View viewTaskMore;

  /**
   * Searches from the activity's decor view, so the activity's layout must already be set.
   */
  public TaskListActivity_ViewBinding(TaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskListActivity_ViewBinding(final TaskListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rc_task1 = Utils.findRequiredViewAsType(source, R.id.rc_task1, "field 'rc_task1'", RecyclerView.class);
    target.no_data1 = Utils.findRequiredViewAsType(source, R.id.no_data1, "field 'no_data1'", TextView.class);
    target.rc_task2 = Utils.findRequiredViewAsType(source, R.id.rc_task2, "field 'rc_task2'", RecyclerView.class);
    target.no_data2 = Utils.findRequiredViewAsType(source, R.id.no_data2, "field 'no_data2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_task_more, "method 'onClick'");
    viewTaskMore = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the detail screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskListActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rc_task1 = null;
    target.no_data1 = null;
    target.rc_task2 = null;
    target.no_data2 = null;

    viewTaskMore.setOnClickListener(null);
    viewTaskMore = null;
  }
}
