/*
 * Mutable holder for a from flag plus name and en strings; unlike the read-only entities beside
 * it, every field has a setter, so callers build it and change it in place.
 */
package com.evdanex.qiyou.ui.translation.entity;

public class ItemFrom {
    private boolean from;
    private String name;
    private String en;

    public boolean isFrom() {
        return from;
    }

    public void setFrom(boolean from) {
        this.from = from;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }
}
