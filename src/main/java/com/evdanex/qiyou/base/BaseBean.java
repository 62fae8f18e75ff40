/*
 * The payload type T is chosen per call, so one envelope wraps every reply; the fields have
 * getters but no setters.
 */
package com.evdanex.qiyou.base;

/**
 * Server reply {code, msg, data}.
 */
public class BaseBean<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
