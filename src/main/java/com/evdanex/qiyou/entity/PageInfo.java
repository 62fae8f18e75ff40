/*
 * Holds pageCount and total as ints, which stay 0 when absent.
 */
package com.evdanex.qiyou.entity;

public class PageInfo {
    private int pageCount;
    private int total;

    public int getPageCount() {
        return pageCount;
    }

    public int getTotal() {
        return total;
    }
}
