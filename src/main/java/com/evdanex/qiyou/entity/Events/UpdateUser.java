/*
 * Carries a user's uid together with a name, both fixed at construction and read through getters.
 */
package com.evdanex.qiyou.entity.Events;

public class UpdateUser {
    String uid;
    String name;

    public UpdateUser(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }
}
