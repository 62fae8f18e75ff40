/*
 * Carries an int type and a boolean one. The single-argument constructor leaves one at its default
 * of false.
 */
package com.evdanex.qiyou.entity.Events;

public class UpdateComment {
    int type;
    boolean one;

    public UpdateComment(int type) {
        this.type = type;
    }

    public UpdateComment(int type, boolean one) {
        this.type = type;
        this.one = one;
    }

    public int getType() {
        return type;
    }

    public boolean isOne() {
        return one;
    }
}
