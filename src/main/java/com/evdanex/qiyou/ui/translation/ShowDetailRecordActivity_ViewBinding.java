/*
 * Wires the detail-record screen's title, previous and next labels, pager and search label into
 * the activity's fields from a root view, and clears them again on unbind. The one-argument
 * constructor uses the window's decor view as that root, and each lookup throws with the field's
 * name in the message if the layout lacks the id.
 */
package com.evdanex.qiyou.ui.translation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class ShowDetailRecordActivity_ViewBinding implements Unbinder {
  private ShowDetailRecordActivity target;

  @UiThread
  public ShowDetailRecordActivity_ViewBinding(ShowDetailRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowDetailRecordActivity_ViewBinding(ShowDetailRecordActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_prev = Utils.findRequiredViewAsType(source, R.id.tv_prev, "field 'tv_prev'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowDetailRecordActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind can run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_prev = null;
    target.tv_next = null;
    target.view_pager = null;
    target.search = null;
  }
}
