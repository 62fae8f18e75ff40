/*
 * Plain holder of three public int fields (day_count, shiyong and sy), each defaulting to 0.
 */
package com.evdanex.qiyou.entity;

public class TransfeDownloadConfigBean {
    public int day_count;
    public int shiyong;
    public int sy;
}
