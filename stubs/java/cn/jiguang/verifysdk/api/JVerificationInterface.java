// Stand-in for the JVerification SDK (not served): never initialised here, so one-tap login is not available and callers fall back to their own login.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    public static final int CODE_NOT_INIT = -1;

    public static boolean isInitSuccess() {
        return false;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void loginAuth(Context context, VerifyListener listener) {
        listener.onResult(CODE_NOT_INIT, "一键登录不可用", null);
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portraitConfig, JVerifyUIConfig landscapeConfig) {
    }

    public static void dismissLoginAuthActivity() {
    }
}
