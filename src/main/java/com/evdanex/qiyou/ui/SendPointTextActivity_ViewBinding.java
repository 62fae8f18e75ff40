/*
 * Finds each view of SendPointTextActivity's layout in a root view and assigns it to the
 * activity's matching field. It routes taps on commit, menu and em_gray to the activity's onClick
 * through debouncing listeners. unbind reverses all of this once: it nulls the fields and detaches
 * the listeners.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rex.editor.view.RichEditorNew;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.RoundImageView;

public class SendPointTextActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private SendPointTextActivity target;

  /**
   * The click views are kept so unbind can detach their listeners.
   */
  private View commitClickView;

  private View menuClickView;

  private View emGrayClickView;

  @UiThread
  public SendPointTextActivity_ViewBinding(SendPointTextActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendPointTextActivity_ViewBinding(final SendPointTextActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // commit is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitClickView = view;
    // The debouncing listener suppresses rapid repeated taps before they reach onClick.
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
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.richEditor = Utils.findRequiredViewAsType(source, R.id.richEditor, "field 'richEditor'", RichEditorNew.class);
    // menu and em_gray have no fields; they are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.menu, "method 'onClick'");
    menuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.em_gray, "method 'onClick'");
    emGrayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendPointTextActivity target = this.target;
    // Guards against unbinding twice.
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
    target.container = null;
    target.richEditor = null;

    // Removes the listeners, which hold the activity, along with the stored views.
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    menuClickView.setOnClickListener(null);
    menuClickView = null;
    emGrayClickView.setOnClickListener(null);
    emGrayClickView = null;
  }
}
