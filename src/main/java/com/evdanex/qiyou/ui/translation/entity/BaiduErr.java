/*
 * Read-only holder for an error code and its message, both kept as strings.
 */
package com.evdanex.qiyou.ui.translation.entity;

public class BaiduErr {
    private String error_code;
    private String error_msg;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }
}
