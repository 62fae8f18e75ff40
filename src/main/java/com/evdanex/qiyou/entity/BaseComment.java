/*
 * Empty class with no fields or methods, so it carries only its type.
 */
package com.evdanex.qiyou.entity;

public class BaseComment {
}
