/*
 * Pairs the Gambit class from this package, not Events.Gambit, with a list of Point posts; getters
 * only.
 */
package com.evdanex.qiyou.entity;

import java.util.List;

public class DetailGambit {
    private Gambit gambit;
    private List<Point> postslist;

    public Gambit getGambit() {
        return gambit;
    }

    public List<Point> getPostslist() {
        return postslist;
    }
}
