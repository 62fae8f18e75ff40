/*
 * Binds ForumDescActivity's six views to its fields, from the window's decor view or a given root.
 * Each lookup throws if the id is missing or the view is not the expected type, such as
 * RecyclerView or WebView. unbind sets every field to null and throws if it has already run, so it
 * belongs to a single teardown.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.RoundImageView;

public class ForumDescActivity_ViewBinding implements Unbinder {
  private ForumDescActivity target;

  public ForumDescActivity_ViewBinding(ForumDescActivity target) {
    // The decor view covers the whole window, so any id in the layout is found.
    this(target, target.getWindow().getDecorView());
  }

  public ForumDescActivity_ViewBinding(ForumDescActivity target, View source) {
    this.target = target;

    target.forum_head = Utils.findRequiredViewAsType(source, R.id.forum_head, "field 'forum_head'", RoundImageView.class);
    target.forum_name = Utils.findRequiredViewAsType(source, R.id.forum_name, "field 'forum_name'", TextView.class);
    target.forum_cate = Utils.findRequiredViewAsType(source, R.id.forum_cate, "field 'forum_cate'", TextView.class);
    target.rc_forum_host = Utils.findRequiredViewAsType(source, R.id.rc_forum_host, "field 'rc_forum_host'", RecyclerView.class);
    target.forum_desc = Utils.findRequiredViewAsType(source, R.id.forum_desc, "field 'forum_desc'", WebView.class);
    target.forum_stipulate = Utils.findRequiredViewAsType(source, R.id.forum_stipulate, "field 'forum_stipulate'", TextView.class);
  }

  @Override
  public void unbind() {
    ForumDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.forum_head = null;
    target.forum_name = null;
    target.forum_cate = null;
    target.rc_forum_host = null;
    target.forum_desc = null;
    target.forum_stipulate = null;
  }
}
