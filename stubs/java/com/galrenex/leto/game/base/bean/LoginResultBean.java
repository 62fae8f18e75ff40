// Stand-in for the mini-game SDK (an engine, not rebuilt): the game-center account a sync produced.
package com.galrenex.leto.game.base.bean;

public class LoginResultBean {
    private final String userId;
    private final String mobile;

    public LoginResultBean(String userId, String mobile) {
        this.userId = userId;
        this.mobile = mobile;
    }

    public String getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }
}
