package com.evdanex.qiyou.ui;

import android.view.View;

import butterknife.Unbinder;

/**
 * AboutActivity reads its views through ActivityAboutBinding and binds no field or click here.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Binds against the whole window's decor view, so the ids may be anywhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // unbind may be called only once; a second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
