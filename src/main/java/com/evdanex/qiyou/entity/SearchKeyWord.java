/*
 * Holds an id and a keyword. id can be set but has no getter, while keyword has both.
 */
package com.evdanex.qiyou.entity;

public class SearchKeyWord {
    private String id;
    private String keyword;

    public void setId(String id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
