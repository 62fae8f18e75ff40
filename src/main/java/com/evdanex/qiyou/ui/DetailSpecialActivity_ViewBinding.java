/*
 * Looks up five views of DetailSpecialActivity and assigns them to its fields. It also routes
 * clicks on btn_talk to the activity's onClick through a debouncing listener. It keeps that button
 * so unbind can detach the listener as well as clear the fields.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.AppComNesdScroll;
import com.evdanex.qiyou.widget.RoundImageView;

public class DetailSpecialActivity_ViewBinding implements Unbinder {
  private DetailSpecialActivity target;

  /**
   * Held only so that unbind can remove the click listener it installs.
   */
  private View btnTalk;

  public DetailSpecialActivity_ViewBinding(DetailSpecialActivity target) {
    // Without an explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DetailSpecialActivity_ViewBinding(final DetailSpecialActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.special_head = Utils.findRequiredViewAsType(source, R.id.special_head, "field 'special_head'", RoundImageView.class);
    target.special_introduction = Utils.findRequiredViewAsType(source, R.id.special_introduction, "field 'special_introduction'", TextView.class);
    target.rc_game = Utils.findRequiredViewAsType(source, R.id.rc_game, "field 'rc_game'", RecyclerView.class);
    target.sc_root = Utils.findRequiredViewAsType(source, R.id.sc_root, "field 'sc_root'", AppComNesdScroll.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_talk, "method 'onClick'");
    btnTalk = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DetailSpecialActivity target = this.target;
    // Once cleared, a second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.special_head = null;
    target.special_introduction = null;
    target.rc_game = null;
    target.sc_root = null;

    // Detaching the listener stops the button from keeping a reference to the activity after
    // unbinding.
    btnTalk.setOnClickListener(null);
    btnTalk = null;
  }
}
