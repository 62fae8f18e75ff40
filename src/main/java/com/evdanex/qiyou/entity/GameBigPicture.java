/*
 * Holds a type, title and pic alongside both a BaseApp and a Special topic. Either reference stays
 * null when the source omits it, so check before use.
 */
package com.evdanex.qiyou.entity;

public class GameBigPicture {
    private String type;
    private String title;
    private String pic;
    private BaseApp app;
    private Special topic;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public BaseApp getApp() {
        return app;
    }

    public Special getTopic() {
        return topic;
    }
}
