/*
 * Fills each view field of CommentResponseBaseActivity by id from a root view and clears the same
 * fields on unbind. findRequiredView throws when an id is missing, and findRequiredViewAsType also
 * throws when the view has a different type. So the layout must contain every id listed here.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.RoundImageView;

public class CommentResponseBaseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a repeated call.
   */
  private CommentResponseBaseActivity target;

  public CommentResponseBaseActivity_ViewBinding(CommentResponseBaseActivity target) {
    // With no explicit root, lookups start at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CommentResponseBaseActivity_ViewBinding(CommentResponseBaseActivity target, View source) {
    this.target = target;

    // main, scroll and container are bound as plain View, so any view type works for those ids.
    target.main = Utils.findRequiredView(source, R.id.main, "field 'main'");
    target.scroll = Utils.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rc_comment = Utils.findRequiredViewAsType(source, R.id.rc_comment, "field 'rc_comment'", RecyclerView.class);
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", RoundImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_time = Utils.findRequiredViewAsType(source, R.id.user_time, "field 'user_time'", TextView.class);
    target.comment_content = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'comment_content'", TextView.class);
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", TextView.class);
    target.zan_count = Utils.findRequiredViewAsType(source, R.id.zan_count, "field 'zan_count'", CheckBox.class);
    target.reply_count = Utils.findRequiredViewAsType(source, R.id.reply_count, "field 'reply_count'", TextView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", TextView.class);
    target.rc_medal = Utils.findRequiredViewAsType(source, R.id.rc_medal, "field 'rc_medal'", RecyclerView.class);
    target.user_level = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'user_level'", ImageView.class);
    target.rc_point_menu = Utils.findRequiredViewAsType(source, R.id.rc_point_menu, "field 'rc_point_menu'", RecyclerView.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.user_tail = Utils.findRequiredViewAsType(source, R.id.user_tail, "field 'user_tail'", TextView.class);
    target.user_touxian = Utils.findRequiredViewAsType(source, R.id.user_touxian, "field 'user_touxian'", TextView.class);
    target.user_touxian2 = Utils.findRequiredViewAsType(source, R.id.user_touxian2, "field 'user_touxian2'", TextView.class);
    // The id comment_photo fills the point_album field, which holds the comment's own pictures.
    target.point_album = Utils.findRequiredViewAsType(source, R.id.comment_photo, "field 'point_album'", RecyclerView.class);
    // photo holds the previews of pictures picked for the reply.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentResponseBaseActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity holds no views after
    // unbinding.
    target.main = null;
    target.scroll = null;
    target.title = null;
    target.rc_comment = null;
    target.user_head = null;
    target.user_name = null;
    target.user_time = null;
    target.comment_content = null;
    target.user_phone = null;
    target.zan_count = null;
    target.reply_count = null;
    target.et_input = null;
    target.rc_medal = null;
    target.user_level = null;
    target.rc_point_menu = null;
    target.container = null;
    target.user_tail = null;
    target.user_touxian = null;
    target.user_touxian2 = null;
    target.point_album = null;
    target.photo = null;
  }
}
