/*
 * Read-only pair of strings named sy and shiyong, with no setters or logic.
 */
package com.evdanex.qiyou.ui.translation.entity;

public class FyCount {
    private String sy;
    private String shiyong;

    public String getSy() {
        return sy;
    }

    public String getShiyong() {
        return shiyong;
    }
}
