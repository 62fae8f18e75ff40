/*
 * Assigns FollowFansFragment's two view fields from views found by id in the inflated layout, and
 * nulls them on unbind; findRequiredViewAsType fails if a view is missing or has another type.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class FollowFansFragment_ViewBinding implements Unbinder {
  private FollowFansFragment target;

  public FollowFansFragment_ViewBinding(FollowFansFragment target, View source) {
    this.target = target;

    target.rc_compat = Utils.findRequiredViewAsType(source, R.id.rc_compat, "field 'rc_compat'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowFansFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_compat = null;
    target.no_data = null;
  }
}
