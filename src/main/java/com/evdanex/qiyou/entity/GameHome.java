/*
 * Pairs a pic string with a BaseApp, both read through getters.
 */
package com.evdanex.qiyou.entity;

public class GameHome {
    private String pic;
    private BaseApp app;

    public String getPic() {
        return pic;
    }

    public BaseApp getApp() {
        return app;
    }
}
