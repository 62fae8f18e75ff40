/*
 * Implements the RDao queries for the searchRecord table over a RoomDatabase: one insert and two
 * reads that map rows to SearchRecord objects. Each read acquires a RoomSQLiteQuery, runs it
 * through DBUtil, copies columns found by name into new objects, and closes the cursor and
 * releases the statement in finally so both are freed even when mapping throws.
 */
package com.evdanex.qiyou.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdanex.qiyou.room.entity.SearchRecord;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class RDao_Impl implements RDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchRecord> __insertionAdapterOfSearchRecord;

  public RDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchRecord = new EntityInsertionAdapter<SearchRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so records that were never given an id are written
        // without one; OR ABORT makes a constraint conflict fail the statement.
        return "INSERT OR ABORT INTO `searchRecord` (`id`,`uid`,`key_word`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchRecord value) {
        // Bind positions 1 to 3 follow the id, uid, key_word column order of the insert.
        stmt.bindLong(1, value.id);
        if (value.uid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uid);
        }
        if (value.keyWord == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.keyWord);
        }
      }
    };
  }

  @Override
  public void insertUser(SearchRecord worryRecord) {
    __db.assertNotSuspendingTransaction();
    // A failed insert throws before setTransactionSuccessful, so endTransaction rolls it back and
    // the exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchRecord.insert(worryRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SearchRecord> loadAll() {
    final String _sql = "SELECT * FROM searchRecord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "key_word");
      // Sized from the row count; no ORDER BY is given, so the order is whatever SQLite returns.
      final List<SearchRecord> _result = new ArrayList<SearchRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchRecord _item;
        _item = new SearchRecord();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.keyWord = _cursor.getString(_cursorIndexOfKeyWord);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SearchRecord findByKeyWord(String keyWord) {
    final String _sql = "SELECT * FROM searchRecord WHERE key_word=(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null keyWord binds NULL, and key_word=NULL is never true in SQL, so that call always
    // returns null.
    if (keyWord == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, keyWord);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "key_word");
      final SearchRecord _result;
      // Only the first matching row is read; if several rows share the keyword the rest are
      // ignored, and no match yields null.
      if(_cursor.moveToFirst()) {
        _result = new SearchRecord();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.keyWord = _cursor.getString(_cursorIndexOfKeyWord);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
