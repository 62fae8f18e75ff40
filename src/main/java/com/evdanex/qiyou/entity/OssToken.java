/*
 * Carries a temporary credential set: a status code, an access key id and secret, an expiration
 * and a security token, each with a plain getter and setter. The field names start with capital
 * letters, so name-based mapping expects keys spelled exactly that way, such as "AccessKeyId".
 */
package com.evdanex.qiyou.entity;

public class OssToken {

    private int StatusCode;
    private String AccessKeyId;
    private String AccessKeySecret;
    /**
     * The expiration is kept as a raw string, so any time comparison needs the caller to parse it
     * first.
     */
    private String Expiration;
    private String SecurityToken;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }
}
