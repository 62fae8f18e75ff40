/*
 * Binds the five views DetailDecorationActivity uses. The constructor finds each view by id in the
 * given root, checks its type and writes it into the matching activity field. unbind sets those
 * fields back to null. No click listeners are attached here. Calling unbind twice throws
 * IllegalStateException.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.RoundImageView;

public class DetailDecorationActivity_ViewBinding implements Unbinder {
  private DetailDecorationActivity target;

  public DetailDecorationActivity_ViewBinding(DetailDecorationActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DetailDecorationActivity_ViewBinding(DetailDecorationActivity target, View source) {
    this.target = target;

    // A view that is absent from the layout, or of the wrong class, raises an exception naming the
    // field.
    target.rc_decorate = Utils.findRequiredViewAsType(source, R.id.rc_decorate, "field 'rc_decorate'", RecyclerView.class);
    target.decorate_name = Utils.findRequiredViewAsType(source, R.id.decorate_name, "field 'decorate_name'", TextView.class);
    target.decorate_desc = Utils.findRequiredViewAsType(source, R.id.decorate_desc, "field 'decorate_desc'", TextView.class);
    target.decorate_head = Utils.findRequiredViewAsType(source, R.id.decorate_head, "field 'decorate_head'", RoundImageView.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailDecorationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_decorate = null;
    target.decorate_name = null;
    target.decorate_desc = null;
    target.decorate_head = null;
    target.btn_commit = null;
  }
}
