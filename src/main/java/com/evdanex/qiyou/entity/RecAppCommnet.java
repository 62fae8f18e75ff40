/*
 * Comment subtype that adds nothing beyond declaring Serializable.
 */
package com.evdanex.qiyou.entity;

import java.io.Serializable;

public class RecAppCommnet extends Comment implements Serializable {

}
