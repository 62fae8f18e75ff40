/*
 * Bundles a list of SheQuActive entries with a list of Forum entries. Either list may be null when
 * absent.
 */
package com.evdanex.qiyou.entity;

import java.util.List;

public class SheQu {
    private List<SheQuActive> actives;
    private List<Forum> forums;

    public List<SheQuActive> getActives() {
        return actives;
    }

    public List<Forum> getForums() {
        return forums;
    }
}
