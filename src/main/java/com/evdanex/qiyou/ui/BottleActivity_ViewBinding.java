/*
 * Binds BottleActivity's commit, title, rc_photo, et_input and rg_cate to views found by id under
 * a root, throwing when one is missing or of the wrong type. Clicks on commit go through a
 * debouncing listener to target.onClick. unbind nulls the fields and detaches that listener, and
 * may run only once.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class BottleActivity_ViewBinding implements Unbinder {
  private BottleActivity target;

  private View commitView;

  /**
   * The decor view serves as the root, so the content view must already be set.
   */
  public BottleActivity_ViewBinding(BottleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BottleActivity_ViewBinding(BottleActivity target, View source) {
    this.target = target;

    View view;
    // commit is both a bound field and a click target, so the same view is cast for the field and
    // kept in commitView for unbind.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rc_photo = Utils.findRequiredViewAsType(source, R.id.rc_photo, "field 'rc_photo'", RecyclerView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", TextView.class);
    target.rg_cate = Utils.findRequiredViewAsType(source, R.id.rg_cate, "field 'rg_cate'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    BottleActivity target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commit = null;
    target.title = null;
    target.rc_photo = null;
    target.et_input = null;
    target.rg_cate = null;

    // Removes the listener so the commit view no longer reaches the activity.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
