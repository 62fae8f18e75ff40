/*
 * Connects the views of a UserFragment's layout to fields and click methods on that fragment, and
 * later disconnects them. The constructor looks up each view by ID in the given root view. Where
 * the fragment wants a field, it stores the view there. Clickable views get a debouncing listener
 * that forwards to the fragment's onClick, toLogin, or both. Each clickable view is also kept in a
 * private field of this class so that unbind can detach its listener. The constructor runs once
 * after the layout exists and unbind once when the views go away; a second unbind throws.
 */
package com.evdanex.qiyou.ui.main.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.RoundImageView;

public class UserFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the views and the clicks. unbind sets it to null, which is also
     * how a second unbind call is detected.
     */
    private UserFragment target;

    /**
     * These 29 fields hold every view that got a click listener, including views the fragment has
     * no field for, so that unbind can reach them. They are assigned in the constructor in the
     * same order they are declared.
     */
    private View view7f0907a1;
    private View view7f0904bb;
    private View view7f0904bc;
    private View view7f090815;
    private View view7f090245;
    private View view7f09010f;
    private View view7f0904fa;
    private View view7f09001f;
    private View view7f090175;
    private View view7f09066f;
    private View view7f090668;
    private View view7f090666;
    private View view7f09023f;
    private View view7f090826;
    private View view7f090507;
    private View view7f090502;
    private View view7f090500;
    private View view7f0904fe;
    private View view7f090506;
    private View view7f0904fc;
    private View view7f090505;
    private View view7f090503;
    private View view7f090509;
    private View view7f090508;
    private View view7f0904f9;
    private View view7f090825;
    private View view7f090504;
    private View view7f0904ff;
    private View view7f0904fd;

    /**
     * source is the root view to search. Every lookup is required, so a missing ID or a view of
     * the wrong class makes construction throw, with the description string naming the field or
     * method. Fragment fields assigned before the failing lookup stay assigned.
     */
    public UserFragment_ViewBinding(final UserFragment target, View source) {
        this.target = target;

        // view is reused for each lookup, so it is copied into its private field before the next
        // lookup overwrites it.
        View view;
        // The description string only appears in the exception message when the lookup fails.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
        // castView checks the found view against TextView and throws rather than assigning a view
        // of another type.
        target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
        view7f0907a1 = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has run the
        // task posted after the previous click. Its flag is shared by every listener of this kind,
        // so a quick second tap on a different view here is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every handler receives the clicked view itself, not its ID.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_off, "field 'login_off' and method 'onClick'");
        target.login_off = Utils.castView(view, R.id.login_off, "field 'login_off'", ConstraintLayout.class);
        view7f0904bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // login_on is bound to two methods, so its single listener calls both.
        view = Utils.findRequiredView(source, R.id.login_on, "field 'login_on', method 'onClick', and method 'toLogin'");
        target.login_on = Utils.castView(view, R.id.login_on, "field 'login_on'", ConstraintLayout.class);
        view7f0904bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClick runs before toLogin on each click; swapping these two lines changes
                // which handler sees the click first.
                target.onClick(p0);
                target.toLogin(p0);
            }
        });
        // These four views are looked up and type-checked but get no listener, so there is no
        // private field for them, and unbind only clears the fragment's reference.
        target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
        target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
        target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
        target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
        // user_head is stored as a RoundImageView, and the cast fails if the layout declares a
        // different class for this ID.
        view = Utils.findRequiredView(source, R.id.user_head, "field 'user_head' and method 'toLogin'");
        target.user_head = Utils.castView(view, R.id.user_head, "field 'user_head'", RoundImageView.class);
        view7f090815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike login_on, a tap on user_head goes only to toLogin, not to onClick.
                target.toLogin(p0);
            }
        });
        target.no_read_count = Utils.findRequiredViewAsType(source, R.id.no_read_count, "field 'no_read_count'", TextView.class);
        target.iv_userdefault = Utils.findRequiredViewAsType(source, R.id.iv_userdefault, "field 'iv_userdefault'", RoundImageView.class);
        // statusBar is kept as a plain View, so no type check is done for it.
        target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
        target.rc_medal = Utils.findRequiredViewAsType(source, R.id.rc_medal, "field 'rc_medal'", RecyclerView.class);
        target.user_level = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'user_level'", ImageView.class);
        // iv_setting has no fragment field; only this class holds it, through the field below.
        // Like login_on, it triggers onClick and then toLogin.
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick' and method 'toLogin'");
        view7f090245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
                target.toLogin(p0);
            }
        });
        // From day_mode through rl_huodong, each view calls only onClick.
        view = Utils.findRequiredView(source, R.id.day_mode, "method 'onClick'");
        view7f09010f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_back, "method 'onClick'");
        view7f0904fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_qiyou, "method 'onClick'");
        view7f09001f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.facing_share, "method 'onClick'");
        view7f090175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_zhuangban, "method 'onClick'");
        view7f09066f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_jifen, "method 'onClick'");
        view7f090668 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_huodong, "method 'onClick'");
        view7f090666 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From iv_msg to the end of the constructor, each of these 17 views calls only toLogin.
        // The blocks differ only in the ID and the private field that keeps the view.
        view = Utils.findRequiredView(source, R.id.iv_msg, "method 'toLogin'");
        view7f09023f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLogin(p0);
            }
        });
        // user_status_ll and user_status, which is bound further down, are separate lookups that
        // both route to toLogin.
        view = Utils.findRequiredView(source, R.id.user_status_ll, "method 'toLogin'");
        view7f090826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLogin(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_res, "method 'toLogin'");
        view7f090507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLogin(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_heji, "method 'toLogin'");
        view7f090502 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLogin(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_follow, "method 'toLogin'");
        view7f090500 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLogin(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_fans, "method 'toLogin'");
        view7f0904fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLogin(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_point, "method 'toLogin'");
        view7f090506 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLogin(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_collect, "method 'toLogin'");
        view7f0904fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLogin(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_invite, "method 'toLogin'");
        view7f090505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLogin(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_history, "method 'toLogin'");
        view7f090503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLogin(p0);
            }
        });
        // Adding another toLogin view takes a new private field, a block like this one, and a
        // matching pair of lines in unbind. Without the unbind lines, the view keeps its listener
        // and with it the fragment.
        view = Utils.findRequiredView(source, R.id.my_vip, "method 'toLogin'");
        view7f090509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLogin(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_uninstall, "method 'toLogin'");
        view7f090508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLogin(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_app, "method 'toLogin'");
        view7f0904f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLogin(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_status, "method 'toLogin'");
        view7f090825 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLogin(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_integral, "method 'toLogin'");
        view7f090504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLogin(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_file_manage, "method 'toLogin'");
        view7f0904ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLogin(p0);
            }
        });
        // Last binding. If this lookup throws, every earlier listener is already attached, yet the
        // caller gets no Unbinder to undo them.
        view = Utils.findRequiredView(source, R.id.my_download, "method 'toLogin'");
        view7f0904fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLogin(p0);
            }
        });
    }

    /**
     * Reverses the constructor: it clears the fragment's view fields, then detaches each stored
     * listener and drops the view. It may be called at most once per binding.
     */
    @Override
    public void unbind() {
        UserFragment target = this.target;
        // A null target means unbind already ran. The check comes before any other step, so a
        // second call throws without touching anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the rest of the work, so if a later line throws, a retry
        // reports the bindings as already cleared instead of running again.
        this.target = null;

        // Only the 13 fragment fields assigned in the constructor are cleared here. iv_setting and
        // the other views without a fragment field are handled through the private fields below.
        target.tv_login = null;
        target.login_off = null;
        target.login_on = null;
        target.tv_follow = null;
        target.tv_collect = null;
        target.tv_fans = null;
        target.tv_point = null;
        target.user_head = null;
        target.no_read_count = null;
        target.iv_userdefault = null;
        target.statusBar = null;
        target.rc_medal = null;
        target.user_level = null;

        // Each listener captures target, so removing it breaks the link from a view that may
        // outlive this binding back to the fragment. Only then is the private field dropped.
        view7f0907a1.setOnClickListener(null);
        view7f0907a1 = null;
        view7f0904bb.setOnClickListener(null);
        view7f0904bb = null;
        view7f0904bc.setOnClickListener(null);
        view7f0904bc = null;
        view7f090815.setOnClickListener(null);
        view7f090815 = null;
        view7f090245.setOnClickListener(null);
        view7f090245 = null;
        view7f09010f.setOnClickListener(null);
        view7f09010f = null;
        view7f0904fa.setOnClickListener(null);
        view7f0904fa = null;
        view7f09001f.setOnClickListener(null);
        view7f09001f = null;
        view7f090175.setOnClickListener(null);
        view7f090175 = null;
        view7f09066f.setOnClickListener(null);
        view7f09066f = null;
        view7f090668.setOnClickListener(null);
        view7f090668 = null;
        view7f090666.setOnClickListener(null);
        view7f090666 = null;
        view7f09023f.setOnClickListener(null);
        view7f09023f = null;
        view7f090826.setOnClickListener(null);
        view7f090826 = null;
        view7f090507.setOnClickListener(null);
        view7f090507 = null;
        view7f090502.setOnClickListener(null);
        view7f090502 = null;
        view7f090500.setOnClickListener(null);
        view7f090500 = null;
        view7f0904fe.setOnClickListener(null);
        view7f0904fe = null;
        view7f090506.setOnClickListener(null);
        view7f090506 = null;
        view7f0904fc.setOnClickListener(null);
        view7f0904fc = null;
        view7f090505.setOnClickListener(null);
        view7f090505 = null;
        view7f090503.setOnClickListener(null);
        view7f090503 = null;
        view7f090509.setOnClickListener(null);
        view7f090509 = null;
        view7f090508.setOnClickListener(null);
        view7f090508 = null;
        view7f0904f9.setOnClickListener(null);
        view7f0904f9 = null;
        view7f090825.setOnClickListener(null);
        view7f090825 = null;
        view7f090504.setOnClickListener(null);
        view7f090504 = null;
        view7f0904ff.setOnClickListener(null);
        view7f0904ff = null;
        // Every view given a listener in the constructor has one such pair here, 29 in all, and
        // the two lists must stay in step.
        view7f0904fd.setOnClickListener(null);
        view7f0904fd = null;
    }
}
