// Stand-in for the mini-game SDK (an engine, not rebuilt): the game center's account, synced from the app's user and kept on the device.
package com.galrenex.leto.game.base;

import android.content.Context;
import android.text.TextUtils;

import com.galrenex.leto.game.base.bean.LoginResultBean;
import com.galrenex.leto.game.base.listener.SyncUserInfoListener;

public class MgcAccountManager {
    private static final String PREFS = "mgc_account";

    public static void syncAccount(Context context, String userId, String mobile, boolean showLoading,
                                   SyncUserInfoListener listener) {
        if (TextUtils.isEmpty(userId)) {
            listener.onFail("-1", "用户ID为空");
            return;
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("user_id", userId)
                .putString("mobile", mobile)
                .apply();
        listener.onSuccess(new LoginResultBean(userId, mobile));
    }
}
