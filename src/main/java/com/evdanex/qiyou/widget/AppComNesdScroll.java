/*
 * Lets the outer scroll view take upward nested scrolls from an inner scrolling child until it
 * reaches its own bottom. Only after that does the child scroll.
 */
package com.evdanex.qiyou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class AppComNesdScroll extends NestedScrollView {

    public AppComNesdScroll(Context context) {
        super(context);
    }

    public AppComNesdScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppComNesdScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(target, dx, dy, consumed);

    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // 自身还能滚动的最大距离
        final int myscrollRange = getChildAt(0).getMeasuredHeight() - getMeasuredHeight();
        // The range is the child's height minus this view's height. For example, 2000 − 800 gives
        // 1200. At scrollY 1000 with dy 50, this view scrolls 50 and reports the whole dy as used.
        // Downward drags (dy ≤ 0) and scrolls at full range leave consumed untouched, so the child
        // gets them. This expects exactly one child at index 0.
        if (dy > 0 && getScrollY() < myscrollRange) {
            // 进行本身相关的滑动，并相应的设置consumed的值（即设置被内部嵌套的子控件所消耗的滑动距离）
            scrollBy(0, dy);
            consumed[1] = dy;
        }
    }

}
