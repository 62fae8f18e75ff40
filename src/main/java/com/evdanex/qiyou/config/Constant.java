/*
 * Holds app-wide mutable static flags that any code can read and write.
 */
package com.evdanex.qiyou.config;

public class Constant {

    /**
     * Set while a WeChat authorisation is started to bind the account rather than to log in.
     */
    public static boolean WX_IS_BIND = false;
}
