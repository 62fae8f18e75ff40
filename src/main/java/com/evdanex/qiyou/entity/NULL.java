/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.evdanex.qiyou.entity;

public class NULL {
}
