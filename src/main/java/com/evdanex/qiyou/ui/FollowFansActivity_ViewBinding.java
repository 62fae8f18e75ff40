/*
 * Binds FollowFansActivity's back_left TextView from the window's decor view or a given root,
 * throwing if the id is missing or the view is not a TextView. unbind clears the field and throws
 * if called twice.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class FollowFansActivity_ViewBinding implements Unbinder {
  private FollowFansActivity target;

  public FollowFansActivity_ViewBinding(FollowFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowFansActivity_ViewBinding(FollowFansActivity target, View source) {
    this.target = target;

    target.back_left = Utils.findRequiredViewAsType(source, R.id.back_left, "field 'back_left'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowFansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_left = null;
  }
}
