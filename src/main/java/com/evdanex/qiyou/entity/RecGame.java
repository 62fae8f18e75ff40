/*
 * Declares no members, so instances carry nothing beyond Object's behaviour.
 */
package com.evdanex.qiyou.entity;

public class RecGame {
}
