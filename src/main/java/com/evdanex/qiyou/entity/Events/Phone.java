/*
 * Wraps one phone number string, set once at construction and read through getPhone.
 */
package com.evdanex.qiyou.entity.Events;

public class Phone {
    String phone;

    public Phone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
