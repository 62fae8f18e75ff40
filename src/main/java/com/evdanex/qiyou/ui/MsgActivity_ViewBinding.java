/*
 * Binds the title and msg_count text views of MsgActivity by id and releases them in unbind. The
 * one-argument constructor searches the window's decor view, and a second unbind throws
 * IllegalStateException because target is then null.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  public MsgActivity_ViewBinding(MsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgActivity_ViewBinding(MsgActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // msg_count is the unread badge that MsgActivity shows and hides.
    target.msg_count = Utils.findRequiredViewAsType(source, R.id.msg_count, "field 'msg_count'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.msg_count = null;
  }
}
