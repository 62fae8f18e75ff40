/*
 * Looks up the three views WebActivity uses by their ids under a root view and assigns them to its
 * package-visible fields; unbind clears them again. The one-argument constructor uses the window's
 * decor view as that root.
 */
package com.evdanex.qiyou.ui.translation;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;
    
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.title_ = Utils.findRequiredViewAsType(source, R.id.title, "field 'title_'", TextView.class);
    target.progress_web = Utils.findRequiredViewAsType(source, R.id.progress_web, "field 'progress_web'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // Unbinding may happen only once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.web = null;
    target.title_ = null;
    target.progress_web = null;
  }
}
