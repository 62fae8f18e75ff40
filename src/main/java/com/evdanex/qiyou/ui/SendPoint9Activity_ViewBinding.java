/*
 * Binds the views of SendPoint9Activity's post editor onto its fields and routes nine clickable
 * views to the activity's single onClick(View). That method receives the clicked view unchanged.
 * Eleven fields are assigned. Of the clickable views only commit also becomes a field; the other
 * eight are held only here so their listeners can be removed. unbind clears every field and
 * listener in one pass and must not run twice.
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

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.RoundImageView;
import com.rex.editor.view.RichEditorNew;

/**
 * Binds SendPoint9Activity's views and routes the toolbar and commit clicks to
 * target.onClick(View).
 */
public class SendPoint9Activity_ViewBinding implements Unbinder {
  private SendPoint9Activity target;

  /**
   * These nine references exist only so that unbind can detach the listeners. None of them is
   * handed to the activity.
   */
  private View commitView;

  private View phoView;

  private View emView;

  private View graView;

  private View aitView;

  private View cPointView;

  private View dasView;

  private View linView;

  private View cReviewTypeView;

  public SendPoint9Activity_ViewBinding(SendPoint9Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendPoint9Activity_ViewBinding(final SendPoint9Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, so the
    // layout must hold every id with the class named here.
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rc_photo = Utils.findRequiredViewAsType(source, R.id.rc_photo, "field 'rc_photo'", RecyclerView.class);
    target.point_cate = Utils.findRequiredViewAsType(source, R.id.point_cate, "field 'point_cate'", Spinner.class);
    target.xuanshang = Utils.findRequiredViewAsType(source, R.id.xuanshang, "field 'xuanshang'", TextView.class);
    // richEditor and game_head are cast to RichEditorNew and the app's RoundImageView, so the
    // layout must declare exactly those classes.
    target.richEditor = Utils.findRequiredViewAsType(source, R.id.richEditor, "field 'richEditor'", RichEditorNew.class);
    target.game_head = Utils.findRequiredViewAsType(source, R.id.game_head, "field 'game_head'", RoundImageView.class);
    target.game_name = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", TextView.class);
    target.game_size = Utils.findRequiredViewAsType(source, R.id.game_size, "field 'game_size'", TextView.class);
    // game is bound as a plain View with no cast, so a view of any type may carry that id.
    target.game = Utils.findRequiredView(source, R.id.game, "field 'game'");
    // commit is both a field and a click source; the same view goes to target.commit and to
    // commitView.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another debounced click,
    // so a quick double tap on commit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the views are bound for clicks only, and the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.pho, "method 'onClick'");
    phoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.em, "method 'onClick'");
    emView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gra, "method 'onClick'");
    graView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ait, "method 'onClick'");
    aitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_point, "method 'onClick'");
    cPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.das, "method 'onClick'");
    dasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin, "method 'onClick'");
    linView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last of the nine click sources, handled like the rest: the same onClick receives the
    // tapped view.
    view = Utils.findRequiredView(source, R.id.c_review_type, "method 'onClick'");
    cReviewTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendPoint9Activity target = this.target;
    // Clearing target right after this check makes a second call throw here rather than work on
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity no longer holds these
    // views after unbind.
    target.et_title = null;
    target.title = null;
    target.rc_photo = null;
    target.point_cate = null;
    target.xuanshang = null;
    target.richEditor = null;
    target.game_head = null;
    target.game_name = null;
    target.game_size = null;
    target.game = null;
    target.commit = null;

    // Each listener is removed before its reference is dropped. A listener left on a view would
    // still call into the activity.
    commitView.setOnClickListener(null);
    commitView = null;
    phoView.setOnClickListener(null);
    phoView = null;
    emView.setOnClickListener(null);
    emView = null;
    graView.setOnClickListener(null);
    graView = null;
    aitView.setOnClickListener(null);
    aitView = null;
    cPointView.setOnClickListener(null);
    cPointView = null;
    dasView.setOnClickListener(null);
    dasView = null;
    linView.setOnClickListener(null);
    linView = null;
    cReviewTypeView.setOnClickListener(null);
    cReviewTypeView = null;
  }
}
