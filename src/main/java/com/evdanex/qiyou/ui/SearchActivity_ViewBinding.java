/*
 * Binds SearchActivity's input box, history and suggestion flow layouts, both panel containers,
 * the clear-history text and the tab layout and pager to their ids in a root view, by default the
 * window's decor view. It also routes clicks on the search button to the activity's onClick. Each
 * lookup fails if the id is missing or the view has the wrong type. unbind nulls every bound
 * field, removes the click listener and throws if called a second time.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can detach the click listener from the search button.
   */
  private View tvSeaechView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.fl_search1 = Utils.findRequiredViewAsType(source, R.id.fl_search1, "field 'fl_search1'", FlowLayout.class);
    target.fl_search2 = Utils.findRequiredViewAsType(source, R.id.fl_search2, "field 'fl_search2'", FlowLayout.class);
    target.ll_search_container1 = Utils.findRequiredViewAsType(source, R.id.ll_search_container1, "field 'll_search_container1'", LinearLayout.class);
    target.ll_search_container2 = Utils.findRequiredViewAsType(source, R.id.ll_search_container2, "field 'll_search_container2'", LinearLayout.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.history_search = Utils.findRequiredViewAsType(source, R.id.history_search, "field 'history_search'", TextView.class);
    target.clear_history = Utils.findRequiredViewAsType(source, R.id.clear_history, "field 'clear_history'", TextView.class);
    target.history_search_ll = Utils.findRequiredView(source, R.id.history_search_ll, "field 'history_search_ll'");
    view = Utils.findRequiredView(source, R.id.tv_seaech, "method 'onClick'");
    tvSeaechView = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive right after one has
    // been handled. The view that was clicked is passed on to onClick, which checks its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;
    target.fl_search1 = null;
    target.fl_search2 = null;
    target.ll_search_container1 = null;
    target.ll_search_container2 = null;
    target.et_input = null;
    target.history_search = null;
    target.clear_history = null;
    target.history_search_ll = null;

    // Detaching the listener stops later clicks from reaching the activity once it has been
    // unbound.
    tvSeaechView.setOnClickListener(null);
    tvSeaechView = null;
  }
}
