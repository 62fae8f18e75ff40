/*
 * Binds InviteActivity's six view fields by id and routes clicks on the comment and copy views to
 * its onClick. unbind undoes both, may run once, and throws on a repeat call.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  /**
   * Holds the comment view only so unbind can remove its click listener.
   */
  private View view7f090775;

  /**
   * Holds the copy view for the same reason.
   */
  private View view7f0900f9;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    // Reused for each clickable view looked up below.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.today_count = Utils.findRequiredViewAsType(source, R.id.today_count, "field 'today_count'", TextView.class);
    target.sum_count = Utils.findRequiredViewAsType(source, R.id.sum_count, "field 'sum_count'", TextView.class);
    target.sum_integral = Utils.findRequiredViewAsType(source, R.id.sum_integral, "field 'sum_integral'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.app_code = Utils.findRequiredViewAsType(source, R.id.app_code, "field 'app_code'", ImageView.class);
    // The quoted text names the handler method in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
    view7f090775 = view;
    // The debouncing listener drops rapid repeat clicks before passing the view to onClick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "method 'onClick'");
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.today_count = null;
    target.sum_count = null;
    target.sum_integral = null;
    target.content = null;
    target.app_code = null;

    // Detaching the listeners stops these views from calling back into the released activity.
    view7f090775.setOnClickListener(null);
    view7f090775 = null;
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
  }
}
