/*
 * Holds one string code, set once by the constructor and exposed as a public final field.
 */
package com.evdanex.qiyou.entity.Events;

public class CheckCode {
    public final String code;

    public CheckCode(String code) {
        this.code = code;
    }
}
