/*
 * Wires DetailForumActivity's views when built and takes them apart in unbind. The constructor
 * looks up each id under a root view and stores the result in the activity's field of the same
 * name, cast when the field has a type. For each clickable id it also keeps the view in a private
 * field and sets a listener that forwards the tapped view to target.onClick. unbind undoes all of
 * this exactly once: it clears the activity's fields, then detaches each listener. A second call
 * throws IllegalStateException.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds DetailForumActivity's views and routes twelve views' clicks to target.onClick(View).
 */
public class DetailForumActivity_ViewBinding implements Unbinder {
  /**
   * Also acts as the bound flag: unbind sets it to null, and a null here makes a later unbind
   * throw.
   */
  private DetailForumActivity target;

  /**
   * Each click view is kept only so unbind can remove its listener.
   */
  private View gotoTopView;

  private View gonggaoView;

  private View searchView;

  private View fatieView;

  private View qiandaoView;

  /**
   * From here on the click views (tv_gonggao through point_9) have no activity field, so these
   * private fields are their only references.
   */
  private View tvGonggaoView;

  private View pointCancelView;

  private View forumView;

  private View tvDarenView;

  private View pointVideoView;

  private View pointTextView;

  private View point9View;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  public DetailForumActivity_ViewBinding(DetailForumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailForumActivity_ViewBinding(final DetailForumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class; the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.forum_head = Utils.findRequiredViewAsType(source, R.id.forum_head, "field 'forum_head'", RoundImageView.class);
    target.forum_name = Utils.findRequiredViewAsType(source, R.id.forum_name, "field 'forum_name'", TextView.class);
    target.forum_desc = Utils.findRequiredViewAsType(source, R.id.forum_desc, "field 'forum_desc'", TextView.class);
    target.forum_desc1 = Utils.findRequiredViewAsType(source, R.id.forum_desc1, "field 'forum_desc1'", TextView.class);
    target.forum_users_host = Utils.findRequiredViewAsType(source, R.id.forum_users_host, "field 'forum_users_host'", RecyclerView.class);
    target.rb_recomm = Utils.findRequiredViewAsType(source, R.id.rb_recomm, "field 'rb_recomm'", RadioButton.class);
    target.rb_follow = Utils.findRequiredViewAsType(source, R.id.rb_follow, "field 'rb_follow'", RadioButton.class);
    target.refresh_rec = Utils.findRequiredViewAsType(source, R.id.refresh_rec, "field 'refresh_rec'", SmartRefreshLayout.class);
    target.rc_points = Utils.findRequiredViewAsType(source, R.id.rc_points, "field 'rc_points'", RecyclerView.class);
    target.sc_root = Utils.findRequiredViewAsType(source, R.id.sc_root, "field 'sc_root'", AppComNesdScroll.class);
    target.point_cate = Utils.findRequiredViewAsType(source, R.id.point_cate, "field 'point_cate'", TabLayout.class);
    // The view is found once as a plain View and then cast for the field, so the field and the
    // click source are the same object.
    view = Utils.findRequiredView(source, R.id.goto_top, "field 'goto_top' and method 'onClick'");
    target.goto_top = Utils.castView(view, R.id.goto_top, "field 'goto_top'", ImageView.class);
    gotoTopView = view;
    // DebouncingOnClickListener ignores clicks until a shared reset runs on the main thread. A
    // quick double tap, even across two of the views here, therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same onClick, so the activity must tell the views apart by
        // id.
        target.onClick(p0);
      }
    });
    // No class is given, so the field receives the view as a plain View with no cast.
    target.choice_point_cate = Utils.findRequiredView(source, R.id.choice_point_cate, "field 'choice_point_cate'");
    target.rc_gonggao = Utils.findRequiredViewAsType(source, R.id.rc_gonggao, "field 'rc_gonggao'", RecyclerView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.gonggao, "field 'gonggao' and method 'onClick'");
    target.gonggao = view;
    gonggaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rg_button = Utils.findRequiredViewAsType(source, R.id.rg_button, "field 'rg_button'", RadioGroup.class);
    target.gonggao_title = Utils.findRequiredViewAsType(source, R.id.gonggao_title, "field 'gonggao_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fatie, "field 'fatie' and method 'onClick'");
    target.fatie = view;
    fatieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiandao, "field 'qiandao' and method 'onClick'");
    target.qiandao = Utils.castView(view, R.id.qiandao, "field 'qiandao'", TextView.class);
    qiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
    target.no_data_gonggao = Utils.findRequiredViewAsType(source, R.id.no_data_gonggao, "field 'no_data_gonggao'", TextView.class);
    // Clickable only: the lookup text names just the method, and no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_gonggao, "method 'onClick'");
    tvGonggaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.point_cancel, "method 'onClick'");
    pointCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forum, "method 'onClick'");
    forumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daren, "method 'onClick'");
    tvDarenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.point_video, "method 'onClick'");
    pointVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.point_text, "method 'onClick'");
    pointTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.point_9, "method 'onClick'");
    point9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and this.target is cleared before any other step, so a
    // repeat call fails at the null check.
    DetailForumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's fields are null, so code that touches them after unbind gets a
    // NullPointerException.
    target.title = null;
    target.forum_head = null;
    target.forum_name = null;
    target.forum_desc = null;
    target.forum_desc1 = null;
    target.forum_users_host = null;
    target.rb_recomm = null;
    target.rb_follow = null;
    target.refresh_rec = null;
    target.rc_points = null;
    target.sc_root = null;
    target.point_cate = null;
    target.goto_top = null;
    target.choice_point_cate = null;
    target.rc_gonggao = null;
    target.checkbox = null;
    target.gonggao = null;
    target.search = null;
    target.rg_button = null;
    target.gonggao_title = null;
    target.fatie = null;
    target.qiandao = null;
    target.no_data = null;
    target.no_data_gonggao = null;

    // Each anonymous listener holds the final target, so removing the listeners drops the views'
    // references to the activity. Nulling the private fields then drops this object's references
    // to the views.
    gotoTopView.setOnClickListener(null);
    gotoTopView = null;
    gonggaoView.setOnClickListener(null);
    gonggaoView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    fatieView.setOnClickListener(null);
    fatieView = null;
    qiandaoView.setOnClickListener(null);
    qiandaoView = null;
    tvGonggaoView.setOnClickListener(null);
    tvGonggaoView = null;
    pointCancelView.setOnClickListener(null);
    pointCancelView = null;
    forumView.setOnClickListener(null);
    forumView = null;
    tvDarenView.setOnClickListener(null);
    tvDarenView = null;
    pointVideoView.setOnClickListener(null);
    pointVideoView = null;
    pointTextView.setOnClickListener(null);
    pointTextView = null;
    point9View.setOnClickListener(null);
    point9View = null;
  }
}
