/*
 * Pairs a BaseApp with an integral value string; getters only.
 */
package com.evdanex.qiyou.entity;

public class DownTask {
    private BaseApp app;
    private String integral;

    public BaseApp getApp() {
        return app;
    }

    public String getIntegral() {
        return integral;
    }
}
