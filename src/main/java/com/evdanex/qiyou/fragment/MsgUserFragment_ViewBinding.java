/*
 * Binds MsgUserFragment's RecyclerView and empty-state TextView by id from the inflated layout. It
 * releases them again on unbind through Butter Knife's Unbinder.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class MsgUserFragment_ViewBinding implements Unbinder {
  private MsgUserFragment target;

  public MsgUserFragment_ViewBinding(MsgUserFragment target, View source) {
    this.target = target;

    target.rc_compat = Utils.findRequiredViewAsType(source, R.id.rc_compat, "field 'rc_compat'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgUserFragment target = this.target;
    // A second unbind finds target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_compat = null;
    target.no_data = null;
  }
}
