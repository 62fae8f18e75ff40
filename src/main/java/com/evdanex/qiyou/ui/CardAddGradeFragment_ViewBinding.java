/*
 * Binds CardAddGradeFragment's et, btn, numView and content to views under the given root,
 * throwing when one is missing or of the wrong type. Clicks on tv_action go through a debouncing
 * listener to target.onClick. Only a root-taking constructor exists, so the caller supplies the
 * fragment's view. unbind clears the fields and the listener, and only once.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class CardAddGradeFragment_ViewBinding implements Unbinder {
  private CardAddGradeFragment target;

  private View btnView;

  public CardAddGradeFragment_ViewBinding(CardAddGradeFragment target, View source) {
    this.target = target;

    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    View view;
    // The tv_action view backs both the btn field and the click handler, so it is kept in btnView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.tv_action, "field 'btn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.numView = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numView'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WebView.class);
  }

  @Override
  public void unbind() {
    CardAddGradeFragment target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.btn = null;
    target.numView = null;
    target.content = null;

    // Detaching the listener stops the view from reaching the fragment after unbind.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
