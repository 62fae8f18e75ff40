/*
 * Binds ChoiceSheetActivity's grid, tag label, title, empty-data text and hot/new radio controls
 * to its fields, and routes taps on the tag label to the activity's onClick. The tag view is also
 * kept in tvTagClick so unbind can detach its listener after the activity's fields are cleared.
 * Each lookup throws if the id is missing or the view has another type.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class ChoiceSheetActivity_ViewBinding implements Unbinder {
  private ChoiceSheetActivity target;

  /**
   * Held apart from target's own field, because unbind nulls that field before it removes the
   * listener.
   */
  private View tvTagClick;

  public ChoiceSheetActivity_ViewBinding(ChoiceSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceSheetActivity_ViewBinding(final ChoiceSheetActivity target, View source) {
    this.target = target;

    target.rc_gamelist = Utils.findRequiredViewAsType(source, R.id.rc_gamelist, "field 'rc_gamelist'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tv_tag' and method 'onClick'");
    target.tv_tag = Utils.castView(view, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    tvTagClick = view;
    // The debouncing listener drops rapid repeat taps before they reach the activity, so one burst
    // of taps opens TagActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
    target.rg_nav = Utils.findRequiredViewAsType(source, R.id.rg_nav, "field 'rg_nav'", RadioGroup.class);
    target.rb_hot = Utils.findRequiredViewAsType(source, R.id.rb_hot, "field 'rb_hot'", RadioButton.class);
    target.rb_new = Utils.findRequiredViewAsType(source, R.id.rb_new, "field 'rb_new'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ChoiceSheetActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_gamelist = null;
    target.tv_tag = null;
    target.title = null;
    target.no_data = null;
    target.rg_nav = null;
    target.rb_hot = null;
    target.rb_new = null;

    // Detaching the listener releases the anonymous listener, which holds the activity as target.
    tvTagClick.setOnClickListener(null);
    tvTagClick = null;
  }
}
