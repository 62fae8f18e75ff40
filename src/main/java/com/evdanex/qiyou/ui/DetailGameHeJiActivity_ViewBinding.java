/*
 * Looks up the four header views of DetailGameHeJiActivity and stores them in its annotated
 * fields, throwing if any id is missing or has the wrong class. No click handlers are attached.
 * unbind nulls the fields and the stored activity, and throws on a second call.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.RoundImageView;

public class DetailGameHeJiActivity_ViewBinding implements Unbinder {
    private DetailGameHeJiActivity target;

    public DetailGameHeJiActivity_ViewBinding(DetailGameHeJiActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public DetailGameHeJiActivity_ViewBinding(DetailGameHeJiActivity target, View source) {
        this.target = target;

        target.sheet_name = Utils.findRequiredViewAsType(source, R.id.sheet_name, "field 'sheet_name'", TextView.class);
        target.sheet_desc = Utils.findRequiredViewAsType(source, R.id.sheet_desc, "field 'sheet_desc'", TextView.class);
        target.sheet_head = Utils.findRequiredViewAsType(source, R.id.sheet_head, "field 'sheet_head'", RoundImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    }

    @Override
    public void unbind() {
        DetailGameHeJiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call hits the check above and throws.
        this.target = null;

        target.sheet_name = null;
        target.sheet_desc = null;
        target.sheet_head = null;
        target.back = null;
    }
}
