/*
 * Binds three of MyResActivity's views by id onto its fields and sends clicks on desc and
 * im_addres to the activity's single onClick. Both listeners are DebouncingOnClickListener, so
 * quick repeated taps are dropped. unbind reverses all of this and may run only once.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

/**
 * Binds MyResActivity's views; the add button and desc route their clicks to onClick.
 */
public class MyResActivity_ViewBinding implements Unbinder {
  private MyResActivity target;

  /**
   * This reference is kept apart from target.desc so that unbind can still remove the listener
   * after the field is nulled.
   */
  private View descView;

  private View imAddresView;

  public MyResActivity_ViewBinding(MyResActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyResActivity_ViewBinding(final MyResActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws if the id is absent from source, so the layout must contain every
    // bound id. The description string only names the missing item in that error.
    view = Utils.findRequiredView(source, R.id.desc, "field 'desc' and method 'onClick'");
    target.desc = Utils.castView(view, R.id.desc, "field 'desc'", TextView.class);
    descView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_addres, "field 'im_addres' and method 'onClick'");
    target.im_addres = Utils.castView(view, R.id.im_addres, "field 'im_addres'", ImageView.class);
    imAddresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyResActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws instead of running
    // on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.desc = null;
    target.im_addres = null;

    descView.setOnClickListener(null);
    descView = null;
    imAddresView.setOnClickListener(null);
    imAddresView = null;
  }
}
