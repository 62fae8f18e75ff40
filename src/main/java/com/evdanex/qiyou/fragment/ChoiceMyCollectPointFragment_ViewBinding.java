/*
 * ButterKnife binding that assigns the fragment's RecyclerView and no-data TextView from the
 * inflated view. unbind later clears both fields.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class ChoiceMyCollectPointFragment_ViewBinding implements Unbinder {
  private ChoiceMyCollectPointFragment target;

  @UiThread
  public ChoiceMyCollectPointFragment_ViewBinding(ChoiceMyCollectPointFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong view type, so the layout
    // must contain both ids.
    target.rc_compat = Utils.findRequiredViewAsType(source, R.id.rc_compat, "field 'rc_compat'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceMyCollectPointFragment target = this.target;
    // A second unbind fails fast, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_compat = null;
    target.no_data = null;
  }
}
