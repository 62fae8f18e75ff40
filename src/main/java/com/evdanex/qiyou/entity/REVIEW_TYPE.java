package com.evdanex.qiyou.entity;

/**
 * Review filter modes, in the order listed.
 */
public enum REVIEW_TYPE {
    TYPE_UNLIMITED,  //不限
    TYPE_RELAY,  //中继
    TYPE_GRADE, //评分
    // 发帖页 switch 里用的旧名字，排在后面，不改变前三个的 ordinal
    TYPE_ALL, TYPE_REVIEW, TYPE_NONE, TYPE_REVEIW
}
