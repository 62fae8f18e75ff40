/*
 * Connects ShareGameDetailFragment's seven view fields to views in its layout by id, and routes
 * clicks on the feed_back view to the fragment's onClick. unbind nulls those fields and detaches
 * the click listener.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class ShareGameDetailFragment_ViewBinding implements Unbinder {
  private ShareGameDetailFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View feedBackView;

  public ShareGameDetailFragment_ViewBinding(final ShareGameDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.rc_game_album = Utils.findRequiredViewAsType(source, R.id.rc_game, "field 'rc_game_album'", RecyclerView.class);
    target.rc_rewards_user = Utils.findRequiredViewAsType(source, R.id.rc_rewards_user, "field 'rc_rewards_user'", RecyclerView.class);
    target.rc_other_game = Utils.findRequiredViewAsType(source, R.id.rc_other_game, "field 'rc_other_game'", RecyclerView.class);
    target.game_introduction = Utils.findRequiredViewAsType(source, R.id.game_introduction, "field 'game_introduction'", TextView.class);
    target.no_data_reward = Utils.findRequiredViewAsType(source, R.id.no_data_reward, "field 'no_data_reward'", TextView.class);
    target.no_data_other_game = Utils.findRequiredViewAsType(source, R.id.no_data_other_game, "field 'no_data_other_game'", TextView.class);
    target.no_data_album = Utils.findRequiredViewAsType(source, R.id.no_data_album, "field 'no_data_album'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feed_back, "method 'onClick'");
    feedBackView = view;
    // ButterKnife's debouncing listener ignores clicks that follow one another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShareGameDetailFragment target = this.target;
    // unbind may only run once; after that, target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_game_album = null;
    target.rc_rewards_user = null;
    target.rc_other_game = null;
    target.game_introduction = null;
    target.no_data_reward = null;
    target.no_data_other_game = null;
    target.no_data_album = null;

    // Removing the listener stops it from holding the fragment after unbind.
    feedBackView.setOnClickListener(null);
    feedBackView = null;
  }
}
