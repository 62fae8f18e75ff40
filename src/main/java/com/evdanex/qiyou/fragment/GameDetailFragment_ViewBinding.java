/*
 * Connects GameDetailFragment's view fields and its feedback button to a layout. The constructor
 * looks up each required view by id and assigns it into the fragment, and unbind clears those
 * fields again. The feedback view is kept in a field so that unbind can remove its listener.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class GameDetailFragment_ViewBinding implements Unbinder {
  private GameDetailFragment target;

  private View feedBackView;

  public GameDetailFragment_ViewBinding(final GameDetailFragment target, View source) {
    this.target = target;

    View view;
    target.rc_detail = Utils.findRequiredViewAsType(source, R.id.rc_detail, "field 'rc_detail'", RecyclerView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.game_desc = Utils.findRequiredViewAsType(source, R.id.game_desc, "field 'game_desc'", TextView.class);
    target.rc_game1 = Utils.findRequiredViewAsType(source, R.id.rc_game1, "field 'rc_game1'", RecyclerView.class);
    target.rc_up_tip = Utils.findRequiredViewAsType(source, R.id.rc_up_tip, "field 'rc_up_tip'", TextView.class);
    target.tv_up_tip = Utils.findRequiredViewAsType(source, R.id.tv_up_tip, "field 'tv_up_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feed_back, "method 'onClick'");
    feedBackView = view;
    // The debouncing listener forwards a tap to the fragment's onClick, so quick repeat taps do
    // not all fire.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GameDetailFragment target = this.target;
    // A second unbind call throws rather than clearing twice, because target is cleared first and
    // marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_detail = null;
    target.tip = null;
    target.game_desc = null;
    target.rc_game1 = null;
    target.rc_up_tip = null;
    target.tv_up_tip = null;

    feedBackView.setOnClickListener(null);
    feedBackView = null;
  }
}
