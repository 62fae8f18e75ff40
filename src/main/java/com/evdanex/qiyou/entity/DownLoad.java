/*
 * Holds a single down_url string with a getter and a setter.
 */
package com.evdanex.qiyou.entity;

public class DownLoad {

    private String down_url;

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }
}
