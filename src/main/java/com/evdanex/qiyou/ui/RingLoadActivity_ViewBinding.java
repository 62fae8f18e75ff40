/*
 * Binds RingLoadActivity's title, empty-state text and ring list to their ids in a root view, by
 * default the window's decor view. A missing id or a view of the wrong type makes the lookup fail.
 * unbind nulls those fields once and throws if it is called again.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class RingLoadActivity_ViewBinding implements Unbinder {
  private RingLoadActivity target;

  public RingLoadActivity_ViewBinding(RingLoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RingLoadActivity_ViewBinding(RingLoadActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
    target.rc_res_ring = Utils.findRequiredViewAsType(source, R.id.rc_ringload, "field 'rc_res_ring'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RingLoadActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.no_data = null;
    target.rc_res_ring = null;
  }
}
