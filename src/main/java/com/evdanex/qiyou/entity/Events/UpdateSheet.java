/*
 * Empty class with no fields or methods, so an instance carries only its type.
 */
package com.evdanex.qiyou.entity.Events;

public class UpdateSheet {
}
