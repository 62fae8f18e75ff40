/*
 * Binds the views of MonthRecommActivity to its fields by resource id and clears them again. The
 * one-argument constructor looks the views up under the activity window's decor view, while the
 * two-argument form accepts any root view that holds them. unbind nulls every field it set, and
 * calling it a second time throws IllegalStateException because target is already null.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.AppComNesdScroll;

public class MonthRecommActivity_ViewBinding implements Unbinder {
  private MonthRecommActivity target;

  public MonthRecommActivity_ViewBinding(MonthRecommActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonthRecommActivity_ViewBinding(MonthRecommActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent from the layout or the view is not of the named
    // type, so a layout change must keep all eight ids with their types.
    target.rc_1 = Utils.findRequiredViewAsType(source, R.id.rc_1, "field 'rc_1'", RecyclerView.class);
    target.rc_2 = Utils.findRequiredViewAsType(source, R.id.rc_2, "field 'rc_2'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.no_data1 = Utils.findRequiredViewAsType(source, R.id.no_data1, "field 'no_data1'", TextView.class);
    target.no_data2 = Utils.findRequiredViewAsType(source, R.id.no_data2, "field 'no_data2'", TextView.class);
    target.curr_month = Utils.findRequiredViewAsType(source, R.id.curr_month, "field 'curr_month'", TextView.class);
    target.prev_month = Utils.findRequiredViewAsType(source, R.id.prev_month, "field 'prev_month'", TextView.class);
    target.app_scroll = Utils.findRequiredViewAsType(source, R.id.app_scroll, "field 'app_scroll'", AppComNesdScroll.class);
  }

  @Override
  public void unbind() {
    MonthRecommActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_1 = null;
    target.rc_2 = null;
    target.title = null;
    target.no_data1 = null;
    target.no_data2 = null;
    target.curr_month = null;
    target.prev_month = null;
    target.app_scroll = null;
  }
}
