/*
 * Looks up rc_game and no_data in the inflated view by id and assigns them to the fragment's
 * fields, failing if either is missing; unbind clears both fields and the held fragment.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class ResCompatFragment_ViewBinding implements Unbinder {
  private ResCompatFragment target;

  public ResCompatFragment_ViewBinding(ResCompatFragment target, View source) {
    this.target = target;

    target.rc_game = Utils.findRequiredViewAsType(source, R.id.rc_game, "field 'rc_game'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    ResCompatFragment target = this.target;
    // A second unbind call throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_game = null;
    target.no_data = null;
  }
}
