/*
 * Pairs an id with a pic string. UserHome's gallerys list holds these.
 */
package com.evdanex.qiyou.entity;

public class Gallery {
    private String id;
    private String pic;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }
}
