/*
 * Serializable topic with id, name, pic and desc. Only id has a setter, so a caller can build one
 * holding just an id and leave the rest null.
 */
package com.evdanex.qiyou.entity;

import java.io.Serializable;

public class Special implements Serializable {
    private String id;
    private String name;
    private String pic;
    private String desc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getDesc() {
        return desc;
    }
}
