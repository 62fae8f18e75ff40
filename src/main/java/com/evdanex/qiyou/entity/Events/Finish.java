/*
 * Event carrying a Class reference, fixed at construction and read through getClazz.
 */
package com.evdanex.qiyou.entity.Events;

public class Finish {
    Class<?> clazz;

    public Finish(Class<?> clazz) {
        this.clazz = clazz;
    }

    public Class<?> getClazz() {
        return clazz;
    }
}
