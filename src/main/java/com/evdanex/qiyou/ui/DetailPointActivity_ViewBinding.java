/*
 * Binds the views of a DetailPointActivity layout to that activity's fields with Butter Knife, and
 * routes clicks on twelve of those views to the activity's onClick. The constructor looks up each
 * view by resource id under a root view and casts it when the field has a narrower type. It gives
 * each clickable view a debouncing listener and keeps that view in a private field of its own.
 * unbind undoes all of it: it clears the activity's fields, takes every listener off and drops the
 * saved views. It can succeed only once per binding.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rex.editor.view.RichEditorNew;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.AppComNesdScroll;
import com.evdanex.qiyou.widget.RoundImageView;

/**
 * One instance serves one activity. It holds the activity only until unbind, which is the point
 * where the binding gives up its references into the view tree.
 */
public class DetailPointActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null first in unbind. A null value is how a second unbind
   * call is detected and refused.
   */
  private DetailPointActivity target;

  /**
   * This field and the eleven like it hold each view that got a click listener, so unbind can
   * detach the listeners. Three of them (commit_comment, dashang_all_user, menu) have no field in
   * the activity, so these fields are their only reference.
   */
  private View descView;

  private View userHeadView;

  private View forumNameView;

  private View zanCountView;

  private View collectCountView;

  private View dashangView;

  private View jubaoView;

  private View userStatusView;

  private View tvMaskView;

  private View commitCommentView;

  private View dashangAllUserView;

  private View menuView;

  /**
   * Uses the window's decor view as the search root. The activity's content must already be set,
   * or each required lookup finds nothing and throws.
   */
  public DetailPointActivity_ViewBinding(DetailPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils.findRequiredView call throws IllegalStateException if the id is absent under
   * source, and the message includes the description string. A layout without any one of these ids
   * therefore fails here, not later with a null field.
   */
  public DetailPointActivity_ViewBinding(final DetailPointActivity target, View source) {
    this.target = target;

    target.main = Utils.findRequiredView(source, R.id.main, "field 'main'");
    target.scroll = Utils.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Reused scratch reference for views that are both stored and given a listener.
    View view;
    // Lookup and cast are split here because the same uncast view is also saved in descView and
    // given a listener. The activity field is named manangerPoint even though the id is desc.
    view = Utils.findRequiredView(source, R.id.desc, "field 'manangerPoint' and method 'onClick'");
    // castView throws IllegalStateException if the view found under R.id.desc is not a TextView,
    // so a layout with the wrong widget type fails at bind time.
    target.manangerPoint = Utils.castView(view, R.id.desc, "field 'manangerPoint'", TextView.class);
    descView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until a re-enable posted to
    // the main thread runs. A rapid double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, so this single handler serves all twelve
        // listened views.
        target.onClick(v);
      }
    });
    target.rc_comment = Utils.findRequiredViewAsType(source, R.id.rc_comment, "field 'rc_comment'", RecyclerView.class);
    target.sc_root = Utils.findRequiredViewAsType(source, R.id.sc_root, "field 'sc_root'", AppComNesdScroll.class);
    view = Utils.findRequiredView(source, R.id.user_head, "field 'user_head' and method 'onClick'");
    target.user_head = Utils.castView(view, R.id.user_head, "field 'user_head'", RoundImageView.class);
    userHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.point_name = Utils.findRequiredViewAsType(source, R.id.point_name, "field 'point_name'", TextView.class);
    target.point_time = Utils.findRequiredViewAsType(source, R.id.point_time, "field 'point_time'", TextView.class);
    target.look_count = Utils.findRequiredViewAsType(source, R.id.look_count, "field 'look_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forum_name, "field 'forum_name' and method 'onClick'");
    target.forum_name = Utils.castView(view, R.id.forum_name, "field 'forum_name'", TextView.class);
    forumNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // point_content and et_input are bound as RichEditorNew. A layout that uses a plain widget for
    // either id throws during this cast.
    target.point_content = Utils.findRequiredViewAsType(source, R.id.point_content, "field 'point_content'", RichEditorNew.class);
    view = Utils.findRequiredView(source, R.id.zan_count, "field 'zan_count' and method 'onClick'");
    target.zan_count = Utils.castView(view, R.id.zan_count, "field 'zan_count'", TextView.class);
    zanCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_count, "field 'collect_count' and method 'onClick'");
    target.collect_count = Utils.castView(view, R.id.collect_count, "field 'collect_count'", TextView.class);
    collectCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dashang, "field 'dashang' and method 'onClick'");
    target.dashang = Utils.castView(view, R.id.dashang, "field 'dashang'", TextView.class);
    dashangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jubao, "field 'jubao' and method 'onClick'");
    target.jubao = Utils.castView(view, R.id.jubao, "field 'jubao'", TextView.class);
    jubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dashang_user = Utils.findRequiredViewAsType(source, R.id.dashang_user, "field 'dashang_user'", RecyclerView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", RichEditorNew.class);
    target.comment_count = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'comment_count'", TextView.class);
    target.dashang_all_count = Utils.findRequiredViewAsType(source, R.id.dashang_all_count, "field 'dashang_all_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_status, "field 'user_status' and method 'onClick'");
    target.user_status = Utils.castView(view, R.id.user_status, "field 'user_status'", TextView.class);
    userStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The radio group and its three buttons are bound separately. Any checked-change handling is
    // left to the activity, because no listener is set on them here.
    target.point_order = Utils.findRequiredViewAsType(source, R.id.point_order, "field 'point_order'", RadioGroup.class);
    target.rb_1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", RadioButton.class);
    target.rb_2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb_2'", RadioButton.class);
    target.rb_3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb_3'", RadioButton.class);
    // reward, game and ll_root stay plain View fields, so no cast is made and any widget type with
    // those ids is accepted.
    target.reward = Utils.findRequiredView(source, R.id.reward, "field 'reward'");
    target.reward_integral = Utils.findRequiredViewAsType(source, R.id.reward_integral, "field 'reward_integral'", TextView.class);
    target.point_das = Utils.findRequiredViewAsType(source, R.id.point_das, "field 'point_das'", TextView.class);
    target.rc_point_menu = Utils.findRequiredViewAsType(source, R.id.rc_point_menu, "field 'rc_point_menu'", RecyclerView.class);
    target.game = Utils.findRequiredView(source, R.id.game, "field 'game'");
    target.game_head = Utils.findRequiredViewAsType(source, R.id.game_head, "field 'game_head'", RoundImageView.class);
    target.game_name = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", TextView.class);
    target.game_size = Utils.findRequiredViewAsType(source, R.id.game_size, "field 'game_size'", TextView.class);
    target.user_desc = Utils.findRequiredViewAsType(source, R.id.user_desc, "field 'user_desc'", ImageView.class);
    target.point_album = Utils.findRequiredViewAsType(source, R.id.point_album, "field 'point_album'", RecyclerView.class);
    target.user_touxian = Utils.findRequiredViewAsType(source, R.id.user_touxian, "field 'user_touxian'", TextView.class);
    target.user_touxian2 = Utils.findRequiredViewAsType(source, R.id.user_touxian2, "field 'user_touxian2'", TextView.class);
    target.rc_medal = Utils.findRequiredViewAsType(source, R.id.rc_medal, "field 'rc_medal'", RecyclerView.class);
    // flVideoContainer must be a FrameLayout in the layout, because the lookup casts it to that
    // type.
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
    target.ll_root = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.is_complete = Utils.findRequiredViewAsType(source, R.id.is_complete, "field 'is_complete'", TextView.class);
    target.change_orientation = Utils.findRequiredViewAsType(source, R.id.change_orientation, "field 'change_orientation'", ImageView.class);
    // The id tv_mask maps to the activity field maskView. Its listener is saved as tvMaskView.
    view = Utils.findRequiredView(source, R.id.tv_mask, "field 'maskView' and method 'onClick'");
    target.maskView = Utils.castView(view, R.id.tv_mask, "field 'maskView'", TextView.class);
    tvMaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is bound only for its click, with no activity field. The description therefore
    // mentions only the method.
    view = Utils.findRequiredView(source, R.id.commit_comment, "method 'onClick'");
    commitCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dashang_all_user, "method 'onClick'");
    dashangAllUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu, "method 'onClick'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears in the reverse direction of the constructor: first the guard, then the activity fields,
   * then the listeners and saved views.
   */
  @Override
  public void unbind() {
    // Copies target into a local so the activity stays reachable for the clearing below after the
    // field itself is nulled.
    DetailPointActivity target = this.target;
    // A second call, or any call after a failed one that already nulled target, throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity stop holding views from a layout that is being torn
    // down. Any activity code that reads them after unbind will see null.
    target.main = null;
    target.scroll = null;
    target.title = null;
    target.manangerPoint = null;
    target.rc_comment = null;
    target.sc_root = null;
    target.user_head = null;
    target.user_name = null;
    target.point_name = null;
    target.point_time = null;
    target.look_count = null;
    target.forum_name = null;
    target.point_content = null;
    target.zan_count = null;
    target.collect_count = null;
    target.dashang = null;
    target.jubao = null;
    target.dashang_user = null;
    target.et_input = null;
    target.comment_count = null;
    target.dashang_all_count = null;
    target.user_status = null;
    target.point_order = null;
    target.rb_1 = null;
    target.rb_2 = null;
    target.rb_3 = null;
    target.reward = null;
    target.reward_integral = null;
    target.point_das = null;
    target.rc_point_menu = null;
    target.game = null;
    target.game_head = null;
    target.game_name = null;
    target.game_size = null;
    target.user_desc = null;
    target.point_album = null;
    target.user_touxian = null;
    target.user_touxian2 = null;
    target.rc_medal = null;
    target.flVideoContainer = null;
    target.ll_root = null;
    target.is_complete = null;
    target.change_orientation = null;
    target.maskView = null;

    // Each anonymous listener captures the final target parameter, so a view that kept its
    // listener would still reach the activity. Removing the listeners breaks that chain.
    descView.setOnClickListener(null);
    descView = null;
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    forumNameView.setOnClickListener(null);
    forumNameView = null;
    zanCountView.setOnClickListener(null);
    zanCountView = null;
    collectCountView.setOnClickListener(null);
    collectCountView = null;
    dashangView.setOnClickListener(null);
    dashangView = null;
    jubaoView.setOnClickListener(null);
    jubaoView = null;
    userStatusView.setOnClickListener(null);
    userStatusView = null;
    tvMaskView.setOnClickListener(null);
    tvMaskView = null;
    // The last three saved views have no matching activity field, so these lines are the only
    // place their listeners are released.
    commitCommentView.setOnClickListener(null);
    commitCommentView = null;
    dashangAllUserView.setOnClickListener(null);
    dashangAllUserView = null;
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
