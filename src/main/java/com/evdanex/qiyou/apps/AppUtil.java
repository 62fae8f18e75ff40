package com.evdanex.qiyou.apps;

import android.content.Context;

/**
 * Remembers the id of the game whose screen is in front ("all" for the my-games screen).
 */
public class AppUtil {
    private static final String SP_NAME = "apps";
    private static final String KEY_GAME_ID = "game_id";

    public static void saveGameId(Context context, int id) {
        saveGameId(context, String.valueOf(id));
    }

    public static void saveGameId(Context context, String id) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(KEY_GAME_ID, id).apply();
    }

    public static void clearGameId(Context context) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().remove(KEY_GAME_ID).apply();
    }
}
