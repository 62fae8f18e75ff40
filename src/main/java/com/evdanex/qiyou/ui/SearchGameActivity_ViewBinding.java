/*
 * Connects SearchGameActivity's annotated fields and its search button click to views found under
 * a root view, and clears them again in unbind. The constructor looks up each required id and
 * casts it to its field's type. It then wraps the button click in a debouncing listener that
 * forwards the clicked view to target.onClick. unbind may be called only once, and it nulls the
 * fields and detaches the listener.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.AppComNesdScroll;

public class SearchGameActivity_ViewBinding implements Unbinder {
    private SearchGameActivity target;

    private View view7f0907c8;

    public SearchGameActivity_ViewBinding(SearchGameActivity target) {
        // The window's decor view is used as the root, so ids are searched across the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public SearchGameActivity_ViewBinding(final SearchGameActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing or the view has another type, so a layout that
        // lacks one of these ids fails at bind time instead of later.
        target.look_history = Utils.findRequiredViewAsType(source, R.id.look_history, "field \'look_history\'", RecyclerView.class);
        target.my_collect = Utils.findRequiredViewAsType(source, R.id.my_collect, "field \'my_collect\'", RecyclerView.class);
        target.rec_search_result = Utils.findRequiredViewAsType(source, R.id.rec_search_result, "field \'rec_search_result\'", RecyclerView.class);
        target.ll_search_container1 = Utils.findRequiredViewAsType(source, R.id.ll_search_container1, "field \'ll_search_container1\'", LinearLayout.class);
        target.ll_search_container2 = Utils.findRequiredViewAsType(source, R.id.ll_search_container2, "field \'ll_search_container2\'", LinearLayout.class);
        target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field \'et_input\'", EditText.class);
        target.app_scroll = Utils.findRequiredViewAsType(source, R.id.app_scroll, "field \'app_scroll\'", AppComNesdScroll.class);
        target.game_collect = Utils.findRequiredViewAsType(source, R.id.game_collect, "field \'game_collect\'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_seaech, "method \'onClick\'");
        view7f0907c8 = view;
        // The debouncing listener collapses clicks arriving in quick succession into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchGameActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.look_history = null;
        target.my_collect = null;
        target.rec_search_result = null;
        target.ll_search_container1 = null;
        target.ll_search_container2 = null;
        target.et_input = null;
        target.app_scroll = null;
        target.game_collect = null;

        // Detaching the listener drops the button's path back to the activity through target.
        view7f0907c8.setOnClickListener(null);
        view7f0907c8 = null;
    }
}
