/*
 * Adds nothing to BaseGame and inherits all its members as a distinct type.
 */
package com.evdanex.qiyou.entity;

public class ReserveGame extends BaseGame {
}
