/*
 * Wraps a single BaseApp in the field app, read through a getter only.
 */
package com.evdanex.qiyou.entity;

public class BaseGame {
    private BaseApp app;

    public BaseApp getApp() {
        return app;
    }
}
