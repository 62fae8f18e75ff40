/*
 * Event carrying one gambit string, fixed at construction; a different class from entity.Gambit.
 */
package com.evdanex.qiyou.entity.Events;

public class Gambit {
    String gambit;

    public Gambit(String gambit) {
        this.gambit = gambit;
    }

    public String getGambit() {
        return gambit;
    }
}
