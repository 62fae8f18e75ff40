/*
 * Immutable holder for a single int result, fixed when constructed.
 */
package com.evdanex.qiyou.ui.translation.entity;

public class Result {
    int result;

    public Result(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
