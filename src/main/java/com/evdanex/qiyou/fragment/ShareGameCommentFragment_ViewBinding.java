/*
 * Binds ShareGameCommentFragment's rc_comment field to the view with that id in the given layout,
 * and clears it again on unbind.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class ShareGameCommentFragment_ViewBinding implements Unbinder {
  private ShareGameCommentFragment target;

  public ShareGameCommentFragment_ViewBinding(ShareGameCommentFragment target, View source) {
    this.target = target;

    target.rc_comment = Utils.findRequiredViewAsType(source, R.id.rc_comment, "field 'rc_comment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShareGameCommentFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_comment = null;
  }
}
