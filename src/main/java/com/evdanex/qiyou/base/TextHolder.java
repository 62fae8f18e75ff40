/*
 * Plain BaseHolder subclass that only passes its item view to the parent constructor.
 */
package com.evdanex.qiyou.base;

import android.view.View;

import com.evdanex.qiyou.base.quickly.BaseHolder;

public class TextHolder extends BaseHolder {
    public TextHolder(View itemView) {
        super(itemView);
    }
}
