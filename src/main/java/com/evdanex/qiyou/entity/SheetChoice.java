/*
 * Holds a type and pic along with a SheetInfo and a Special topic. Either nested object may be
 * null.
 */
package com.evdanex.qiyou.entity;

public class SheetChoice {
    private String type;
    private String pic;
    private SheetInfo sheet;
    private Special topic;

    public String getType() {
        return type;
    }

    public String getPic() {
        return pic;
    }

    public SheetInfo getSheet() {
        return sheet;
    }

    public Special getTopic() {
        return topic;
    }
}
