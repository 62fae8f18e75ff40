/*
 * Connects CommentResponsePointActivity to its layout through Butterknife: the constructor finds
 * each required view by id, casts it where a type is given, and stores it in the activity's
 * fields. It also gives the menu, em_gray and btn_commit views a debouncing click listener that
 * forwards to the activity's onClick. unbind reverses both steps: it clears every bound field and
 * detaches the three listeners. It must be called at most once, because the first call sets target
 * to null and a second call throws.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rex.editor.view.RichEditorNew;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.RoundImageView;

public class CommentResponsePointActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, and that null is how a
     * repeated unbind is detected.
     */
    private CommentResponsePointActivity target;

    /**
     * Clickable views kept only so that unbind can remove their listeners.
     */
    private View menuView;
    private View emGrayView;
    private View btnCommitView;

    public CommentResponsePointActivity_ViewBinding(CommentResponsePointActivity target) {
        // Binding against the window's decor view lets lookups reach any view in the activity's
        // content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public CommentResponsePointActivity_ViewBinding(final CommentResponsePointActivity target, View source) {
        this.target = target;

        // The quoted description is what Butterknife puts in its error when the id is not found,
        // so a layout missing any of these ids fails here rather than later in the activity.
        target.main = Utils.findRequiredView(source, R.id.main, "field 'main'");
        target.scroll = Utils.findRequiredView(source, R.id.scroll, "field 'scroll'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rc_comment = Utils.findRequiredViewAsType(source, R.id.rc_comment, "field 'rc_comment'", RecyclerView.class);
        target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", RoundImageView.class);
        target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
        target.user_time = Utils.findRequiredViewAsType(source, R.id.user_time, "field 'user_time'", TextView.class);
        target.comment_content = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'comment_content'", RichEditorNew.class);
        target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", TextView.class);
        target.zan_count = Utils.findRequiredViewAsType(source, R.id.zan_count, "field 'zan_count'", CheckBox.class);
        target.reply_count = Utils.findRequiredViewAsType(source, R.id.reply_count, "field 'reply_count'", TextView.class);
        target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", RichEditorNew.class);
        target.rc_medal = Utils.findRequiredViewAsType(source, R.id.rc_medal, "field 'rc_medal'", RecyclerView.class);
        target.user_level = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'user_level'", ImageView.class);
        target.rc_point_menu = Utils.findRequiredViewAsType(source, R.id.rc_point_menu, "field 'rc_point_menu'", RecyclerView.class);
        target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
        target.user_tail = Utils.findRequiredViewAsType(source, R.id.user_tail, "field 'user_tail'", TextView.class);
        target.user_touxian = Utils.findRequiredViewAsType(source, R.id.user_touxian, "field 'user_touxian'", TextView.class);
        target.user_touxian2 = Utils.findRequiredViewAsType(source, R.id.user_touxian2, "field 'user_touxian2'", TextView.class);
        // The field name and the id differ: point_album is bound from R.id.comment_photo.
        target.point_album = Utils.findRequiredViewAsType(source, R.id.comment_photo, "field 'point_album'", RecyclerView.class);
        target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.menu, "method 'onClick'");
        menuView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.em_gray, "method 'onClick'");
        emGrayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommentResponsePointActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference views already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after its layout is torn down.
        target.main = null;
        target.scroll = null;
        target.title = null;
        target.rc_comment = null;
        target.user_head = null;
        target.user_name = null;
        target.user_time = null;
        target.comment_content = null;
        target.user_phone = null;
        target.zan_count = null;
        target.reply_count = null;
        target.et_input = null;
        target.rc_medal = null;
        target.user_level = null;
        target.rc_point_menu = null;
        target.container = null;
        target.user_tail = null;
        target.user_touxian = null;
        target.user_touxian2 = null;
        target.point_album = null;
        target.photo = null;

        // Removing the listener drops the anonymous class, which captures target, so the views no
        // longer reference the activity.
        menuView.setOnClickListener(null);
        menuView = null;
        emGrayView.setOnClickListener(null);
        emGrayView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
