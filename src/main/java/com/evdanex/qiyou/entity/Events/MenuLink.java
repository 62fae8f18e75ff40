/*
 * Event carrying a title and a link, both fixed at construction and read-only afterwards.
 */
package com.evdanex.qiyou.entity.Events;

public class MenuLink {
    String title;
    String link;

    public MenuLink(String title, String link) {
        this.title = title;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
