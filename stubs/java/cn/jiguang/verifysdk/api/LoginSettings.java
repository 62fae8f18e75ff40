// Stand-in for the JVerification SDK (not served): settings of a one-tap login, which never runs here.
package cn.jiguang.verifysdk.api;

public class LoginSettings {

    public void setAutoFinish(boolean autoFinish) {
    }

    public void setTimeout(int timeout) {
    }

    public void setAuthPageEventListener(AuthPageEventListener authPageEventListener) {
    }
}
