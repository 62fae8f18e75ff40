/*
 * Maps TranslateRecord objects to rows of the translateRecord table, whose columns are id, raw,
 * trans and time, and backs the TranslateRecordDao interface. The constructor builds one insert
 * adapter, one update adapter and two reusable delete statements from the shared RoomDatabase.
 * Each write method then runs its statement inside its own transaction. The two read methods run a
 * pooled query and copy each cursor row into a new TranslateRecord through its setters. A write
 * commits only when setTransactionSuccessful is reached, so an SQL error thrown mid-call rolls
 * that call back.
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

import com.evdanex.qiyou.room.entity.TranslateRecord;

import java.util.ArrayList;
import java.util.List;

public final class TranslateRecordDao_Impl implements TranslateRecordDao {
  private final RoomDatabase __db;

  /**
   * Binds a record's four fields into the INSERT statement built below; the adapter caches the
   * compiled statement so later inserts can reuse it.
   */
  private final EntityInsertionAdapter<TranslateRecord> __insertionAdapterOfTranslateRecord;

  private final EntityDeletionOrUpdateAdapter<TranslateRecord> __updateAdapterOfTranslateRecord;

  /**
   * Cached delete statements: acquire hands out the compiled statement and release returns it to
   * the cache for the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelAll;

  private final SharedSQLiteStatement __preparedStmtOfDelById;

  public TranslateRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslateRecord = new EntityInsertionAdapter<TranslateRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a record still at id 0 is inserted without a key
        // and SQLite assigns one; OR ABORT makes a duplicate key throw.
        return "INSERT OR ABORT INTO `translateRecord` (`id`,`raw`,`trans`,`time`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranslateRecord value) {
        // Parameter positions follow the column order above: 1 id, 2 raw, 3 trans, 4 time. Null
        // strings are bound as SQL NULL because bindString rejects null.
        stmt.bindLong(1, value.getId());
        if (value.getRaw() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRaw());
        }
        if (value.getTrans() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTrans());
        }
        stmt.bindLong(4, value.getTime());
      }
    };
    this.__updateAdapterOfTranslateRecord = new EntityDeletionOrUpdateAdapter<TranslateRecord>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id equals the record's id. A record whose id is
        // in no row changes nothing and raises no error.
        return "UPDATE OR ABORT `translateRecord` SET `id` = ?,`raw` = ?,`trans` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranslateRecord value) {
        stmt.bindLong(1, value.getId());
        if (value.getRaw() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRaw());
        }
        if (value.getTrans() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTrans());
        }
        stmt.bindLong(4, value.getTime());
        // The fifth parameter repeats the id for the WHERE clause, so setting id to itself leaves
        // the key unchanged.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDelAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from translateRecord";
        return _query;
      }
    };
    this.__preparedStmtOfDelById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the row whose id matches the single bound parameter.
        final String _query = "delete from translateRecord where id=(?)";
        return _query;
      }
    };
  }

  @Override
  public void insert(TranslateRecord record) {
    // Room rejects a blocking call made inside a suspending transaction; every method here starts
    // with this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the insert back.
      __insertionAdapterOfTranslateRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TranslateRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the record and executes the UPDATE; the affected-row count it produces is
      // discarded.
      __updateAdapterOfTranslateRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the cache before the transaction and given back in finally after
    // endTransaction, so it is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelAll.release(_stmt);
    }
  }

  @Override
  public void delById(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelById.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction starts; an id that matches no row deletes nothing and
    // is not an error.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelById.release(_stmt);
    }
  }

  @Override
  public List<TranslateRecord> queryAll() {
    // Sorted by id descending, so ids 1, 2, 3 come back as 3, 2, 1. An empty table yields an empty
    // list.
    final String _sql = "select * from translateRecord order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query, so a missing column throws before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "raw");
      final int _cursorIndexOfTrans = CursorUtil.getColumnIndexOrThrow(_cursor, "trans");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // getCount only presizes the list; rows are copied one at a time as moveToNext advances.
      final List<TranslateRecord> _result = new ArrayList<TranslateRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TranslateRecord _item;
        _item = new TranslateRecord();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpRaw;
        if (_cursor.isNull(_cursorIndexOfRaw)) {
          _tmpRaw = null;
        } else {
          _tmpRaw = _cursor.getString(_cursorIndexOfRaw);
        }
        _item.setRaw(_tmpRaw);
        final String _tmpTrans;
        if (_cursor.isNull(_cursorIndexOfTrans)) {
          _tmpTrans = null;
        } else {
          _tmpTrans = _cursor.getString(_cursorIndexOfTrans);
        }
        _item.setTrans(_tmpTrans);
        final long _tmpTime;
        // time is read as a long, matching the bindLong used when writing it.
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if building a record throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TranslateRecord findById(int id) {
    final String _sql = "select * from translateRecord where id=(?)";
    // Takes a query holder with one bind slot from Room's pool; release in finally returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "raw");
      final int _cursorIndexOfTrans = CursorUtil.getColumnIndexOrThrow(_cursor, "trans");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final TranslateRecord _result;
      // Only the first matching row is read. No match returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = new TranslateRecord();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpRaw;
        if (_cursor.isNull(_cursorIndexOfRaw)) {
          _tmpRaw = null;
        } else {
          _tmpRaw = _cursor.getString(_cursorIndexOfRaw);
        }
        _result.setRaw(_tmpRaw);
        final String _tmpTrans;
        if (_cursor.isNull(_cursorIndexOfTrans)) {
          _tmpTrans = null;
        } else {
          _tmpTrans = _cursor.getString(_cursorIndexOfTrans);
        }
        _result.setTrans(_tmpTrans);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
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
