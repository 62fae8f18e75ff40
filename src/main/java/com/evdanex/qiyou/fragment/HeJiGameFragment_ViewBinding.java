/*
 * Connects HeJiGameFragment's views and click handlers to a view hierarchy, and later disconnects
 * them. The constructor looks up rc_game, game_count and res_manager in source and fails if any is
 * missing or of the wrong type. It sends clicks on res_manager and btn_commit to target.onClick
 * through DebouncingOnClickListener. unbind clears those fields and listeners, and it may run only
 * once.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class HeJiGameFragment_ViewBinding implements Unbinder {
  private HeJiGameFragment target;

  /**
   * Kept so unbind can detach the click listener from res_manager.
   */
  private View view7f090635;

  /**
   * Holds the btn_commit view for the same reason; the fragment has no field for it.
   */
  private View view7f09009a;

  public HeJiGameFragment_ViewBinding(final HeJiGameFragment target, View source) {
    this.target = target;

    View view;
    target.rc_game = Utils.findRequiredViewAsType(source, R.id.rc_game, "field 'rc_game'", RecyclerView.class);
    target.game_count = Utils.findRequiredViewAsType(source, R.id.game_count, "field 'game_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.res_manager, "field 'res_manager' and method 'onClick'");
    target.res_manager = Utils.castView(view, R.id.res_manager, "field 'res_manager'", TextView.class);
    view7f090635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view7f09009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HeJiGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_game = null;
    target.game_count = null;
    target.res_manager = null;

    view7f090635.setOnClickListener(null);
    view7f090635 = null;
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
  }
}
