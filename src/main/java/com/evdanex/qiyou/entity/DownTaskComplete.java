/*
 * Read-only record with name, integral, task_count, complete_count and is_complete, all strings,
 * so comparing the two counts requires parsing them first.
 */
package com.evdanex.qiyou.entity;

public class DownTaskComplete {
    private String name;
    private String integral;
    private String task_count;
    private String complete_count;
    private String is_complete;

    public String getName() {
        return name;
    }

    public String getIntegral() {
        return integral;
    }

    public String getTask_count() {
        return task_count;
    }

    public String getComplete_count() {
        return complete_count;
    }

    public String getIs_complete() {
        return is_complete;
    }
}
