/*
 * Holds kf_phone and kf_qq strings, filled reflectively and read through getters.
 */
package com.evdanex.qiyou.entity;

public class Kf {
    private String kf_phone;
    private String kf_qq;

    public String getKf_phone() {
        return kf_phone;
    }

    public String getKf_qq() {
        return kf_qq;
    }
}
