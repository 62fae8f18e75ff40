/*
 * Adds nothing to Label, so a Soft is an id and name parcelled exactly like Label.
 */
package com.evdanex.qiyou.entity;

public class Soft extends Label {
}
