/*
 * Binds the translation-count screen's title and two count labels, and gives each of the four
 * redeem rows a click listener that forwards the tapped view to the activity's onClick. The
 * single-argument constructor looks views up from the window's decor view. A missing id throws,
 * with the field or method name in the message. unbind nulls the label fields, removes each row's
 * listener and drops the stored row views.
 */
package com.evdanex.qiyou.ui.translation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class TranslationCountActivity_ViewBinding implements Unbinder {
  private TranslationCountActivity target;

  /**
   * Row views are kept only so unbind can detach their listeners; nothing else reads them.
   */
  private View rlDuihuan300View;
  private View rlDuihuan500View;
  private View rlDuihuan600View;
  private View rlDuihuan800View;

  @UiThread
  public TranslationCountActivity_ViewBinding(TranslationCountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TranslationCountActivity_ViewBinding(final TranslationCountActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_trans_count = Utils.findRequiredViewAsType(source, R.id.tv_trans_count, "field 'tv_trans_count'", TextView.class);
    target.tv_trans_count_user = Utils.findRequiredViewAsType(source, R.id.tv_trans_count_user, "field 'tv_trans_count_user'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_duihuan_300, "method 'onClick'");
    rlDuihuan300View = view;
    // Passing the view itself lets onClick tell the four rows apart by id, since they all share
    // one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_duihuan_500, "method 'onClick'");
    rlDuihuan500View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_duihuan_600, "method 'onClick'");
    rlDuihuan600View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_duihuan_800, "method 'onClick'");
    rlDuihuan800View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TranslationCountActivity target = this.target;
    // A null target marks a binding that is already unbound; a repeat call throws rather than
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_trans_count = null;
    target.tv_trans_count_user = null;

    // Each listener is set to null before its field is cleared, because the field is the only
    // reference this binding keeps to the row view.
    rlDuihuan300View.setOnClickListener(null);
    rlDuihuan300View = null;
    rlDuihuan500View.setOnClickListener(null);
    rlDuihuan500View = null;
    rlDuihuan600View.setOnClickListener(null);
    rlDuihuan600View = null;
    rlDuihuan800View.setOnClickListener(null);
    rlDuihuan800View = null;
  }
}
