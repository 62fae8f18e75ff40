/*
 * Looks up SetLevelActivity's content WebView and title TextView by id through ButterKnife, and
 * unbind sets both fields back to null; no click listener is attached.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class SetLevelActivity_ViewBinding implements Unbinder {
  private SetLevelActivity target;

  public SetLevelActivity_ViewBinding(SetLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetLevelActivity_ViewBinding(SetLevelActivity target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SetLevelActivity target = this.target;
    // Clearing this.target before the fields means a second unbind call throws rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.title = null;
  }
}
