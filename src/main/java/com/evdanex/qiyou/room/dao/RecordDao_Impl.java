/*
 * Carries out RecordDao against the searchRecord table, whose rows hold an integer id, a uid
 * string and a keyword. The constructor prepares an insert, a delete keyed by id and a delete of
 * every row, all bound to the same database handle. insertUser, delete and deleteAll each run one
 * of these in a transaction that commits only if the statement returns. loadAll and findByKeyWord
 * bind their arguments to a pooled query, copy cursor columns straight into the public fields of
 * new SearchRecord objects, and release the cursor and query in finally.
 */
package com.evdanex.qiyou.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdanex.qiyou.room.entity.SearchRecord;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class RecordDao_Impl implements RecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchRecord> __insertionAdapterOfSearchRecord;

  private final EntityDeletionOrUpdateAdapter<SearchRecord> __deletionAdapterOfSearchRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchRecord = new EntityInsertionAdapter<SearchRecord>(__db) {
      public String createQuery() {
        // An id of 0 is bound, but nullif turns it into NULL, so SQLite chooses the key when id is
        // an integer primary key. Nulls in uid or keyWord are bound as SQL NULL.
        return "INSERT OR ABORT INTO `searchRecord` (`id`,`uid`,`key_word`) VALUES (nullif(?, 0),?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, SearchRecord value) {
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
    this.__deletionAdapterOfSearchRecord = new EntityDeletionOrUpdateAdapter<SearchRecord>(__db) {
      public String createQuery() {
        // Only the id identifies the row to remove. The uid and keyWord of the passed record are
        // ignored, and an id with no row deletes nothing.
        return "DELETE FROM `searchRecord` WHERE `id` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, SearchRecord value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE FROM searchRecord";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(SearchRecord searchRecord) {
    // This is Room's check that the blocking call is not made from inside a suspending transaction
    // on another thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchRecord.insert(searchRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SearchRecord data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSearchRecord.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause this empties the table in one statement. The transaction means either
      // all rows go or, on failure, none do.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SearchRecord> loadAll() {
    // There is no ORDER BY, so the list order is whatever SQLite returns. An empty table gives an
    // empty list.
    final String _sql = "SELECT * FROM searchRecord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "key_word");
      final List<SearchRecord> _result = new ArrayList<SearchRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
  public SearchRecord findByKeyWord(String keyword) {
    // This is an exact text match on key_word. A null keyword never matches, because = against
    // NULL is never true. Only the first matching row is returned, or null when there is none.
    final String _sql = "SELECT * FROM searchRecord WHERE key_word=(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "key_word");
      final SearchRecord _result;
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
      // Release returns the query object to Room's pool, so it must not be used after this.
      _statement.release();
    }
  }
}
