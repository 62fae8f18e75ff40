/*
 * ButterKnife binder that fills AddHeJiActivity's view fields from its layout and routes clicks on
 * commit, tv_choice_cate and tv_add_res to the activity's onClick. The constructor keeps
 * references to the three clickable views so unbind can remove their listeners, and unbind also
 * nulls every bound field.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class AddHeJiActivity_ViewBinding implements Unbinder {
  private AddHeJiActivity target;

  private View commitView;

  private View choiceCateView;

  private View addResView;

  @UiThread
  public AddHeJiActivity_ViewBinding(AddHeJiActivity target) {
    // Uses the window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHeJiActivity_ViewBinding(final AddHeJiActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // the layout and the fields must stay in sync.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, which helps keep the commit button
    // from sending the sheet twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_choice_cate, "field 'tv_choice_cate' and method 'onClick'");
    target.tv_choice_cate = Utils.castView(view, R.id.tv_choice_cate, "field 'tv_choice_cate'", TextView.class);
    choiceCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rc_my_res = Utils.findRequiredViewAsType(source, R.id.rc_my_res, "field 'rc_my_res'", RecyclerView.class);
    target.rc_photo = Utils.findRequiredViewAsType(source, R.id.rc_photo, "field 'rc_photo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_res, "field 'tv_add_res' and method 'onClick'");
    target.tv_add_res = Utils.castView(view, R.id.tv_add_res, "field 'tv_add_res'", TextView.class);
    addResView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHeJiActivity target = this.target;
    // The target is nulled after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.commit = null;
    target.et_title = null;
    target.et_input = null;
    target.tv_choice_cate = null;
    target.rc_my_res = null;
    target.rc_photo = null;
    target.tv_add_res = null;

    // Removing the listeners drops the lambdas that capture the activity, so the views no longer
    // reach it after unbind.
    commitView.setOnClickListener(null);
    commitView = null;
    choiceCateView.setOnClickListener(null);
    choiceCateView = null;
    addResView.setOnClickListener(null);
    addResView = null;
  }
}
