/*
 * Serializable read-only item with an id, name, picture and integral value, all strings, so the
 * whole object can pass through Java serialization.
 */
package com.evdanex.qiyou.entity;

import java.io.Serializable;

public class Decorate implements Serializable {
    private String id;
    private String name;
    private String pic;
    private String integral;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getIntegral() {
        return integral;
    }
}
