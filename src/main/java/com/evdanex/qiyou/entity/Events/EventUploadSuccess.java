/*
 * Holds a single public mutable string field named code, with no methods.
 */
package com.evdanex.qiyou.entity.Events;

public class EventUploadSuccess {
    public String code;
}
