/*
 * Pairs two lists of BaseApp, now and prev; each may be null, and both have getters only.
 */
package com.evdanex.qiyou.entity;

import java.util.List;

public class AllMonth {
    private List<BaseApp> now;
    private List<BaseApp> prev;

    public List<BaseApp> getNow() {
        return now;
    }

    public List<BaseApp> getPrev() {
        return prev;
    }
}
