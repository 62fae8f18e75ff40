/*
 * Mutable boolean holder that CustomFragment posts on the event bus to say whether a control
 * should be enabled.
 */
package com.evdanex.qiyou.ui.translation.entity;

public class IsAble {
    boolean isAble;

    public boolean isAble() {
        return isAble;
    }

    public void setAble(boolean able) {
        isAble = able;
    }

    public IsAble(boolean able) {
        isAble = able;
    }
}
