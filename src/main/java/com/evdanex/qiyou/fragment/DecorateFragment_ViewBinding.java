/*
 * Binds DecorateFragment's tab bar, grid, empty-state text and root view to the views with
 * matching ids in the inflated root. unbind sets all four back to null. Each lookup is a required
 * one, so a layout without any of these ids fails while binding. Calling unbind a second time
 * throws, because the first call cleared the target reference.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evdanex.qiyou.R;

public class DecorateFragment_ViewBinding implements Unbinder {
  private DecorateFragment target;

  public DecorateFragment_ViewBinding(DecorateFragment target, View source) {
    this.target = target;

    target.tb_decorate_classify = Utils.findRequiredViewAsType(source, R.id.tb_decorate_classify, "field 'tb_decorate_classify'", TabLayout.class);
    target.rc_decorate = Utils.findRequiredViewAsType(source, R.id.rc_decorate, "field 'rc_decorate'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  public void unbind() {
    DecorateFragment target = this.target;
    // Throws on a repeated unbind, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_decorate_classify = null;
    target.rc_decorate = null;
    target.no_data = null;
    target.root = null;
  }
}
