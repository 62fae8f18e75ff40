/*
 * Implements the app's Room database. It describes seven tables: search records, a translation
 * settings table, replacement rules, filters, translation history, zip path pairs and app download
 * entries. It creates, drops and validates these tables through a RoomOpenHelper delegate, and
 * hands out seven lazily built DAO objects. createOpenHelper only wires the delegate into a
 * SupportSQLiteOpenHelper, so table creation, schema checks and the open callbacks run when the
 * database is first opened, not when this object is built. createInvalidationTracker registers the
 * same seven table names so observers hear of writes, and clearAllTables empties them all in one
 * transaction. The table lists in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables must name the same tables for these paths to agree.
 */
package com.evdanex.qiyou.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evdanex.qiyou.room.dao.AppDao;
import com.evdanex.qiyou.room.dao.AppDao_Impl;
import com.evdanex.qiyou.room.dao.ConfigDao;
import com.evdanex.qiyou.room.dao.ConfigDao_Impl;
import com.evdanex.qiyou.room.dao.FilterDao;
import com.evdanex.qiyou.room.dao.FilterDao_Impl;
import com.evdanex.qiyou.room.dao.RecordDao;
import com.evdanex.qiyou.room.dao.RecordDao_Impl;
import com.evdanex.qiyou.room.dao.ReplaceDao;
import com.evdanex.qiyou.room.dao.ReplaceDao_Impl;
import com.evdanex.qiyou.room.dao.TranslateRecordDao;
import com.evdanex.qiyou.room.dao.TranslateRecordDao_Impl;
import com.evdanex.qiyou.room.dao.ZipDao;
import com.evdanex.qiyou.room.dao.ZipDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database behind AppDataBase. It owns the schema description and the cached DAOs, and
 * each DAO is constructed with this object as its only argument.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
    // Cached DAO instances stay null until their getter first runs. They are volatile so that a
    // thread reading a non-null reference outside the lock sees a fully constructed object, which
    // the double-checked getters below depend on.
    private volatile RecordDao _recordDao;

    private volatile ConfigDao _configDao;

    private volatile ReplaceDao _replaceDao;

    private volatile FilterDao _filterDao;

    private volatile TranslateRecordDao _translateRecordDao;

    // Backs getZipDap and follows the same lazy scheme as the other cached DAOs.
    private volatile ZipDao _zipDao;

    private volatile AppDao _appDao;

    // Builds the low-level helper for the database file. The anonymous delegate supplies schema
    // version 8 and the per-table SQL, RoomOpenHelper turns it into the open callback, and the
    // factory from the configuration creates the helper. Nothing is opened here; the callbacks
    // fire on the first request for a readable or writable database.
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first string passed after the delegate is the same value that createAllTables writes
        // into room_master_table. RoomOpenHelper compares the stored value on open, so the two
        // copies must stay identical and must change together with the schema text below.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `searchRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, `key_word` TEXT)");
                // Numeric settings are declared NOT NULL while text columns allow NULL, and
                // onValidateSchema mirrors these flags, so any change here has to be made there
                // too. The names from and to are SQL keywords and work as column names only
                // because of the backtick quoting.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `translationConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `baidu_key` TEXT, `baidu_secretKey` TEXT, `baidu_image_key` TEXT, `baidu_image_secretKey` TEXT, `tencent_key` TEXT, `tencent_secretKey` TEXT, `font_size` INTEGER NOT NULL, `font_color_translate` INTEGER NOT NULL, `font_color_discern` INTEGER NOT NULL, `font_color_bg` INTEGER NOT NULL, `wind_aph` REAL NOT NULL, `button_aph` REAL NOT NULL, `wind_time` INTEGER NOT NULL, `wind_width` INTEGER NOT NULL, `wind_height` INTEGER NOT NULL, `line_height` INTEGER NOT NULL, `line_width` INTEGER NOT NULL, `isTrim` INTEGER NOT NULL, `scree_err` INTEGER NOT NULL, `only_result` INTEGER NOT NULL, `isReplace` INTEGER NOT NULL, `isFilter` INTEGER NOT NULL, `isSaveRecord` INTEGER NOT NULL, `quickly_time` INTEGER NOT NULL, `mode` INTEGER NOT NULL, `isVertical` INTEGER NOT NULL, `isTouchChoice` INTEGER NOT NULL, `isQuicklyTrans` INTEGER NOT NULL, `windowNum` INTEGER NOT NULL, `isAssist` INTEGER NOT NULL, `isWindowTrans` INTEGER NOT NULL, `isTextTrans` INTEGER NOT NULL, `from` TEXT, `to` TEXT, `isTencentSdk` INTEGER NOT NULL)");
                // The column name replace is also an SQL keyword and depends on its backticks in
                // the same way.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `replaces` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `target` TEXT, `replace` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `filters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filter` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `translateRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `raw` TEXT, `trans` TEXT, `time` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `zips` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filePath` TEXT, `zipPath` TEXT)");
                // Progress, speed, size, timing and flag columns are NOT NULL integers. The
                // descriptive and path columns are nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `icon` TEXT, `appDesc` TEXT, `downloadUrl` TEXT, `webPackage` TEXT, `webVersion` TEXT, `size` INTEGER NOT NULL, `realPackage` TEXT, `realVersion` TEXT, `downPath` TEXT, `downloadProgress` INTEGER NOT NULL, `unzipPath` TEXT, `unzipProgress` INTEGER NOT NULL, `queueTimeInMill` INTEGER NOT NULL, `isWorking` INTEGER NOT NULL, `downSpeed` INTEGER NOT NULL, `unzipSpeed` INTEGER NOT NULL, `isManualPaused` INTEGER NOT NULL, `isInstalled` INTEGER NOT NULL)");
                // room_master_table keeps a single row under the fixed id 42. INSERT OR REPLACE
                // overwrites that row rather than adding another, so recreating the tables still
                // leaves exactly one stored value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7bcdbba151eae2e2525cc0b466f46732')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `searchRecord`");
                _db.execSQL("DROP TABLE IF EXISTS `translationConfig`");
                _db.execSQL("DROP TABLE IF EXISTS `replaces`");
                _db.execSQL("DROP TABLE IF EXISTS `filters`");
                _db.execSQL("DROP TABLE IF EXISTS `translateRecord`");
                _db.execSQL("DROP TABLE IF EXISTS `zips`");
                _db.execSQL("DROP TABLE IF EXISTS `apps`");
                // mCallbacks may be null, so every callback loop in this delegate is guarded. The
                // loops index the list with its size read once, rather than using an iterator.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Worked case: the searchRecord map holds 3 entries, with id as a not-null INTEGER
                // at key position 1 and uid and key_word as nullable TEXT. A file whose key_word
                // column were declared INTEGER would fail here, and the message would name
                // searchRecord and its entity class.
                final HashMap<String, TableInfo.Column> _columnsSearchRecord = new HashMap<String, TableInfo.Column>(3);
                _columnsSearchRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchRecord.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchRecord.put("key_word", new TableInfo.Column("key_word", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearchRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSearchRecord = new TableInfo("searchRecord", _columnsSearchRecord, _foreignKeysSearchRecord, _indicesSearchRecord);
                // TableInfo.read inspects the table as it exists in the file. If the table is
                // absent, the result carries no columns and cannot equal the expected description.
                final TableInfo _existingSearchRecord = TableInfo.read(_db, "searchRecord");
                if (!_infoSearchRecord.equals(_existingSearchRecord)) {
                    // The message names the table and entity class, then prints both descriptions,
                    // so the differing column can be read off directly.
                    return new RoomOpenHelper.ValidationResult(false, "searchRecord(com.evdanex.qiyou.room.entity.SearchRecord).\n"
                            + " Expected:\n" + _infoSearchRecord + "\n"
                            + " Found:\n" + _existingSearchRecord);
                }
                // The capacity of 36 equals the number of columns added below. Boolean-like
                // settings are stored as NOT NULL INTEGER, so their not-null flag is true, while
                // every TEXT column here is false.
                final HashMap<String, TableInfo.Column> _columnsTranslationConfig = new HashMap<String, TableInfo.Column>(36);
                _columnsTranslationConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("baidu_key", new TableInfo.Column("baidu_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("baidu_secretKey", new TableInfo.Column("baidu_secretKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("baidu_image_key", new TableInfo.Column("baidu_image_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("baidu_image_secretKey", new TableInfo.Column("baidu_image_secretKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("tencent_key", new TableInfo.Column("tencent_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("tencent_secretKey", new TableInfo.Column("tencent_secretKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("font_size", new TableInfo.Column("font_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("font_color_translate", new TableInfo.Column("font_color_translate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("font_color_discern", new TableInfo.Column("font_color_discern", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("font_color_bg", new TableInfo.Column("font_color_bg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // wind_aph and button_aph are the only REAL columns in the schema. Their type must
                // remain REAL for this comparison to pass.
                _columnsTranslationConfig.put("wind_aph", new TableInfo.Column("wind_aph", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("button_aph", new TableInfo.Column("button_aph", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("wind_time", new TableInfo.Column("wind_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("wind_width", new TableInfo.Column("wind_width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("wind_height", new TableInfo.Column("wind_height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("line_height", new TableInfo.Column("line_height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("line_width", new TableInfo.Column("line_width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("isTrim", new TableInfo.Column("isTrim", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("scree_err", new TableInfo.Column("scree_err", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("only_result", new TableInfo.Column("only_result", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("isReplace", new TableInfo.Column("isReplace", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("isFilter", new TableInfo.Column("isFilter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("isSaveRecord", new TableInfo.Column("isSaveRecord", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("quickly_time", new TableInfo.Column("quickly_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("mode", new TableInfo.Column("mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("isVertical", new TableInfo.Column("isVertical", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("isTouchChoice", new TableInfo.Column("isTouchChoice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("isQuicklyTrans", new TableInfo.Column("isQuicklyTrans", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("windowNum", new TableInfo.Column("windowNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("isAssist", new TableInfo.Column("isAssist", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("isWindowTrans", new TableInfo.Column("isWindowTrans", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("isTextTrans", new TableInfo.Column("isTextTrans", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // from and to are registered under their plain names. The backticks in the CREATE
                // statement only affect parsing, not the stored column name.
                _columnsTranslationConfig.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslationConfig.put("isTencentSdk", new TableInfo.Column("isTencentSdk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTranslationConfig = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTranslationConfig = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTranslationConfig = new TableInfo("translationConfig", _columnsTranslationConfig, _foreignKeysTranslationConfig, _indicesTranslationConfig);
                final TableInfo _existingTranslationConfig = TableInfo.read(_db, "translationConfig");
                if (!_infoTranslationConfig.equals(_existingTranslationConfig)) {
                    return new RoomOpenHelper.ValidationResult(false, "translationConfig(com.evdanex.qiyou.room.entity.TranslationConfig).\n"
                            + " Expected:\n" + _infoTranslationConfig + "\n"
                            + " Found:\n" + _existingTranslationConfig);
                }
                // replaces has 3 columns: the key plus two nullable TEXT columns, target and
                // replace.
                final HashMap<String, TableInfo.Column> _columnsReplaces = new HashMap<String, TableInfo.Column>(3);
                _columnsReplaces.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReplaces.put("target", new TableInfo.Column("target", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReplaces.put("replace", new TableInfo.Column("replace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysReplaces = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesReplaces = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoReplaces = new TableInfo("replaces", _columnsReplaces, _foreignKeysReplaces, _indicesReplaces);
                final TableInfo _existingReplaces = TableInfo.read(_db, "replaces");
                if (!_infoReplaces.equals(_existingReplaces)) {
                    return new RoomOpenHelper.ValidationResult(false, "replaces(com.evdanex.qiyou.room.entity.Replace).\n"
                            + " Expected:\n" + _infoReplaces + "\n"
                            + " Found:\n" + _existingReplaces);
                }
                // filters is the smallest table, with 2 columns: the key and one nullable TEXT
                // column.
                final HashMap<String, TableInfo.Column> _columnsFilters = new HashMap<String, TableInfo.Column>(2);
                _columnsFilters.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilters.put("filter", new TableInfo.Column("filter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFilters = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFilters = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFilters = new TableInfo("filters", _columnsFilters, _foreignKeysFilters, _indicesFilters);
                final TableInfo _existingFilters = TableInfo.read(_db, "filters");
                if (!_infoFilters.equals(_existingFilters)) {
                    return new RoomOpenHelper.ValidationResult(false, "filters(com.evdanex.qiyou.room.entity.Filter).\n"
                            + " Expected:\n" + _infoFilters + "\n"
                            + " Found:\n" + _existingFilters);
                }
                // In translateRecord only time is not null besides the key. The raw and trans
                // texts may be NULL.
                final HashMap<String, TableInfo.Column> _columnsTranslateRecord = new HashMap<String, TableInfo.Column>(4);
                _columnsTranslateRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslateRecord.put("raw", new TableInfo.Column("raw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslateRecord.put("trans", new TableInfo.Column("trans", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTranslateRecord.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTranslateRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTranslateRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTranslateRecord = new TableInfo("translateRecord", _columnsTranslateRecord, _foreignKeysTranslateRecord, _indicesTranslateRecord);
                final TableInfo _existingTranslateRecord = TableInfo.read(_db, "translateRecord");
                if (!_infoTranslateRecord.equals(_existingTranslateRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "translateRecord(com.evdanex.qiyou.room.entity.TranslateRecord).\n"
                            + " Expected:\n" + _infoTranslateRecord + "\n"
                            + " Found:\n" + _existingTranslateRecord);
                }
                // zips pairs two nullable TEXT paths under the auto-assigned key.
                final HashMap<String, TableInfo.Column> _columnsZips = new HashMap<String, TableInfo.Column>(3);
                _columnsZips.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsZips.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsZips.put("zipPath", new TableInfo.Column("zipPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysZips = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesZips = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoZips = new TableInfo("zips", _columnsZips, _foreignKeysZips, _indicesZips);
                final TableInfo _existingZips = TableInfo.read(_db, "zips");
                if (!_infoZips.equals(_existingZips)) {
                    return new RoomOpenHelper.ValidationResult(false, "zips(com.evdanex.qiyou.room.entity.ZipEntity).\n"
                            + " Expected:\n" + _infoZips + "\n"
                            + " Found:\n" + _existingZips);
                }
                // The capacity of 20 matches the column count of apps. Every integer column here
                // is not null, and every TEXT column is nullable.
                final HashMap<String, TableInfo.Column> _columnsApps = new HashMap<String, TableInfo.Column>(20);
                _columnsApps.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApps.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApps.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApps.put("appDesc", new TableInfo.Column("appDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApps.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApps.put("webPackage", new TableInfo.Column("webPackage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApps.put("webVersion", new TableInfo.Column("webVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApps.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApps.put("realPackage", new TableInfo.Column("realPackage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApps.put("realVersion", new TableInfo.Column("realVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApps.put("downPath", new TableInfo.Column("downPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApps.put("downloadProgress", new TableInfo.Column("downloadProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApps.put("unzipPath", new TableInfo.Column("unzipPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApps.put("unzipProgress", new TableInfo.Column("unzipProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApps.put("queueTimeInMill", new TableInfo.Column("queueTimeInMill", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApps.put("isWorking", new TableInfo.Column("isWorking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApps.put("downSpeed", new TableInfo.Column("downSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApps.put("unzipSpeed", new TableInfo.Column("unzipSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApps.put("isManualPaused", new TableInfo.Column("isManualPaused", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApps.put("isInstalled", new TableInfo.Column("isInstalled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysApps = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesApps = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoApps = new TableInfo("apps", _columnsApps, _foreignKeysApps, _indicesApps);
                final TableInfo _existingApps = TableInfo.read(_db, "apps");
                if (!_infoApps.equals(_existingApps)) {
                    return new RoomOpenHelper.ValidationResult(false, "apps(com.evdanex.qiyou.room.entity.AppEntity).\n"
                            + " Expected:\n" + _infoApps + "\n"
                            + " Found:\n" + _existingApps);
                }
                // Reached only when all seven comparisons matched. The message is null because
                // there is nothing to report.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "7bcdbba151eae2e2525cc0b466f46732", "4a3d18fb4cb0d312eb535de61183faf2");
        // The helper configuration carries only the context, the database name from the Room
        // configuration and the open callback built above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // Which SQLite implementation backs the database is decided by the factory in the
        // configuration, not here.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "searchRecord","translationConfig","replaces","filters","translateRecord","zips","apps");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `searchRecord`");
            _db.execSQL("DELETE FROM `translationConfig`");
            _db.execSQL("DELETE FROM `replaces`");
            _db.execSQL("DELETE FROM `filters`");
            _db.execSQL("DELETE FROM `translateRecord`");
            _db.execSQL("DELETE FROM `zips`");
            _db.execSQL("DELETE FROM `apps`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs whether or not the deletes succeeded. It ends the
            // transaction, forces a full WAL checkpoint (closing the returned cursor at once,
            // since only the side effect matters), then runs VACUUM to shrink the file.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so when the caller still holds an outer
            // transaction this step is skipped and the freed space is not reclaimed.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public RecordDao getRecordDao() {
        if (_recordDao != null) {
            return _recordDao;
        } else {
            synchronized(this) {
                if(_recordDao == null) {
                    _recordDao = new RecordDao_Impl(this);
                }
                return _recordDao;
            }
        }
    }

    @Override
    public ConfigDao getConfigDao() {
        if (_configDao != null) {
            return _configDao;
        } else {
            synchronized(this) {
                if(_configDao == null) {
                    _configDao = new ConfigDao_Impl(this);
                }
                return _configDao;
            }
        }
    }

    @Override
    public ReplaceDao getReplaceDao() {
        if (_replaceDao != null) {
            return _replaceDao;
        } else {
            synchronized(this) {
                if(_replaceDao == null) {
                    _replaceDao = new ReplaceDao_Impl(this);
                }
                return _replaceDao;
            }
        }
    }

    @Override
    public FilterDao getFilterDao() {
        if (_filterDao != null) {
            return _filterDao;
        } else {
            synchronized(this) {
                if(_filterDao == null) {
                    _filterDao = new FilterDao_Impl(this);
                }
                return _filterDao;
            }
        }
    }

    @Override
    public TranslateRecordDao getTranslateRecordDao() {
        if (_translateRecordDao != null) {
            return _translateRecordDao;
        } else {
            synchronized(this) {
                if(_translateRecordDao == null) {
                    _translateRecordDao = new TranslateRecordDao_Impl(this);
                }
                return _translateRecordDao;
            }
        }
    }

    @Override
    public ZipDao getZipDap() {
        if (_zipDao != null) {
            return _zipDao;
        } else {
            synchronized(this) {
                if(_zipDao == null) {
                    _zipDao = new ZipDao_Impl(this);
                }
                return _zipDao;
            }
        }
    }

    @Override
    public AppDao getAppDao() {
        if (_appDao != null) {
            return _appDao;
        } else {
            synchronized(this) {
                if(_appDao == null) {
                    _appDao = new AppDao_Impl(this);
                }
                return _appDao;
            }
        }
    }
}
