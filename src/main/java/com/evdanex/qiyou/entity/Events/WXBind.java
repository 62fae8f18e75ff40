/*
 * Carries one success flag, read through getSuccess rather than isSuccess.
 */
package com.evdanex.qiyou.entity.Events;

public class WXBind {
    boolean success;

    public WXBind(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }
}
