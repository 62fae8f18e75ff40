/*
 * Plain holder for one search keyword tied to a user id and a numeric id.
 */
package com.evdanex.qiyou.room.entity;

public class SearchRecord {
    public int id;
    public String uid;
    public String keyWord;
}
