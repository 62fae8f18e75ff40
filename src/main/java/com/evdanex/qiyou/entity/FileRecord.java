/*
 * Read-only record for a file entry with id, name, icon, size, code, status, two totals and a
 * creation time, all as Strings. The fields are private and have only getters, so values can
 * arrive only through reflective binding such as Gson. sum_count and sum_integral must be parsed
 * before any arithmetic.
 */
package com.evdanex.qiyou.entity;

public class FileRecord {
    private String id;
    private String name;
    private String icon;
    private String size;
    private String code;
    private String status;
    private String sum_count;
    private String sum_integral;
    private String createtime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getSize() {
        return size;
    }

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getSum_count() {
        return sum_count;
    }

    public String getSum_integral() {
        return sum_integral;
    }

    public String getCreatetime() {
        return createtime;
    }
}
