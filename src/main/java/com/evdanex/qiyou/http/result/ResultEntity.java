/*
 * Plain holder that Gson fills through its private fields, with getters only; getState copies code
 * and msg into a separate State without the data or page info.
 */
package com.evdanex.qiyou.http.result;

import com.evdanex.qiyou.entity.PageInfo;

/**
 * Every server answer: {code, msg, data, pageInfo}; code 0 means success.
 */
public class ResultEntity<T> {
    private int code;
    private String msg;
    private T data;
    private PageInfo pageInfo;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public State getState() {
        return new State(code, msg);
    }

    /**
     * State carries only code and msg, so a status can be passed along without the generic data
     * payload.
     */
    public static class State {
        private int code;
        private String msg;

        public State(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
