/*
 * Connects the receive and send rows in a FileMainActivity layout to its onClick through
 * debouncing listeners; unbind detaches them and drops the references.
 */
package com.evdanex.qiyou.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class FileMainActivity_ViewBinding implements Unbinder {
  private FileMainActivity target;

  private View viewReceiveLl;

  private View viewSendLl;

  @UiThread
  public FileMainActivity_ViewBinding(FileMainActivity target) {
    // This form searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileMainActivity_ViewBinding(final FileMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout has no such id; the text names the bound method for
    // that error.
    view = Utils.findRequiredView(source, R.id.receive_ll, "method 'onClick'");
    viewReceiveLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_ll, "method 'onClick'");
    viewSendLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first sets target to null. Clearing the listeners stops
    // the rows from calling back into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewReceiveLl.setOnClickListener(null);
    viewReceiveLl = null;
    viewSendLl.setOnClickListener(null);
    viewSendLl = null;
  }
}
