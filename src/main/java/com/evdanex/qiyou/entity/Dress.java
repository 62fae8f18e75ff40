/*
 * Holds a single picture string, read through a getter only.
 */
package com.evdanex.qiyou.entity;

public class Dress {
    private String pic;

    public String getPic() {
        return pic;
    }
}
