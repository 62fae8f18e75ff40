// Stand-in for the Tencent QQ open SDK (not served): QQ sign-in and share are not available here; each call reports QQ not installed.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    public static final int ERROR_QQ_NOT_INSTALLED = -1;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        notInstalled(listener);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    /**
     * No sign-in ever completes, so there is no openid.
     */
    public String getOpenId() {
        return null;
    }

    /**
     * This and handleResultData are empty here, so the listener hears nothing; the QQ SDK passes
     * the returned intent's result to it.
     */
    public static void onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
    }

    public static void handleResultData(Intent data, IUiListener listener) {
    }

    private void notInstalled(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "未安装QQ", "QQ登录与分享不可用"));
        }
    }
}
