// Stand-in for the mini-game SDK (an engine, not rebuilt): the result of an account sync.
package com.galrenex.leto.game.base.listener;

import com.galrenex.leto.game.base.bean.LoginResultBean;

public interface SyncUserInfoListener {
    void onSuccess(LoginResultBean loginResultBean);

    void onFail(String errCode, String errMsg);
}
