/*
 * Immutable holder for a single int count, fixed when constructed.
 */
package com.evdanex.qiyou.ui.translation.entity;

public class Count {
    int count;

    public Count(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
