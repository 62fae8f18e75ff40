/*
 * Connects DetailUserActivity's fields to the views of its layout and sends taps on sixteen of
 * them to the activity's single onClick(View). The constructor looks up each view by id and
 * assigns it to the activity's field; for clickable views it also keeps the view here and attaches
 * a debouncing listener. unbind reverses this: it drops the target, nulls every view field of the
 * activity and removes each stored listener. unbind may run only once.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.RoundImageView;

/**
 * Binds DetailUserActivity's views and routes sixteen views' clicks to target.onClick(View).
 */
public class DetailUserActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is also how a second unbind call is
   * detected.
   */
  private DetailUserActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other fifteen view fields below
   * serve the same purpose.
   */
  private View userIntegralView;

  private View userContributionView;

  private View userPointView;

  private View userFollowView;

  private View userFansView;

  private View userCollectView;

  private View btnAttentionView;

  private View tvXunzhangManagerView;

  private View tvAlbumManagerView;

  private View llCollectView;

  private View llPointView;

  private View btnReportView;

  private View llFollowView;

  private View llFansView;

  private View gotoMyresView;

  private View gotoMysheetView;

  /**
   * Uses the window's decor view as the search root, so the activity must already have its content
   * view set when this runs, or the required lookups throw.
   */
  public DetailUserActivity_ViewBinding(DetailUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id is looked up; target receives the views and the click
   * callbacks.
   */
  public DetailUserActivity_ViewBinding(final DetailUserActivity target, View source) {
    this.target = target;

    // Reused for each clickable view across its lookup, its cast and its listener setup.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is not found under source, and
    // also fails if the view is not a RoundImageView; the quoted text names the field in that
    // error.
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", RoundImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_age = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'user_age'", TextView.class);
    target.user_sex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'user_sex'", TextView.class);
    target.user_level = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'user_level'", ImageView.class);
    target.user_sign = Utils.findRequiredViewAsType(source, R.id.user_sign, "field 'user_sign'", TextView.class);
    // Clickable fields take three steps: find the view, cast it for the field, then keep it and
    // attach the listener. The description names both the field and onClick, so a missing view is
    // reported for either use.
    view = Utils.findRequiredView(source, R.id.user_integral, "field 'user_integral' and method 'onClick'");
    target.user_integral = Utils.castView(view, R.id.user_integral, "field 'user_integral'", TextView.class);
    userIntegralView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before clicks are
    // re-enabled on the main thread after the previous one, then hands the view to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself. onClick receives it for all sixteen views, so the view is
        // its only clue to which one was tapped.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_contribution, "field 'user_contribution' and method 'onClick'");
    target.user_contribution = Utils.castView(view, R.id.user_contribution, "field 'user_contribution'", TextView.class);
    userContributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only fields are bound with a single typed lookup and no listener.
    target.user_desc = Utils.findRequiredViewAsType(source, R.id.user_desc, "field 'user_desc'", TextView.class);
    target.user_range = Utils.findRequiredViewAsType(source, R.id.user_range, "field 'user_range'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_point, "field 'user_point' and method 'onClick'");
    target.user_point = Utils.castView(view, R.id.user_point, "field 'user_point'", TextView.class);
    userPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_follow, "field 'user_follow' and method 'onClick'");
    target.user_follow = Utils.castView(view, R.id.user_follow, "field 'user_follow'", TextView.class);
    userFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_fans, "field 'user_fans' and method 'onClick'");
    target.user_fans = Utils.castView(view, R.id.user_fans, "field 'user_fans'", TextView.class);
    userFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_collect, "field 'user_collect' and method 'onClick'");
    target.user_collect = Utils.castView(view, R.id.user_collect, "field 'user_collect'", TextView.class);
    userCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Four lists are bound as RecyclerView; their adapters and layout managers are left to the
    // activity.
    target.user_photo = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'user_photo'", RecyclerView.class);
    target.user_res = Utils.findRequiredViewAsType(source, R.id.user_res, "field 'user_res'", RecyclerView.class);
    target.rc_user_medal = Utils.findRequiredViewAsType(source, R.id.rc_user_medal, "field 'rc_user_medal'", RecyclerView.class);
    target.rc_medal = Utils.findRequiredViewAsType(source, R.id.rc_medal, "field 'rc_medal'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bac = Utils.findRequiredViewAsType(source, R.id.bac, "field 'bac'", ImageView.class);
    // btn_attention is both a field and a click source, bound the same way as user_integral above.
    view = Utils.findRequiredView(source, R.id.btn_attention, "field 'btn_attention' and method 'onClick'");
    target.btn_attention = Utils.castView(view, R.id.btn_attention, "field 'btn_attention'", TextView.class);
    btnAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_xunzhang = Utils.findRequiredViewAsType(source, R.id.tv_xunzhang, "field 'tv_xunzhang'", TextView.class);
    target.tv_album = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'tv_album'", TextView.class);
    // is_me must be a LinearLayout in the layout, or the typed lookup fails.
    target.is_me = Utils.findRequiredViewAsType(source, R.id.is_me, "field 'is_me'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_xunzhang_manager, "field 'tv_xunzhang_manager' and method 'onClick'");
    target.tv_xunzhang_manager = Utils.castView(view, R.id.tv_xunzhang_manager, "field 'tv_xunzhang_manager'", TextView.class);
    tvXunzhangManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album_manager, "field 'tv_album_manager' and method 'onClick'");
    target.tv_album_manager = Utils.castView(view, R.id.tv_album_manager, "field 'tv_album_manager'", TextView.class);
    tvAlbumManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // statusBar is found with findRequiredView rather than the typed form, so any View type is
    // accepted and no cast happens.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.tv_res = Utils.findRequiredViewAsType(source, R.id.tv_res, "field 'tv_res'", TextView.class);
    target.tv_sheet = Utils.findRequiredViewAsType(source, R.id.tv_sheet, "field 'tv_sheet'", TextView.class);
    target.rc_user_collect = Utils.findRequiredViewAsType(source, R.id.rc_user_collect, "field 'rc_user_collect'", RecyclerView.class);
    // Four empty-state labels, no_data to no_data3, all required to be TextViews.
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
    target.no_data1 = Utils.findRequiredViewAsType(source, R.id.no_data1, "field 'no_data1'", TextView.class);
    target.no_data2 = Utils.findRequiredViewAsType(source, R.id.no_data2, "field 'no_data2'", TextView.class);
    target.no_data3 = Utils.findRequiredViewAsType(source, R.id.no_data3, "field 'no_data3'", TextView.class);
    // From here on the views only route clicks. The activity has no field for them, so each is
    // found, kept for unbind and given a listener, with no cast.
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onClick'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point, "method 'onClick'");
    llPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_report is click-only like ll_collect; a missing id fails with the "method 'onClick'"
    // description.
    view = Utils.findRequiredView(source, R.id.btn_report, "method 'onClick'");
    btnReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onClick'");
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onClick'");
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_myres, "method 'onClick'");
    gotoMyresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the sixteen click routes; all of them end in the same target.onClick.
    view = Utils.findRequiredView(source, R.id.goto_mysheet, "method 'onClick'");
    gotoMysheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called once; after that, neither the activity nor its views are reachable from this
   * binding.
   */
  @Override
  public void unbind() {
    DetailUserActivity target = this.target;
    // A second call finds target already null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even if a step below fails, the binding is already
    // marked as unbound.
    this.target = null;

    // Nulling each view field lets the activity drop its references to the layout's views.
    target.user_head = null;
    target.user_name = null;
    target.user_age = null;
    target.user_sex = null;
    target.user_level = null;
    target.user_sign = null;
    target.user_integral = null;
    target.user_contribution = null;
    target.user_desc = null;
    target.user_range = null;
    target.user_point = null;
    target.user_follow = null;
    target.user_fans = null;
    target.user_collect = null;
    target.user_photo = null;
    target.user_res = null;
    target.rc_user_medal = null;
    target.rc_medal = null;
    target.back = null;
    target.title = null;
    target.bac = null;
    target.btn_attention = null;
    target.tv_xunzhang = null;
    target.tv_album = null;
    target.is_me = null;
    target.tv_xunzhang_manager = null;
    target.tv_album_manager = null;
    target.statusBar = null;
    target.tv_res = null;
    target.tv_sheet = null;
    target.rc_user_collect = null;
    target.no_data = null;
    target.no_data1 = null;
    target.no_data2 = null;
    target.no_data3 = null;

    // Each listener holds the activity through target, so removing it from the view breaks the
    // view-to-activity link before the stored view reference is dropped.
    userIntegralView.setOnClickListener(null);
    userIntegralView = null;
    userContributionView.setOnClickListener(null);
    userContributionView = null;
    userPointView.setOnClickListener(null);
    userPointView = null;
    userFollowView.setOnClickListener(null);
    userFollowView = null;
    userFansView.setOnClickListener(null);
    userFansView = null;
    userCollectView.setOnClickListener(null);
    userCollectView = null;
    btnAttentionView.setOnClickListener(null);
    btnAttentionView = null;
    tvXunzhangManagerView.setOnClickListener(null);
    tvXunzhangManagerView = null;
    tvAlbumManagerView.setOnClickListener(null);
    tvAlbumManagerView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llPointView.setOnClickListener(null);
    llPointView = null;
    btnReportView.setOnClickListener(null);
    btnReportView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
    gotoMyresView.setOnClickListener(null);
    gotoMyresView = null;
    gotoMysheetView.setOnClickListener(null);
    gotoMysheetView = null;
  }
}
