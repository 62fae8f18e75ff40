package com.evdanex.qiyou.entity;

import java.io.Serializable;

/**
 * Shared file entry. Most fields are strings, but sum_integral is an int, so a non-numeric value
 * breaks parsing of the whole entry.
 */
public class TransfeList implements Serializable {

    public String createtime;	 	//创建时间
    public String disk_type;
    public String size;	//文件大小
    public String icon;	//文件图标
    public String code;
    public String id;
    public String integral;	//积分

    public String status;	//状态

    public String name;  //名称
    public String url;	//所在路径
    public String sum_count;	//分享余量
    public String type;	//类型
    public String take_number;	//分享提取码
    public String uid;	//用户UID

    public int sum_integral; //总积分
}
