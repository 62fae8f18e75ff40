/*
 * Wraps one BaseApp, which stays null when absent.
 */
package com.evdanex.qiyou.entity;

public class UserShare {
    private BaseApp app;

    public BaseApp getApp() {
        return app;
    }
}
