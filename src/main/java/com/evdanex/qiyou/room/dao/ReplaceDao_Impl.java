/*
 * Implements ReplaceDao on the replaces table, each row an integer id plus target and replace
 * strings. The constructor prepares four reusable statements over one database handle: an insert,
 * an update keyed by id, a delete of all rows and a delete by target. Each write opens its own
 * transaction and marks it successful only after the statement returns, so an exception leaves the
 * table unchanged. Shared statements are released after the transaction ends. The two reads bind
 * to a pooled query, map cursor rows through the setters into new Replace objects, and close the
 * cursor before releasing the query.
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

import com.evdanex.qiyou.room.entity.Replace;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ReplaceDao_Impl implements ReplaceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Replace> __insertionAdapterOfReplace;

  private final EntityDeletionOrUpdateAdapter<Replace> __updateAdapterOfReplace;

  private final SharedSQLiteStatement __preparedStmtOfDelAll;

  private final SharedSQLiteStatement __preparedStmtOfDelByRaw;

  public ReplaceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReplace = new EntityInsertionAdapter<Replace>(__db) {
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite supplies the key when id is an integer
        // primary key. Any other id is stored as given, and a clash aborts with an exception.
        return "INSERT OR ABORT INTO `replaces` (`id`,`target`,`replace`) VALUES (nullif(?, 0),?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, Replace value) {
        stmt.bindLong(1, value.getId());
        if (value.getTarget() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTarget());
        }
        if (value.getReplace() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReplace());
        }
      }
    };
    this.__updateAdapterOfReplace = new EntityDeletionOrUpdateAdapter<Replace>(__db) {
      public String createQuery() {
        // There are four placeholders for three columns: the id fills both SET and WHERE, so the
        // row is found by id and its id stays the same. Target and replace are always overwritten,
        // with NULL when the getter returns null.
        return "UPDATE OR ABORT `replaces` SET `id` = ?,`target` = ?,`replace` = ? WHERE `id` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, Replace value) {
        stmt.bindLong(1, value.getId());
        if (value.getTarget() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTarget());
        }
        if (value.getReplace() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReplace());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDelAll = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "delete from replaces";
        return _query;
      }
    };
    this.__preparedStmtOfDelByRaw = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // The parenthesised placeholder is a plain equality test. A null target matches no row,
        // since = with NULL is never true.
        final String _query = "delete from replaces where target=(?)";
        return _query;
      }
    };
  }

  @Override
  public void insert(Replace replace) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReplace.insert(replace);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Replace replace) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReplace.handle(replace);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction lets the next delAll reuse the same compiled statement,
      // even if this call threw.
      __preparedStmtOfDelAll.release(_stmt);
    }
  }

  @Override
  public void delByRaw(String target) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelByRaw.acquire();
    int _argIndex = 1;
    if (target == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, target);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelByRaw.release(_stmt);
    }
  }

  @Override
  public List<Replace> queryAll() {
    // Rows come back highest id first. An empty table returns an empty list rather than null.
    final String _sql = "select * from replaces order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      // Looking columns up by name rather than by position keeps the mapping correct whatever
      // column order select * returns. A missing column throws.
      final int _cursorIndexOfReplace = CursorUtil.getColumnIndexOrThrow(_cursor, "replace");
      final List<Replace> _result = new ArrayList<Replace>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Replace _item;
        _item = new Replace();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTarget(_cursor.getString(_cursorIndexOfTarget));
        _item.setReplace(_cursor.getString(_cursorIndexOfReplace));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Replace findByRaw(String target) {
    final String _sql = "select * from replaces where target=(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (target == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, target);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfReplace = CursorUtil.getColumnIndexOrThrow(_cursor, "replace");
      final Replace _result;
      // Only the first matching row becomes the result. With duplicate targets and no ORDER BY,
      // which one is returned is not fixed. No match gives null.
      if(_cursor.moveToFirst()) {
        _result = new Replace();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setTarget(_cursor.getString(_cursorIndexOfTarget));
        _result.setReplace(_cursor.getString(_cursorIndexOfReplace));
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
