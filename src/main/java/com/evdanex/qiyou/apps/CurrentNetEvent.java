package com.evdanex.qiyou.apps;

/**
 * Posted when the network changes: 0 none, 1 Wi-Fi, 2 cellular, 3 Ethernet.
 */
public class CurrentNetEvent {
    private int type;

    public CurrentNetEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
