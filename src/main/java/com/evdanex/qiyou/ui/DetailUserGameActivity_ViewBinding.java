/*
 * Binds the views of a user-game detail screen into the fields of a DetailUserGameActivity and
 * routes clicks on seven of them to the activity's single onClick method. The constructor looks
 * each view up by id in the given source view, casts it to the field's type and stores it. For
 * each clickable view it also keeps the view in a private field so unbind can reach it later.
 * unbind clears every bound field and detaches each listener, and it may run only once per
 * binding.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.AppComNesdScroll;
import com.evdanex.qiyou.widget.RoundImageView;

public class DetailUserGameActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private DetailUserGameActivity target;

  /**
   * This and the six view fields below hold clickable views only so unbind can remove their
   * listeners; the activity never sees them.
   */
  private View userHeadView;

  private View userStatusView;

  private View tv1View;

  private View writeCommentView;

  private View tv2View;

  private View tv3View;

  private View descView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have its content
   * view set or every required lookup fails.
   */
  public DetailUserGameActivity_ViewBinding(DetailUserGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the quoted field or method when the
   * id is absent from source. The cast variants also throw when the view has a different type. A
   * layout missing any of these ids therefore fails here, not later through a null field.
   */
  public DetailUserGameActivity_ViewBinding(final DetailUserGameActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a click listener, or only a listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", AppComNesdScroll.class);
    target.game_name = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", TextView.class);
    target.game_size = Utils.findRequiredViewAsType(source, R.id.game_size, "field 'game_size'", TextView.class);
    target.game_desc = Utils.findRequiredViewAsType(source, R.id.game_desc, "field 'game_desc'", TextView.class);
    target.game_head = Utils.findRequiredViewAsType(source, R.id.game_head, "field 'game_head'", RoundImageView.class);
    target.user_name1 = Utils.findRequiredViewAsType(source, R.id.user_name1, "field 'user_name1'", TextView.class);
    // Looked up untyped first so the same instance can be cast into the field, saved for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.user_head, "field 'user_head' and method 'onClick'");
    target.user_head = Utils.castView(view, R.id.user_head, "field 'user_head'", RoundImageView.class);
    userHeadView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has run the re-enable it posts after the first, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.game_reason = Utils.findRequiredViewAsType(source, R.id.game_reason, "field 'game_reason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_status, "field 'user_status' and method 'onClick'");
    target.user_status = Utils.castView(view, R.id.user_status, "field 'user_status'", TextView.class);
    userStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rc_label = Utils.findRequiredViewAsType(source, R.id.rc_label, "field 'rc_label'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv_1' and method 'onClick'");
    target.tv_1 = Utils.castView(view, R.id.tv_1, "field 'tv_1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.write_comment, "field 'write_comment' and method 'onClick'");
    target.write_comment = Utils.castView(view, R.id.write_comment, "field 'write_comment'", RoundImageView.class);
    writeCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.user_level = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'user_level'", ImageView.class);
    target.rc_medal = Utils.findRequiredViewAsType(source, R.id.rc_medal, "field 'rc_medal'", RecyclerView.class);
    target.user_touxian = Utils.findRequiredViewAsType(source, R.id.user_touxian, "field 'user_touxian'", TextView.class);
    target.user_touxian2 = Utils.findRequiredViewAsType(source, R.id.user_touxian2, "field 'user_touxian2'", TextView.class);
    target.upgame_count = Utils.findRequiredViewAsType(source, R.id.upgame_count, "field 'upgame_count'", TextView.class);
    target.down_load_progress = Utils.findRequiredViewAsType(source, R.id.down_load_progress, "field 'down_load_progress'", ProgressBar.class);
    // The field mBtn is filled from the view with id down_load, not from an id named after the
    // field.
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.down_load, "field 'mBtn'", TextView.class);
    // tv_2, tv_3 and desc have no field in the activity; they are looked up only to attach the
    // shared onClick, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_2, "method 'onClick'");
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "method 'onClick'");
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.desc, "method 'onClick'");
    descView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailUserGameActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops referencing the activity.
    this.target = null;

    // Nulls every field set in the constructor so the activity holds no bound views after unbind;
    // tv_2, tv_3 and desc have no field to clear.
    target.title = null;
    target.scroll = null;
    target.game_name = null;
    target.game_size = null;
    target.game_desc = null;
    target.game_head = null;
    target.user_name1 = null;
    target.user_head = null;
    target.user_name = null;
    target.game_reason = null;
    target.user_status = null;
    target.rc_label = null;
    target.tv_1 = null;
    target.write_comment = null;
    target.user_level = null;
    target.rc_medal = null;
    target.user_touxian = null;
    target.user_touxian2 = null;
    target.upgame_count = null;
    target.down_load_progress = null;
    target.mBtn = null;

    // Removing each listener drops its reference to the activity, whose onClick it calls, so these
    // views no longer keep the activity reachable.
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    userStatusView.setOnClickListener(null);
    userStatusView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    writeCommentView.setOnClickListener(null);
    writeCommentView = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    descView.setOnClickListener(null);
    descView = null;
  }
}
