/*
 * Holds the Application and a cached TranslationConfig in static fields shared by the whole
 * process. setApplication must run before getTranslationConfig, setTranslationConfig or anything
 * else that reaches the database through the stored Application. The config is read from the
 * database once and then served from the cache; setTranslationConfig swaps the cache and writes
 * the row back, so the two stay in step.
 */
package com.evdanex.qiyou.util;

import android.app.Application;
import android.graphics.Color;

import com.evdanex.qiyou.room.AppDataBase;
import com.evdanex.qiyou.room.dao.ConfigDao;
import com.evdanex.qiyou.room.entity.TranslationConfig;

/**
 * Application-wide settings: the Application itself and the translation config kept in Room.
 */
public class AppConfig {

    /**
     * When set, tool entries (resource page, the "实用工具" forum) are hidden.
     */
    public static boolean interceptor = false;

    private static Application application;
    /**
     * Cache of the config row; null until the first getTranslationConfig, after which every caller
     * shares, and may edit, the same object.
     */
    private static TranslationConfig translationConfig;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * The single config row (id 1); created with defaults on first use. The same object is handed
     * out until setTranslationConfig replaces it.
     */
    public static TranslationConfig getTranslationConfig() {
        // Only a call that finds the cache empty reaches the database; on a fresh install the
        // query for id 1 returns null, and the defaults below are built and inserted.
        if (translationConfig == null) {
            ConfigDao configDao = AppDataBase.getInstance(application).getConfigDao();
            translationConfig = configDao.queryById(1);
            if (translationConfig == null) {
                TranslationConfig config = new TranslationConfig();
                config.setId(1);
                config.setFrom("auto");
                config.setTo("zh");
                config.setFont_size(14);
                config.setFont_color_translate(Color.WHITE);
                config.setFont_color_discern(Color.YELLOW);
                // Black with alpha 0x99, i.e. 153 of 255, about 60% opaque.
                config.setFont_color_bg(0x99000000);
                // Alphas run 0-255 and the window size is a percentage of the screen; near 0 the
                // window would not be seen.
                config.setWind_aph(255f);
                config.setButton_aph(255f);
                config.setWind_width(100);
                config.setWind_height(20);
                config.setWind_time(5);
                // Lines are drawn with a spacing multiplier of 0, so the height must not be 0.
                config.setLine_height(40);
                config.setWindowNum(1);
                configDao.insert(config);
                translationConfig = config;
            }
        }
        return translationConfig;
    }

    /**
     * The cache is set first and the database row is updated after it, in the same call and on the
     * same thread.
     */
    public static void setTranslationConfig(TranslationConfig config) {
        translationConfig = config;
        AppDataBase.getInstance(application).getConfigDao().update(config);
    }
}
