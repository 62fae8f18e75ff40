/*
 * A title bar that inflates R.layout.header into itself in every constructor. Callers can then set
 * the text of its title view.
 */
package com.evdanex.qiyou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdanex.qiyou.R;

public class HeaderView extends RelativeLayout {
    private TextView titleView;
    private View rootView;

    public HeaderView(Context context) {
        super(context);
        init(context);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the inflated layout as children of this RelativeLayout
        // and returns this view. The title lookup therefore searches that content.
        rootView = LayoutInflater.from(context).inflate(R.layout.header, this);
        titleView = rootView.findViewById(R.id.title);
    }

    /**
     * This works from any constructor, because each one calls init and so titleView is always set.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }
}
