/*
 * Connects the activity's fields to views found by id under a root view and routes clicks on three
 * views to the activity's onClick. The one-argument constructor uses the window's decor view as
 * that root. unbind nulls every field and detaches the click listeners; a second unbind throws
 * IllegalStateException.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class WriteCommentActivity_ViewBinding implements Unbinder {
  private WriteCommentActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View commitView;

  private View tvAgreeView;

  private View selectPhotoView;

  public WriteCommentActivity_ViewBinding(WriteCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteCommentActivity_ViewBinding(WriteCommentActivity target, View source) {
    this.target = target;

    // findRequired* lookups fail when the id is missing or the view has the wrong type; the
    // description text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // The commit view is both the button field and a click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.commit, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.commit, "field 'button'", TextView.class);
    commitView = view;
    // Clicks go through DebouncingOnClickListener, which filters rapid repeat clicks before
    // calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.rb0 = Utils.findRequiredViewAsType(source, R.id.rb0, "field 'rb0'", CheckBox.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", CheckBox.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", CheckBox.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", CheckBox.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb4, "field 'rb4'", CheckBox.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_phone_type = Utils.findRequiredViewAsType(source, R.id.phone_type, "field 'tv_phone_type'", TextView.class);
    target.comment_ = Utils.findRequiredViewAsType(source, R.id.comment_, "field 'comment_'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", RecyclerView.class);
    // tv_agree and select_photo have no field; only their click listeners are bound.
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_photo, "method 'onClick'");
    selectPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so any later unbind hits the null check.
    WriteCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.button = null;
    target.et_input = null;
    target.rb0 = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.ll_root = null;
    target.tv_phone_type = null;
    target.comment_ = null;
    target.photo = null;

    commitView.setOnClickListener(null);
    commitView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    selectPhotoView.setOnClickListener(null);
    selectPhotoView = null;
  }
}
