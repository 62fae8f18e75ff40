/*
 * Reads and writes rows of the filters table, each an integer id and a filter string, for callers
 * of FilterDao. The constructor builds three reusable statements from the one database handle: an
 * insert, an update keyed by id and a delete by filter value. Each write runs inside its own
 * transaction, which is marked successful only after the statement returns, so an abort rolls it
 * back. Reads build a pooled query, map each cursor row into a new Filter, then close the cursor
 * and return the query in finally.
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

import com.evdanex.qiyou.room.entity.Filter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class FilterDao_Impl implements FilterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Filter> __insertionAdapterOfFilter;

  private final EntityDeletionOrUpdateAdapter<Filter> __updateAdapterOfFilter;

  private final SharedSQLiteStatement __preparedStmtOfDelByRaw;

  public FilterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFilter = new EntityInsertionAdapter<Filter>(__db) {
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a Filter whose id is still 0 gets a key chosen by
        // SQLite when id is an integer primary key. Under OR ABORT, a clash with an existing id or
        // other constraint throws instead of overwriting.
        return "INSERT OR ABORT INTO `filters` (`id`,`filter`) VALUES (nullif(?, 0),?)";
      }

      public void bind(SupportSQLiteStatement stmt, Filter value) {
        stmt.bindLong(1, value.getId());
        if (value.getFilter() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilter());
        }
      }
    };
    this.__updateAdapterOfFilter = new EntityDeletionOrUpdateAdapter<Filter>(__db) {
      public String createQuery() {
        // The id is bound twice, once to rewrite it and once to find the row, so the row is
        // matched by the entity's id and keeps that id. A Filter whose id matches no row changes
        // nothing.
        return "UPDATE OR ABORT `filters` SET `id` = ?,`filter` = ? WHERE `id` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, Filter value) {
        stmt.bindLong(1, value.getId());
        if (value.getFilter() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilter());
        }
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfDelByRaw = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // A row matches only when filter equals the bound text exactly. Since SQL's = never holds
        // against NULL, delByRaw(null) removes no rows.
        final String _query = "delete from filters where filter=(?)";
        return _query;
      }
    };
  }

  @Override
  public void insert(Filter protectedApp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFilter.insert(protectedApp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Filter protectedApp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFilter.handle(protectedApp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delByRaw(String filter) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelByRaw.acquire();
    int _argIndex = 1;
    if (filter == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filter);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is handed back after the transaction ends, on success or failure, so
      // later delByRaw calls can reuse it.
      __preparedStmtOfDelByRaw.release(_stmt);
    }
  }

  @Override
  public List<Filter> queryAll() {
    final String _sql = "select * from filters order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
      // The list is sized from the row count, and an empty table yields an empty list, never null.
      final List<Filter> _result = new ArrayList<Filter>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Filter _item;
        _item = new Filter();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setFilter(_cursor.getString(_cursorIndexOfFilter));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Filter findByRaw(String filter) {
    final String _sql = "select * from filters where filter=(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
      final Filter _result;
      // Only the first row is read. If several rows hold the same filter text, which one comes
      // first is not fixed, because the query has no ORDER BY. No match, including a null
      // argument, returns null.
      if(_cursor.moveToFirst()) {
        _result = new Filter();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setFilter(_cursor.getString(_cursorIndexOfFilter));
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
