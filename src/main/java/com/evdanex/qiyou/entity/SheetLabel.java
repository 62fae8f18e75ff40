/*
 * Splits labels into a list of Game and a list of Soft, both Label subtypes.
 */
package com.evdanex.qiyou.entity;

import java.util.List;

public class SheetLabel {
    private List<Game> game;
    private List<Soft> soft;

    public List<Game> getGame() {
        return game;
    }

    public List<Soft> getSoft() {
        return soft;
    }
}
