/*
 * A ViewPager whose swiping can be turned off at runtime. When disabled, it takes no touches from
 * its children and swallows its own touches.
 */
package com.evdanex.qiyou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ScrollViewPager extends ViewPager {

    // 是否可以进行滑动(默认可以)
    private boolean scrollAble = true;

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewPager(Context context) {
        super(context);
    }

    public boolean isScrollAble() {
        return scrollAble;
    }

    /**
     * 设置viewpager是否能滑动
     *
     * @param isScroll
     */
    public void setScrollable(boolean isScroll) {
        this.scrollAble = isScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollAble) {
            return super.onTouchEvent(ev);
        }
        // Returning true claims the touch without passing it to ViewPager, so drags do not change
        // the page. Views underneath also do not receive it.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollAble) {
            return super.onInterceptTouchEvent(ev);
        }
        // Returning false never steals a gesture from the children, so they still receive taps and
        // scrolls while paging is disabled.
        return false;
    }

}
