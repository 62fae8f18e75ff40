/*
 * Connects SendPointVideoActivity's view fields to the views in its layout through ButterKnife. It
 * also wires the commit and menu views so that a click calls the activity's onClick with the
 * clicked view. The constructor looks up every view by id before the activity uses the fields, and
 * unbind later clears those fields and detaches both listeners. The two clickable views are kept
 * in fields of this binding because menu has no field on the activity, and unbind still needs to
 * reach it.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rex.editor.view.RichEditorNew;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.RoundImageView;

public class SendPointVideoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private SendPointVideoActivity target;

  private View view2131296410;

  private View view2131296875;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's content.
   */
  public SendPointVideoActivity_ViewBinding(SendPointVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendPointVideoActivity_ViewBinding(final SendPointVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not found or the view has another type, so a layout
    // missing one of these ids fails here rather than later with a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    view2131296410 = view;
    // The debouncing listener drops a click that arrives before the main thread has run again
    // after a handled one, so a quick double tap on commit gives a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.point_cate = Utils.findRequiredViewAsType(source, R.id.point_cate, "field 'point_cate'", Spinner.class);
    target.rc_point_menu = Utils.findRequiredViewAsType(source, R.id.rc_point_menu, "field 'rc_point_menu'", RecyclerView.class);
    target.xuanshang = Utils.findRequiredViewAsType(source, R.id.xuanshang, "field 'xuanshang'", TextView.class);
    target.game_head = Utils.findRequiredViewAsType(source, R.id.game_head, "field 'game_head'", RoundImageView.class);
    target.game_name = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", TextView.class);
    target.game_size = Utils.findRequiredViewAsType(source, R.id.game_size, "field 'game_size'", TextView.class);
    target.game = Utils.findRequiredView(source, R.id.game, "field 'game'");
    target.richEditor = Utils.findRequiredViewAsType(source, R.id.richEditor, "field 'richEditor'", RichEditorNew.class);
    target.video_progress = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'video_progress'", TextView.class);
    target.main = Utils.findRequiredView(source, R.id.main, "field 'main'");
    target.scroll = Utils.findRequiredView(source, R.id.scroll, "field 'scroll'");
    // menu is looked up only for its click, and no activity field keeps it, so its reference lives
    // in this binding alone.
    view = Utils.findRequiredView(source, R.id.menu, "method 'onClick'");
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendPointVideoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.commit = null;
    target.et_title = null;
    target.point_cate = null;
    target.rc_point_menu = null;
    target.xuanshang = null;
    target.game_head = null;
    target.game_name = null;
    target.game_size = null;
    target.game = null;
    target.richEditor = null;
    target.video_progress = null;
    target.main = null;
    target.scroll = null;

    // Listeners are removed so these views no longer hold the anonymous listeners, which capture
    // the activity.
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
  }
}
