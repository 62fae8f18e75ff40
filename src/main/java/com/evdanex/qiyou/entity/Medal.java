/*
 * Serializable medal with id, name, pic, desc, contribution and is_convert as Strings. UserMedal
 * extends it, so a UserMedal can stand wherever a Medal is expected, for example in User's medal
 * list.
 */
package com.evdanex.qiyou.entity;

import java.io.Serializable;

public class Medal implements Serializable {
    private String id;
    private String name;
    private String pic;
    private String desc;
    private String contribution;
    private String is_convert;

    public String getId() {
        return id;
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

    public String getContribution() {
        return contribution;
    }

    public String getIs_convert() {
        return is_convert;
    }
}
