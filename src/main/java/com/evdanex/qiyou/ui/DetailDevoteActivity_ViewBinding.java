/*
 * Binds DetailDevoteActivity's button, three text views and round image from the given root into
 * the activity's fields. If any view is absent or of the wrong type, it throws an exception naming
 * the field. unbind nulls the same fields. A second unbind throws IllegalStateException, because
 * target is cleared the first time.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.RoundImageView;

public class DetailDevoteActivity_ViewBinding implements Unbinder {
  private DetailDevoteActivity target;

  public DetailDevoteActivity_ViewBinding(DetailDevoteActivity target) {
    // The decor view serves as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public DetailDevoteActivity_ViewBinding(DetailDevoteActivity target, View source) {
    this.target = target;

    // Requires a Button; a plain TextView with this id would fail the type check.
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    target.devote_name = Utils.findRequiredViewAsType(source, R.id.devote_name, "field 'devote_name'", TextView.class);
    target.devote_desc = Utils.findRequiredViewAsType(source, R.id.devote_desc, "field 'devote_desc'", TextView.class);
    target.devote_integral = Utils.findRequiredViewAsType(source, R.id.devote_integral, "field 'devote_integral'", TextView.class);
    target.devote_head = Utils.findRequiredViewAsType(source, R.id.devote_head, "field 'devote_head'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    DetailDevoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_commit = null;
    target.devote_name = null;
    target.devote_desc = null;
    target.devote_integral = null;
    target.devote_head = null;
  }
}
