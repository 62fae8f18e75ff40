/*
 * Assigns GameTalkAFragment's list, empty notice, sort group and its two sort buttons from a
 * layout by id, and sets them back to null on unbind. Each lookup fails if the view is missing or
 * of the wrong type.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class GameTalkAFragment_ViewBinding implements Unbinder {
  private GameTalkAFragment target;

  public GameTalkAFragment_ViewBinding(GameTalkAFragment target, View source) {
    this.target = target;

    target.rc_talk = Utils.findRequiredViewAsType(source, R.id.rc_talk, "field 'rc_talk'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
    target.rg_order = Utils.findRequiredViewAsType(source, R.id.rg_order, "field 'rg_order'", RadioGroup.class);
    target.order_hot = Utils.findRequiredViewAsType(source, R.id.order_hot, "field 'order_hot'", RadioButton.class);
    target.order_new = Utils.findRequiredViewAsType(source, R.id.order_new, "field 'order_new'", RadioButton.class);
  }

  @Override
  public void unbind() {
    GameTalkAFragment target = this.target;
    // Clearing target first marks the binding as used, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_talk = null;
    target.no_data = null;
    target.rg_order = null;
    target.order_hot = null;
    target.order_new = null;
  }
}
