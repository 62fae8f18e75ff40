/*
 * Butter Knife binding for CommitActivity. It finds five views in the given root and sends each
 * one's clicks to target.onclick through a DebouncingOnClickListener. Utils.findRequiredView
 * throws if a view is missing. unbind clears the listeners and references and can run only once.
 */
package com.evdanex.qiyou.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class CommitActivity_ViewBinding implements Unbinder {
  private CommitActivity target;

  private View commitAppView;

  private View subView;

  private View addView;

  private View codeModeTvView;

  private View integralView;

  public CommitActivity_ViewBinding(CommitActivity target) {
    // Uses the activity's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  public CommitActivity_ViewBinding(final CommitActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.commit_app, "method 'onclick'");
    commitAppView = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sub, "method 'onclick'");
    subView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onclick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_mode_tv, "method 'onclick'");
    codeModeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral, "method 'onclick'");
    integralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous class that holds target, along with the view
    // reference.
    commitAppView.setOnClickListener(null);
    commitAppView = null;
    subView.setOnClickListener(null);
    subView = null;
    addView.setOnClickListener(null);
    addView = null;
    codeModeTvView.setOnClickListener(null);
    codeModeTvView = null;
    integralView.setOnClickListener(null);
    integralView = null;
  }
}
