// Stand-in for the JVerification SDK (not served): one privacy link of the login page (never shown here).
package cn.jiguang.verifysdk.api;

public class PrivacyBean {

    public PrivacyBean(String name, String url, String beforeName, String afterName) {
    }
}
