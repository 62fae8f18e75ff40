/*
 * ButterKnife binding for ChoicePointMyActivity. It finds the required title view under the decor
 * view or the given source and sets it on the activity. unbind nulls that field and throws if the
 * binding was already cleared.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class ChoicePointMyActivity_ViewBinding implements Unbinder {
    private ChoicePointMyActivity target;

    public ChoicePointMyActivity_ViewBinding(ChoicePointMyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChoicePointMyActivity_ViewBinding(ChoicePointMyActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        ChoicePointMyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
