/*
 * Fills MyCollectAppFragment's list, counter and empty-state views from the layout by id, then
 * clears all three when unbound. unbind may run only once, since it drops its target reference
 * first and throws on the next call.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class MyCollectAppFragment_ViewBinding implements Unbinder {
  private MyCollectAppFragment target;

  public MyCollectAppFragment_ViewBinding(MyCollectAppFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks that id, rather than leaving a null field.
    target.rc_app = Utils.findRequiredViewAsType(source, R.id.rc_app, "field 'rc_app'", RecyclerView.class);
    target.game_count = Utils.findRequiredViewAsType(source, R.id.game_count, "field 'game_count'", TextView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCollectAppFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_app = null;
    target.game_count = null;
    target.no_data = null;
  }
}
