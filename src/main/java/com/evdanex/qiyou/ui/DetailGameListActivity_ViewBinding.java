/*
 * Connects DetailGameListActivity's views when built and disconnects them in unbind. Each id is
 * looked up under the root view and put into the activity's field of the same name. Clickable ids
 * also get a debounced listener that passes the tapped view to target.onClick, and the view is
 * kept here for later cleanup. unbind clears the fields and then the listeners, and it works only
 * once; a second call throws IllegalStateException.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.AppComNesdScroll;
import com.evdanex.qiyou.widget.RoundImageView;

/**
 * Binds DetailGameListActivity's views and routes seven views' clicks to target.onClick(View).
 */
public class DetailGameListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here means the bindings are already cleared.
   */
  private DetailGameListActivity target;

  /**
   * Held only so unbind can remove this view's listener.
   */
  private View followUserView;

  private View sheetGoodCountView;

  private View sheetCommentView;

  private View sheetCollectView;

  private View userHeadView;

  /**
   * shear_sheet and btn_goto_write have no activity field, so these two fields are their only
   * references.
   */
  private View shearSheetView;

  private View btnGotoWriteView;

  /**
   * The window's decor view serves as the root, so setContentView must already have run.
   */
  public DetailGameListActivity_ViewBinding(DetailGameListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailGameListActivity_ViewBinding(final DetailGameListActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another class, findRequiredViewAsType throws
    // IllegalStateException, with the quoted text naming the field.
    target.sheet_name = Utils.findRequiredViewAsType(source, R.id.sheet_name, "field 'sheet_name'", TextView.class);
    // The same View object becomes both the follow_user field and the click source.
    view = Utils.findRequiredView(source, R.id.follow_user, "field 'follow_user' and method 'onClick'");
    target.follow_user = Utils.castView(view, R.id.follow_user, "field 'follow_user'", TextView.class);
    followUserView = view;
    // The debounced listener drops a second click that arrives before its main-thread reset, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sheet_desc = Utils.findRequiredViewAsType(source, R.id.sheet_desc, "field 'sheet_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sheet_goodCount, "field 'sheet_goodCount' and method 'onClick'");
    target.sheet_goodCount = Utils.castView(view, R.id.sheet_goodCount, "field 'sheet_goodCount'", TextView.class);
    sheetGoodCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sheet_comment, "field 'sheet_comment' and method 'onClick'");
    target.sheet_comment = Utils.castView(view, R.id.sheet_comment, "field 'sheet_comment'", TextView.class);
    sheetCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sheet_collect, "field 'sheet_collect' and method 'onClick'");
    target.sheet_collect = Utils.castView(view, R.id.sheet_collect, "field 'sheet_collect'", TextView.class);
    sheetCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // sheet_head is bound without a listener; only user_head further down is clickable.
    target.sheet_head = Utils.findRequiredViewAsType(source, R.id.sheet_head, "field 'sheet_head'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.user_head, "field 'user_head' and method 'onClick'");
    target.user_head = Utils.castView(view, R.id.user_head, "field 'user_head'", RoundImageView.class);
    userHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sheet_user_name = Utils.findRequiredViewAsType(source, R.id.sheet_user_name, "field 'sheet_user_name'", TextView.class);
    target.sheet_comment_count = Utils.findRequiredViewAsType(source, R.id.sheet_comment_count, "field 'sheet_comment_count'", TextView.class);
    target.rb_all = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rb_all'", RadioButton.class);
    target.rb_hot = Utils.findRequiredViewAsType(source, R.id.rb_hot, "field 'rb_hot'", RadioButton.class);
    target.rb_new = Utils.findRequiredViewAsType(source, R.id.rb_new, "field 'rb_new'", RadioButton.class);
    target.rg_order = Utils.findRequiredViewAsType(source, R.id.rg_order, "field 'rg_order'", RadioGroup.class);
    target.rc_detail = Utils.findRequiredViewAsType(source, R.id.rc_detail, "field 'rc_detail'", RecyclerView.class);
    target.rc_detail_recommend = Utils.findRequiredViewAsType(source, R.id.rc_detail_recommend, "field 'rc_detail_recommend'", RecyclerView.class);
    target.app_scroll = Utils.findRequiredViewAsType(source, R.id.app_scroll, "field 'app_scroll'", AppComNesdScroll.class);
    target.ll_scroll_head = Utils.findRequiredViewAsType(source, R.id.ll_scroll_head, "field 'll_scroll_head'", LinearLayout.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
    // back is bound as a plain field with no listener here, so any click on it must be handled
    // elsewhere.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    // Only the method is bound for this view; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.shear_sheet, "method 'onClick'");
    shearSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goto_write, "method 'onClick'");
    btnGotoWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is cleared right after the check, so a repeat call always fails at that check.
    DetailGameListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's fields are null, so code that reads them after unbind gets a
    // NullPointerException.
    target.sheet_name = null;
    target.follow_user = null;
    target.sheet_desc = null;
    target.sheet_goodCount = null;
    target.sheet_comment = null;
    target.sheet_collect = null;
    target.sheet_head = null;
    target.user_head = null;
    target.sheet_user_name = null;
    target.sheet_comment_count = null;
    target.rb_all = null;
    target.rb_hot = null;
    target.rb_new = null;
    target.rg_order = null;
    target.rc_detail = null;
    target.rc_detail_recommend = null;
    target.app_scroll = null;
    target.ll_scroll_head = null;
    target.no_data = null;
    target.back = null;
    target.ll_all = null;

    // Removing each listener drops the reference to the activity that its closure holds over the
    // final target; nulling the field then drops this object's reference to the view.
    followUserView.setOnClickListener(null);
    followUserView = null;
    sheetGoodCountView.setOnClickListener(null);
    sheetGoodCountView = null;
    sheetCommentView.setOnClickListener(null);
    sheetCommentView = null;
    sheetCollectView.setOnClickListener(null);
    sheetCollectView = null;
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    shearSheetView.setOnClickListener(null);
    shearSheetView = null;
    btnGotoWriteView.setOnClickListener(null);
    btnGotoWriteView = null;
  }
}
