package com.evdanex.qiyou.entity;

/**
 * Review filter modes, in the order listed.
 */
public enum REVIEW_TYPE {
    TYPE_UNLIMITED,  //不限
    TYPE_RELAY,  //中继
    TYPE_GRADE //评分
}
