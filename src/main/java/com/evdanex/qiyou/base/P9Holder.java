/*
 * Plain BaseHolder subclass that only passes its item view to the parent constructor.
 */
package com.evdanex.qiyou.base;

import android.view.View;

import com.evdanex.qiyou.base.quickly.BaseHolder;

public class P9Holder extends BaseHolder {
    public P9Holder(View itemView) {
        super(itemView);
    }
}
