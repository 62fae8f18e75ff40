/*
 * Binds a ShoppingShoppingFragment's views and click handling to a layout root. The constructor
 * looks up twelve fields by id and routes taps on three more views to the fragment's onClick;
 * Utils.findRequiredView* throws if any id is missing or has the wrong type. unbind undoes this
 * once, nulling the fragment fields and detaching the listeners. The three clickable views are
 * kept in this object's own fields because the fragment holds no reference to them, and unbind
 * needs them to clear the listeners.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class ShoppingShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingShoppingFragment target;

  /**
   * Kept only so unbind can remove its click listener; topView and addView serve the same purpose.
   */
  private View moreTaskView;

  private View topView;

  private View addView;

  public ShoppingShoppingFragment_ViewBinding(final ShoppingShoppingFragment target, View source) {
    this.target = target;

    View view;
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    target.task1Layout = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'task1Layout'", RelativeLayout.class);
    target.name1View = Utils.findRequiredViewAsType(source, R.id.tv_task_1_name, "field 'name1View'", TextView.class);
    target.grade1View = Utils.findRequiredViewAsType(source, R.id.tv_task_1_grade, "field 'grade1View'", TextView.class);
    target.status1View = Utils.findRequiredViewAsType(source, R.id.tv_task_1_status, "field 'status1View'", TextView.class);
    target.name2View = Utils.findRequiredViewAsType(source, R.id.tv_task_2_name, "field 'name2View'", TextView.class);
    target.grade2View = Utils.findRequiredViewAsType(source, R.id.tv_task_2_grade, "field 'grade2View'", TextView.class);
    target.status2View = Utils.findRequiredViewAsType(source, R.id.tv_task_2_status, "field 'status2View'", TextView.class);
    target.name3View = Utils.findRequiredViewAsType(source, R.id.tv_task_3_name, "field 'name3View'", TextView.class);
    target.grade3View = Utils.findRequiredViewAsType(source, R.id.tv_task_3_grade, "field 'grade3View'", TextView.class);
    target.status3View = Utils.findRequiredViewAsType(source, R.id.tv_task_3_status, "field 'status3View'", TextView.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_more_task, "method 'onClick'");
    moreTaskView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier click is still pending,
    // so a fast double tap reaches onClick once. All three views call the fragment's single
    // onClick, which must tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_top, "method 'onClick'");
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingShoppingFragment target = this.target;
    // Clearing target first makes unbind one-shot: a repeated call sees null and throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv = null;
    target.task1Layout = null;
    target.name1View = null;
    target.grade1View = null;
    target.status1View = null;
    target.name2View = null;
    target.grade2View = null;
    target.status2View = null;
    target.name3View = null;
    target.grade3View = null;
    target.status3View = null;
    target.numView = null;

    // Removing the listeners drops the anonymous classes that captured target, so the views no
    // longer hold the fragment through them.
    moreTaskView.setOnClickListener(null);
    moreTaskView = null;
    topView.setOnClickListener(null);
    topView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
