/*
 * Binds the views of an AddResActivity layout into the activity's fields and routes clicks on
 * seven views to the activity's single onClick method. The constructor looks up each view by id
 * under a root view and casts it to the field's type. It keeps a private reference to every
 * clickable view so that unbind can detach its listener. unbind clears all fields and listeners
 * and may run only once; a second call throws.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.FlowLayout;
import com.evdanex.qiyou.widget.RoundImageView;

public class AddResActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as released.
   */
  private AddResActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the six View fields
   * below.
   */
  private View choiceResView;

  private View tvChoiceClassifyView;

  private View gameStatusView;

  private View xieyiView;

  private View btnCommitView;

  private View choiceCateView;

  private View commitCateView;

  /**
   * Uses the window's decor view as the search root, so every id must be found somewhere in the
   * activity's content and the layout must already be set.
   */
  public AddResActivity_ViewBinding(AddResActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that all ids are searched under. Each required lookup fails with an
   * exception whose message uses the quoted description if the id is missing or the view has
   * another type.
   */
  public AddResActivity_ViewBinding(final AddResActivity target, View source) {
    this.target = target;

    View view;
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rc_photo = Utils.findRequiredViewAsType(source, R.id.rc_photo, "field 'rc_photo'", RecyclerView.class);
    target.et_down_url = Utils.findRequiredViewAsType(source, R.id.et_down_url, "field 'et_down_url'", EditText.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    // A view that is both a field and a click target is found untyped first, so the same View can
    // be cast into the field and also kept for listener cleanup.
    view = Utils.findRequiredView(source, R.id.choice_res, "field 'choice_res' and method 'onClick'");
    target.choice_res = Utils.castView(view, R.id.choice_res, "field 'choice_res'", TextView.class);
    choiceResView = view;
    // Every listener forwards to the one target.onClick, which must tell the views apart by id.
    // The debouncing base class filters rapid repeat clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.game = Utils.findRequiredViewAsType(source, R.id.game, "field 'game'", ConstraintLayout.class);
    target.game_name = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", TextView.class);
    target.game_head = Utils.findRequiredViewAsType(source, R.id.game_head, "field 'game_head'", RoundImageView.class);
    target.game_desc = Utils.findRequiredViewAsType(source, R.id.game_desc, "field 'game_desc'", TextView.class);
    target.ck_agree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ck_agree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_choice_classify, "field 'tv_choice_classify' and method 'onClick'");
    target.tv_choice_classify = Utils.castView(view, R.id.tv_choice_classify, "field 'tv_choice_classify'", TextView.class);
    tvChoiceClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.game_progress = Utils.findRequiredViewAsType(source, R.id.game_progress, "field 'game_progress'", ProgressBar.class);
    target.game_progress_desc = Utils.findRequiredViewAsType(source, R.id.game_progress_desc, "field 'game_progress_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.game_status, "field 'game_status' and method 'onClick'");
    target.game_status = Utils.castView(view, R.id.game_status, "field 'game_status'", TextView.class);
    gameStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fl_game = Utils.findRequiredViewAsType(source, R.id.fl_game, "field 'fl_game'", FlowLayout.class);
    target.fl_app = Utils.findRequiredViewAsType(source, R.id.fl_app, "field 'fl_app'", FlowLayout.class);
    // This view and the three after it get listeners only; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onClick'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choice_cate, "method 'onClick'");
    choiceCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_cate, "method 'onClick'");
    commitCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddResActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call hits the guard above instead of
    // running the cleanup twice.
    this.target = null;

    target.drawer_layout = null;
    target.title = null;
    target.rc_photo = null;
    target.et_down_url = null;
    target.et_title = null;
    target.et_reason = null;
    target.et_desc = null;
    target.choice_res = null;
    target.game = null;
    target.game_name = null;
    target.game_head = null;
    target.game_desc = null;
    target.ck_agree = null;
    target.tv_choice_classify = null;
    target.game_progress = null;
    target.game_progress_desc = null;
    target.game_status = null;
    target.fl_game = null;
    target.fl_app = null;

    // Listeners are removed because each anonymous listener holds the activity, which would
    // otherwise stay reachable from the views.
    choiceResView.setOnClickListener(null);
    choiceResView = null;
    tvChoiceClassifyView.setOnClickListener(null);
    tvChoiceClassifyView = null;
    gameStatusView.setOnClickListener(null);
    gameStatusView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    choiceCateView.setOnClickListener(null);
    choiceCateView = null;
    commitCateView.setOnClickListener(null);
    commitCateView = null;
  }
}
