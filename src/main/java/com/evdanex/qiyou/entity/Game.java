/*
 * Adds nothing to Label, so a Game is just an id and name that parcels exactly like Label.
 */
package com.evdanex.qiyou.entity;

public class Game extends Label {
}
