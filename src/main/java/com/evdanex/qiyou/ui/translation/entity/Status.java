/*
 * Immutable holder for a single status string, fixed when constructed.
 */
package com.evdanex.qiyou.ui.translation.entity;

public class Status {
    String status;

    public Status(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
