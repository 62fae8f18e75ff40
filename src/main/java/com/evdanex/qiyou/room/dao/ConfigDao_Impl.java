/*
 * Stores and loads TranslationConfig rows in the translationConfig table for ConfigDao. The
 * constructor builds two statement adapters, one for INSERT and one for UPDATE, and both use the
 * same 36-column binding order. insert and update each run their adapter inside a transaction.
 * queryById builds a pooled query, reads the first matching row through column indices found by
 * name, and then frees the cursor and the query. Strings may be NULL in the table, booleans are
 * stored as 0/1 integers and the two alpha values are stored as doubles. Any change to a column
 * must be made in the SQL text, in both bind methods and in the cursor reads together.
 */
package com.evdanex.qiyou.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdanex.qiyou.room.entity.TranslationConfig;

public final class ConfigDao_Impl implements ConfigDao {
    /**
     * Database that every statement and transaction here goes through; it is also passed to both
     * adapters, which build their statements against it.
     */
    private final RoomDatabase __db;

    /**
     * Turns an entity into the INSERT statement's parameters; used only by insert.
     */
    private final EntityInsertionAdapter<TranslationConfig> __insertionAdapterOfTranslationConfig;

    /**
     * Turns an entity into the UPDATE statement's parameters, including the id for the WHERE
     * clause; used only by update.
     */
    private final EntityDeletionOrUpdateAdapter<TranslationConfig> __updateAdapterOfTranslationConfig;

    /**
     * Only stores the database and creates the two adapters; creating them runs no statement.
     */
    public ConfigDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTranslationConfig = new EntityInsertionAdapter<TranslationConfig>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id is 0 is not
                // inserted with the literal key 0. OR ABORT makes a constraint clash fail the
                // statement with an exception instead of replacing the existing row.
                return "INSERT OR ABORT INTO `translationConfig` (`id`,`baidu_key`,`baidu_secretKey`,`baidu_image_key`,`baidu_image_secretKey`,`tencent_key`,`tencent_secretKey`,`font_size`,`font_color_translate`,`font_color_discern`,`font_color_bg`,`wind_aph`,`button_aph`,`wind_time`,`wind_width`,`wind_height`,`line_height`,`line_width`,`isTrim`,`scree_err`,`only_result`,`isReplace`,`isFilter`,`isSaveRecord`,`quickly_time`,`mode`,`isVertical`,`isTouchChoice`,`isQuicklyTrans`,`windowNum`,`isAssist`,`isWindowTrans`,`isTextTrans`,`from`,`to`,`isTencentSdk`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the 36 placeholders in the column order of the INSERT text. Positions are
            // 1-based, so adding a column to the SQL without a matching bind at the same position
            // shifts every later value into the wrong column.
            @Override
            public void bind(SupportSQLiteStatement stmt, TranslationConfig value) {
                stmt.bindLong(1, value.getId());
                // A missing string is bound with bindNull, because bindString does not accept
                // null. The same pattern repeats for the other key columns and for from and to.
                if (value.getBaidu_key() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBaidu_key());
                }
                if (value.getBaidu_secretKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBaidu_secretKey());
                }
                if (value.getBaidu_image_key() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBaidu_image_key());
                }
                if (value.getBaidu_image_secretKey() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBaidu_image_secretKey());
                }
                if (value.getTencent_key() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTencent_key());
                }
                if (value.getTencent_secretKey() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTencent_secretKey());
                }
                stmt.bindLong(8, value.getFont_size());
                stmt.bindLong(9, value.getFont_color_translate());
                stmt.bindLong(10, value.getFont_color_discern());
                stmt.bindLong(11, value.getFont_color_bg());
                // The two alpha settings are bound as doubles and read back with getFloat in
                // queryById.
                stmt.bindDouble(12, value.getWind_aph());
                stmt.bindDouble(13, value.getButton_aph());
                stmt.bindLong(14, value.getWind_time());
                stmt.bindLong(15, value.getWind_width());
                stmt.bindLong(16, value.getWind_height());
                stmt.bindLong(17, value.getLine_height());
                stmt.bindLong(18, value.getLine_width());
                // SQLite has no boolean column type, so each flag is stored as 1 for true and 0
                // for false; queryById maps it back with != 0.
                final int _tmp;
                _tmp = value.isTrim() ? 1 : 0;
                stmt.bindLong(19, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isScree_err() ? 1 : 0;
                stmt.bindLong(20, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isOnly_result() ? 1 : 0;
                stmt.bindLong(21, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isReplace() ? 1 : 0;
                stmt.bindLong(22, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isFilter() ? 1 : 0;
                stmt.bindLong(23, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.isSaveRecord() ? 1 : 0;
                stmt.bindLong(24, _tmp_5);
                stmt.bindLong(25, value.getQuickly_time());
                stmt.bindLong(26, value.getMode());
                final int _tmp_6;
                _tmp_6 = value.isVertical() ? 1 : 0;
                stmt.bindLong(27, _tmp_6);
                final int _tmp_7;
                _tmp_7 = value.isTouchChoice() ? 1 : 0;
                stmt.bindLong(28, _tmp_7);
                final int _tmp_8;
                _tmp_8 = value.isQuicklyTrans() ? 1 : 0;
                stmt.bindLong(29, _tmp_8);
                stmt.bindLong(30, value.getWindowNum());
                final int _tmp_9;
                _tmp_9 = value.isAssist() ? 1 : 0;
                stmt.bindLong(31, _tmp_9);
                final int _tmp_10;
                _tmp_10 = value.isWindowTrans() ? 1 : 0;
                stmt.bindLong(32, _tmp_10);
                final int _tmp_11;
                _tmp_11 = value.isTextTrans() ? 1 : 0;
                stmt.bindLong(33, _tmp_11);
                if (value.getFrom() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getFrom());
                }
                if (value.getTo() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getTo());
                }
                // isTencentSdk is the last of the 36 columns and fills the final placeholder of
                // the INSERT text.
                final int _tmp_12;
                _tmp_12 = value.isTencentSdk() ? 1 : 0;
                stmt.bindLong(36, _tmp_12);
            }
        };
        this.__updateAdapterOfTranslationConfig = new EntityDeletionOrUpdateAdapter<TranslationConfig>(__db) {
            @Override
            public String createQuery() {
                // Sets every column, id included, on the row whose id equals the 37th placeholder.
                // If no row has that id, nothing changes and no error is raised, because OR ABORT
                // only reacts to constraint clashes.
                return "UPDATE OR ABORT `translationConfig` SET `id` = ?,`baidu_key` = ?,`baidu_secretKey` = ?,`baidu_image_key` = ?,`baidu_image_secretKey` = ?,`tencent_key` = ?,`tencent_secretKey` = ?,`font_size` = ?,`font_color_translate` = ?,`font_color_discern` = ?,`font_color_bg` = ?,`wind_aph` = ?,`button_aph` = ?,`wind_time` = ?,`wind_width` = ?,`wind_height` = ?,`line_height` = ?,`line_width` = ?,`isTrim` = ?,`scree_err` = ?,`only_result` = ?,`isReplace` = ?,`isFilter` = ?,`isSaveRecord` = ?,`quickly_time` = ?,`mode` = ?,`isVertical` = ?,`isTouchChoice` = ?,`isQuicklyTrans` = ?,`windowNum` = ?,`isAssist` = ?,`isWindowTrans` = ?,`isTextTrans` = ?,`from` = ?,`to` = ?,`isTencentSdk` = ? WHERE `id` = ?";
            }

            // Binds the same 36 values in the same order as the insert adapter, then binds the id
            // once more for the WHERE clause.
            @Override
            public void bind(SupportSQLiteStatement stmt, TranslationConfig value) {
                // Position 1 sets the id and position 37 filters by it. For a config with id 3,
                // both get 3, giving SET id = 3 ... WHERE id = 3, so the key stays the same.
                stmt.bindLong(1, value.getId());
                if (value.getBaidu_key() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBaidu_key());
                }
                if (value.getBaidu_secretKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBaidu_secretKey());
                }
                if (value.getBaidu_image_key() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBaidu_image_key());
                }
                if (value.getBaidu_image_secretKey() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBaidu_image_secretKey());
                }
                if (value.getTencent_key() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTencent_key());
                }
                if (value.getTencent_secretKey() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTencent_secretKey());
                }
                stmt.bindLong(8, value.getFont_size());
                stmt.bindLong(9, value.getFont_color_translate());
                stmt.bindLong(10, value.getFont_color_discern());
                stmt.bindLong(11, value.getFont_color_bg());
                stmt.bindDouble(12, value.getWind_aph());
                stmt.bindDouble(13, value.getButton_aph());
                stmt.bindLong(14, value.getWind_time());
                stmt.bindLong(15, value.getWind_width());
                stmt.bindLong(16, value.getWind_height());
                stmt.bindLong(17, value.getLine_height());
                stmt.bindLong(18, value.getLine_width());
                final int _tmp;
                _tmp = value.isTrim() ? 1 : 0;
                stmt.bindLong(19, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isScree_err() ? 1 : 0;
                stmt.bindLong(20, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isOnly_result() ? 1 : 0;
                stmt.bindLong(21, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isReplace() ? 1 : 0;
                stmt.bindLong(22, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isFilter() ? 1 : 0;
                stmt.bindLong(23, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.isSaveRecord() ? 1 : 0;
                stmt.bindLong(24, _tmp_5);
                stmt.bindLong(25, value.getQuickly_time());
                stmt.bindLong(26, value.getMode());
                final int _tmp_6;
                _tmp_6 = value.isVertical() ? 1 : 0;
                stmt.bindLong(27, _tmp_6);
                final int _tmp_7;
                _tmp_7 = value.isTouchChoice() ? 1 : 0;
                stmt.bindLong(28, _tmp_7);
                final int _tmp_8;
                _tmp_8 = value.isQuicklyTrans() ? 1 : 0;
                stmt.bindLong(29, _tmp_8);
                stmt.bindLong(30, value.getWindowNum());
                final int _tmp_9;
                _tmp_9 = value.isAssist() ? 1 : 0;
                stmt.bindLong(31, _tmp_9);
                final int _tmp_10;
                _tmp_10 = value.isWindowTrans() ? 1 : 0;
                stmt.bindLong(32, _tmp_10);
                final int _tmp_11;
                _tmp_11 = value.isTextTrans() ? 1 : 0;
                stmt.bindLong(33, _tmp_11);
                if (value.getFrom() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getFrom());
                }
                if (value.getTo() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getTo());
                }
                final int _tmp_12;
                _tmp_12 = value.isTencentSdk() ? 1 : 0;
                stmt.bindLong(36, _tmp_12);
                // The WHERE id is taken from the entity itself, so the entity must carry the id of
                // the row already stored; an id that no row has leaves the table untouched.
                stmt.bindLong(37, value.getId());
            }
        };
    }

    @Override
    public void insert(final TranslationConfig config) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // Each write gets its own begin/end pair, so a failed write is undone as a whole.
        __db.beginTransaction();
        try {
            __insertionAdapterOfTranslationConfig.insert(config);
            // Reached only if the adapter did not throw; without this mark, endTransaction rolls
            // the insert back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure. It commits when the transaction was marked
            // successful and rolls back otherwise, so an OR ABORT exception leaves the table
            // unchanged.
            __db.endTransaction();
        }
    }

    @Override
    public void update(final TranslationConfig config) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds and executes the UPDATE. The count of affected rows it returns is
            // discarded here, so the caller cannot tell that no row matched.
            __updateAdapterOfTranslationConfig.handle(config);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the first row whose id matches, or null when none does.
     */
    @Override
    public TranslationConfig queryById(final int id) {
        final String _sql = "select * from translationConfig where id=(?)";
        // Takes a query object from Room's pool, sized for one argument; it must be released in
        // the finally block so the pool can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id fills the single placeholder at position 1.
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        // Runs the query on the calling thread; the null argument means no cancellation signal is
        // used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name, so the order in which select * returns
            // columns does not matter. A missing column throws here, before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBaiduKey = CursorUtil.getColumnIndexOrThrow(_cursor, "baidu_key");
            final int _cursorIndexOfBaiduSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "baidu_secretKey");
            final int _cursorIndexOfBaiduImageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "baidu_image_key");
            final int _cursorIndexOfBaiduImageSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "baidu_image_secretKey");
            final int _cursorIndexOfTencentKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tencent_key");
            final int _cursorIndexOfTencentSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tencent_secretKey");
            final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "font_size");
            final int _cursorIndexOfFontColorTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "font_color_translate");
            final int _cursorIndexOfFontColorDiscern = CursorUtil.getColumnIndexOrThrow(_cursor, "font_color_discern");
            final int _cursorIndexOfFontColorBg = CursorUtil.getColumnIndexOrThrow(_cursor, "font_color_bg");
            final int _cursorIndexOfWindAph = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_aph");
            final int _cursorIndexOfButtonAph = CursorUtil.getColumnIndexOrThrow(_cursor, "button_aph");
            final int _cursorIndexOfWindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_time");
            final int _cursorIndexOfWindWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_width");
            final int _cursorIndexOfWindHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_height");
            final int _cursorIndexOfLineHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "line_height");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
            final int _cursorIndexOfTrim = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrim");
            final int _cursorIndexOfScreeErr = CursorUtil.getColumnIndexOrThrow(_cursor, "scree_err");
            final int _cursorIndexOfOnlyResult = CursorUtil.getColumnIndexOrThrow(_cursor, "only_result");
            final int _cursorIndexOfReplace = CursorUtil.getColumnIndexOrThrow(_cursor, "isReplace");
            final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "isFilter");
            final int _cursorIndexOfSaveRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaveRecord");
            final int _cursorIndexOfQuicklyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "quickly_time");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
            final int _cursorIndexOfVertical = CursorUtil.getColumnIndexOrThrow(_cursor, "isVertical");
            final int _cursorIndexOfTouchChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "isTouchChoice");
            final int _cursorIndexOfQuicklyTrans = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuicklyTrans");
            final int _cursorIndexOfWindowNum = CursorUtil.getColumnIndexOrThrow(_cursor, "windowNum");
            final int _cursorIndexOfAssist = CursorUtil.getColumnIndexOrThrow(_cursor, "isAssist");
            final int _cursorIndexOfWindowTrans = CursorUtil.getColumnIndexOrThrow(_cursor, "isWindowTrans");
            final int _cursorIndexOfTextTrans = CursorUtil.getColumnIndexOrThrow(_cursor, "isTextTrans");
            final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
            final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
            final int _cursorIndexOfTencentSdk = CursorUtil.getColumnIndexOrThrow(_cursor, "isTencentSdk");
            final TranslationConfig _result;
            // Only the first row is read; moveToFirst returns false on an empty cursor, which
            // leads to the null result below.
            if (_cursor.moveToFirst()) {
                _result = new TranslationConfig();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setBaidu_key(_cursor.getString(_cursorIndexOfBaiduKey));
                _result.setBaidu_secretKey(_cursor.getString(_cursorIndexOfBaiduSecretKey));
                _result.setBaidu_image_key(_cursor.getString(_cursorIndexOfBaiduImageKey));
                _result.setBaidu_image_secretKey(_cursor.getString(_cursorIndexOfBaiduImageSecretKey));
                _result.setTencent_key(_cursor.getString(_cursorIndexOfTencentKey));
                _result.setTencent_secretKey(_cursor.getString(_cursorIndexOfTencentSecretKey));
                _result.setFont_size(_cursor.getInt(_cursorIndexOfFontSize));
                _result.setFont_color_translate(_cursor.getInt(_cursorIndexOfFontColorTranslate));
                _result.setFont_color_discern(_cursor.getInt(_cursorIndexOfFontColorDiscern));
                _result.setFont_color_bg(_cursor.getInt(_cursorIndexOfFontColorBg));
                // Alpha values are read back as floats, although they were bound as doubles.
                _result.setWind_aph(_cursor.getFloat(_cursorIndexOfWindAph));
                _result.setButton_aph(_cursor.getFloat(_cursorIndexOfButtonAph));
                _result.setWind_time(_cursor.getInt(_cursorIndexOfWindTime));
                _result.setWind_width(_cursor.getInt(_cursorIndexOfWindWidth));
                _result.setWind_height(_cursor.getInt(_cursorIndexOfWindHeight));
                _result.setLine_height(_cursor.getInt(_cursorIndexOfLineHeight));
                _result.setLine_width(_cursor.getInt(_cursorIndexOfLineWidth));
                // Any nonzero stored integer reads as true, so a stored 2 in isTrim gives true
                // just as 1 does.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfTrim);
                _result.setTrim(_tmp != 0);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfScreeErr);
                _result.setScree_err(_tmp_1 != 0);
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfOnlyResult);
                _result.setOnly_result(_tmp_2 != 0);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfReplace);
                _result.setReplace(_tmp_3 != 0);
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfFilter);
                _result.setFilter(_tmp_4 != 0);
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfSaveRecord);
                _result.setSaveRecord(_tmp_5 != 0);
                _result.setQuickly_time(_cursor.getInt(_cursorIndexOfQuicklyTime));
                _result.setMode(_cursor.getInt(_cursorIndexOfMode));
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfVertical);
                _result.setVertical(_tmp_6 != 0);
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfTouchChoice);
                _result.setTouchChoice(_tmp_7 != 0);
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfQuicklyTrans);
                _result.setQuicklyTrans(_tmp_8 != 0);
                _result.setWindowNum(_cursor.getInt(_cursorIndexOfWindowNum));
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfAssist);
                _result.setAssist(_tmp_9 != 0);
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfWindowTrans);
                _result.setWindowTrans(_tmp_10 != 0);
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfTextTrans);
                _result.setTextTrans(_tmp_11 != 0);
                // getString returns null for a NULL column, so absent from and to values come back
                // as null, as do absent key strings above.
                _result.setFrom(_cursor.getString(_cursorIndexOfFrom));
                _result.setTo(_cursor.getString(_cursorIndexOfTo));
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfTencentSdk);
                _result.setTencentSdk(_tmp_12 != 0);
            } else {
                // No row has this id: the caller receives null and must check for it.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released whether the read succeeded or
            // threw, cursor first.
            _cursor.close();
            _statement.release();
        }
    }
}
