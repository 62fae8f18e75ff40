/*
 * Connects HotgameActivity's four view fields to views found by id under a source view, and sets
 * them back to null in unbind, which may run only once.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class HotgameActivity_ViewBinding implements Unbinder {
  private HotgameActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public HotgameActivity_ViewBinding(HotgameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HotgameActivity_ViewBinding(HotgameActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
    target.rc_hot_game = Utils.findRequiredViewAsType(source, R.id.rc_hot_game, "field 'rc_hot_game'", RecyclerView.class);
    target.game_count = Utils.findRequiredViewAsType(source, R.id.game_count, "field 'game_count'", TextView.class);
  }

  @Override
  public void unbind() {
    HotgameActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.no_data = null;
    target.rc_hot_game = null;
    target.game_count = null;
  }
}
