/*
 * Binds CommunityFragment's view fields and click handler. The constructor looks up each required
 * view in source by id, casts it and stores it on the target. It then wires search, item1 and
 * goto_top to target.onClick through debouncing listeners. unbind reverses all of this exactly
 * once, clearing the fields and detaching the listeners.
 */
package com.evdanex.qiyou.ui.main.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evdanex.qiyou.R;
import com.youth.banner.Banner;

public class CommunityFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, and that null also marks the binding as
     * already cleared.
     */
    private CommunityFragment target;

    /**
     * The clicked views are kept so unbind can remove their listeners.
     */
    private View searchClickView;
    private View item1ClickView;
    private View gotoTopClickView;

    public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the id is missing or the view has
        // the wrong type, so the layout must contain all of these views.
        target.rc_points = Utils.findRequiredViewAsType(source, R.id.rc_community, "field 'rc_points'", RecyclerView.class);
        target.rc_classify = Utils.findRequiredViewAsType(source, R.id.rc_classify, "field 'rc_classify'", RecyclerView.class);
        target.sc_root = Utils.findRequiredViewAsType(source, R.id.sc_root, "field 'sc_root'", NestedScrollView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
        target.rg_button = Utils.findRequiredViewAsType(source, R.id.rg_button, "field 'rg_button'", RadioGroup.class);
        // statusBar is a plain View, so no cast is needed.
        target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
        target.refresh_rec = Utils.findRequiredViewAsType(source, R.id.refresh_rec, "field 'refresh_rec'", SmartRefreshLayout.class);
        target.rb_recomm = Utils.findRequiredViewAsType(source, R.id.rb_recomm, "field 'rb_recomm'", RadioButton.class);
        // search is both a field and a click target, so one lookup serves both and the view is
        // cast afterwards.
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
        searchClickView = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession before
        // handing the click to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item1, "method 'onClick'");
        item1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.goto_top, "method 'onClick'");
        gotoTopClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CommunityFragment target = this.target;
        // A second unbind throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rc_points = null;
        target.rc_classify = null;
        target.sc_root = null;
        target.banner = null;
        target.no_data = null;
        target.rg_button = null;
        target.statusBar = null;
        target.refresh_rec = null;
        target.rb_recomm = null;
        target.search = null;

        // The listeners are removed so these views stop holding references back to the fragment.
        searchClickView.setOnClickListener(null);
        searchClickView = null;
        item1ClickView.setOnClickListener(null);
        item1ClickView = null;
        gotoTopClickView.setOnClickListener(null);
        gotoTopClickView = null;
    }
}
