/*
 * Binds the views of a DetailGameActivity layout into the activity's fields and connects four
 * clickable views to the activity's single onClick method. The one-argument constructor searches
 * the window's decor view. The two-argument constructor looks up each id under the given root,
 * casts the view to the field's type and stores it. unbind reverses this: it nulls the fields,
 * removes the four click listeners and drops its own references. It may run only once per binding.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.google.android.material.tabs.TabLayout;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.AppComNesdScroll;
import com.evdanex.qiyou.widget.RoundImageView;

public class DetailGameActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields. It becomes null after unbind, which is how a
     * second unbind call is detected.
     */
    private DetailGameActivity target;
    /**
     * The clickable views are held here because unbind must remove their listeners. The activity
     * has fields for left_back only; tv_2, tv_3 and desc are reachable only through these
     * references.
     */
    private View leftBackView;
    private View tv2View;
    private View tv3View;
    private View descView;

    public DetailGameActivity_ViewBinding(DetailGameActivity target) {
        // The content view must already be set, because every lookup searches the decor view and
        // throws when an id is missing.
        this(target, target.getWindow().getDecorView());
    }

    public DetailGameActivity_ViewBinding(DetailGameActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException when the id is absent or the view is
        // not of the given class. The quoted text names the member in that message.
        target.app_scroll = Utils.findRequiredViewAsType(source, R.id.app_scroll, "field 'app_scroll'", AppComNesdScroll.class);
        // left_back serves both a field and a click handler, so it is found once without a type,
        // then cast for the field, and the same View receives the listener.
        View view = Utils.findRequiredView(source, R.id.left_back, "field 'text_back' and method 'onClick'");
        target.text_back = Utils.castView(view, R.id.left_back, "field 'text_back'", TextView.class);
        leftBackView = view;
        // The debouncing listener collapses rapid repeat taps into one call. The anonymous class
        // captures the activity, so it keeps the activity reachable until unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.game_name = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", TextView.class);
        target.game_head = Utils.findRequiredViewAsType(source, R.id.game_head, "field 'game_head'", RoundImageView.class);
        target.game_score = Utils.findRequiredViewAsType(source, R.id.game_score, "field 'game_score'", TextView.class);
        target.im_bann = Utils.findRequiredViewAsType(source, R.id.im_bann, "field 'im_bann'", ImageView.class);
        target.game_size = Utils.findRequiredViewAsType(source, R.id.game_size, "field 'game_size'", TextView.class);
        target.user_desc = Utils.findRequiredViewAsType(source, R.id.user_desc, "field 'user_desc'", TextView.class);
        target.rc_label = Utils.findRequiredViewAsType(source, R.id.rc_label, "field 'rc_label'", RecyclerView.class);
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.down_load_progress = Utils.findRequiredViewAsType(source, R.id.down_load_progress, "field 'down_load_progress'", ProgressBar.class);
        target.jc_video = Utils.findRequiredViewAsType(source, R.id.jc_video, "field 'jc_video'", JzvdStd.class);
        // header and ll_info are stored as plain View, so no cast or type check applies to them.
        target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.ll_info = Utils.findRequiredView(source, R.id.ll_info, "field 'll_info'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.upgame_count = Utils.findRequiredViewAsType(source, R.id.upgame_count, "field 'upgame_count'", TextView.class);
        // The view with id down_load is stored in the field mBtn.
        target.mBtn = Utils.findRequiredViewAsType(source, R.id.down_load, "field 'mBtn'", TextView.class);

        // tv_2, tv_3 and desc get only a click handler and no field. All four listeners call the
        // same onClick, which must tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_2, "method 'onClick'");
        tv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_3, "method 'onClick'");
        tv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.desc, "method 'onClick'");
        descView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DetailGameActivity target = this.target;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.app_scroll = null;
        target.text_back = null;
        target.game_name = null;
        target.game_head = null;
        target.game_score = null;
        target.im_bann = null;
        target.game_size = null;
        target.user_desc = null;
        target.rc_label = null;
        target.tv_1 = null;
        target.down_load_progress = null;
        target.jc_video = null;
        target.header = null;
        target.title = null;
        target.ll_info = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.upgame_count = null;
        target.mBtn = null;

        // Detaching the listeners breaks the view-to-activity reference held by each anonymous
        // listener. Without this step, the views could keep the activity alive after it is
        // destroyed.
        leftBackView.setOnClickListener(null);
        leftBackView = null;
        tv2View.setOnClickListener(null);
        tv2View = null;
        tv3View.setOnClickListener(null);
        tv3View = null;
        descView.setOnClickListener(null);
        descView = null;
    }
}
