/*
 * Holds title, pic and integral strings. It implements Serializable, so it can pass through Java
 * serialization such as a Bundle.
 */
package com.evdanex.qiyou.entity;

import java.io.Serializable;

public class Goods implements Serializable {
    private String title;
    private String pic;
    private String integral;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getIntegral() {
        return integral;
    }
}
