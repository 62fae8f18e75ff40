/*
 * Inherits everything from Cate and adds no members of its own.
 */
package com.evdanex.qiyou.entity;

public class RingCate extends Cate {
}
