/*
 * Groups a month string with a list of BaseApp entries. The list is null when absent.
 */
package com.evdanex.qiyou.entity;

import java.util.List;

public class MonthRec {
    private String month;
    private List<BaseApp> apps;

    public String getMonth() {
        return month;
    }

    public List<BaseApp> getApps() {
        return apps;
    }
}
