/*
 * Wraps one int isRegister value with a getter and a setter. The value defaults to 0.
 */
package com.evdanex.qiyou.entity;

public class IsRegister {

    private int isRegister;

    public int getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }
}
