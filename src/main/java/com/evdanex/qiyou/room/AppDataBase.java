/*
 * Declares the Room database for the app. The seven entity classes become its tables, and each
 * abstract getter lets Room supply one DAO. getInstance builds the database lazily, once per
 * process, and returns that same object to every caller, so all DAOs obtained from it work on one
 * database.
 */
package com.evdanex.qiyou.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.evdanex.qiyou.room.dao.AppDao;
import com.evdanex.qiyou.room.dao.ConfigDao;
import com.evdanex.qiyou.room.dao.FilterDao;
import com.evdanex.qiyou.room.dao.RecordDao;
import com.evdanex.qiyou.room.dao.ReplaceDao;
import com.evdanex.qiyou.room.dao.TranslateRecordDao;
import com.evdanex.qiyou.room.dao.ZipDao;
import com.evdanex.qiyou.room.entity.AppEntity;
import com.evdanex.qiyou.room.entity.Filter;
import com.evdanex.qiyou.room.entity.Replace;
import com.evdanex.qiyou.room.entity.SearchRecord;
import com.evdanex.qiyou.room.entity.TranslateRecord;
import com.evdanex.qiyou.room.entity.TranslationConfig;
import com.evdanex.qiyou.room.entity.ZipEntity;

/**
 * The schema version is 8, and exportSchema false means no schema file is written at build time.
 */
@Database(entities = {SearchRecord.class, TranslationConfig.class, Replace.class, Filter.class,
        TranslateRecord.class, ZipEntity.class, AppEntity.class}, version = 8, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {
    private static final String DB_NAME = "app_database.db";
    // This is volatile so that a thread seeing a non-null instance also sees the fully built
    // database, which the double-checked locking in getInstance depends on.
    private static volatile AppDataBase instance;

    // 翻译设置等界面在主线程读写，所以允许主线程查询
    public static AppDataBase getInstance(Context context) {
        // The first check skips the lock once the database exists. The second check, inside the
        // lock, stops two threads that both saw null from each building a database.
        if (instance == null) {
            synchronized (AppDataBase.class) {
                if (instance == null) {
                    // The application context is stored instead of the caller's context because
                    // the singleton lives as long as the process, not as long as one screen.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract RecordDao getRecordDao();

    public abstract ConfigDao getConfigDao();

    public abstract ReplaceDao getReplaceDao();

    public abstract FilterDao getFilterDao();

    public abstract TranslateRecordDao getTranslateRecordDao();

    public abstract ZipDao getZipDap();

    public abstract AppDao getAppDao();
}
