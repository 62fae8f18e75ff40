/*
 * Implements ZipDao against the zips table, whose rows hold id, filePath and zipPath. The
 * constructor prepares an insert adapter that replaces conflicting rows, an update adapter keyed
 * by id, and two cached delete statements. Each write runs in its own transaction, which commits
 * only if the statement finishes without throwing. Reads bind an optional zipPath into a pooled
 * query. Each ZipEntity is then built from its two path columns through the constructor, and its
 * id is set afterwards.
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

import com.evdanex.qiyou.room.entity.ZipEntity;

import java.util.ArrayList;
import java.util.List;

public final class ZipDao_Impl implements ZipDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ZipEntity> __insertionAdapterOfZipEntity;

  private final EntityDeletionOrUpdateAdapter<ZipEntity> __updateAdapterOfZipEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByZipPath;

  private final SharedSQLiteStatement __preparedStmtOfDelAll;

  public ZipDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZipEntity = new EntityInsertionAdapter<ZipEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif stores NULL for an id of 0, so SQLite assigns the key. OR REPLACE removes any row
        // that conflicts on a unique column, such as the same id, before inserting.
        return "INSERT OR REPLACE INTO `zips` (`id`,`filePath`,`zipPath`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZipEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getFilePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilePath());
        }
        if (value.getZipPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getZipPath());
        }
      }
    };
    this.__updateAdapterOfZipEntity = new EntityDeletionOrUpdateAdapter<ZipEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on the entity's current id, bound again at position 4; an unknown id updates
        // nothing.
        return "UPDATE OR ABORT `zips` SET `id` = ?,`filePath` = ?,`zipPath` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZipEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getFilePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilePath());
        }
        if (value.getZipPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getZipPath());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByZipPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQL, zipPath = NULL is never true, so binding a null path deletes no rows.
        final String _query = "delete  from zips where zipPath=(?)";
        return _query;
      }
    };
    this.__preparedStmtOfDelAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from zips";
        return _query;
      }
    };
  }

  @Override
  public void insert(ZipEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure throws before setTransactionSuccessful, so endTransaction in finally rolls the
      // insert back.
      __insertionAdapterOfZipEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ZipEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfZipEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows deleted, for example 2 when two rows share the path and 0 when none
   * match.
   */
  @Override
  public int deleteByZipPath(String zipPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByZipPath.acquire();
    int _argIndex = 1;
    if (zipPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, zipPath);
    }
    __db.beginTransaction();
    try {
      // The count is captured before commit; finally ends the transaction and releases the
      // statement before the value reaches the caller.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByZipPath.release(_stmt);
    }
  }

  @Override
  public void delAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally once the transaction has ended.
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
  public List<ZipEntity> queryAll() {
    final String _sql = "select * from zips order by id desc";
    // The query has no arguments, so the pooled holder is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfZipPath = CursorUtil.getColumnIndexOrThrow(_cursor, "zipPath");
      // getCount only presizes the list; an empty table returns an empty list.
      final List<ZipEntity> _result = new ArrayList<ZipEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ZipEntity _item;
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpZipPath;
        if (_cursor.isNull(_cursorIndexOfZipPath)) {
          _tmpZipPath = null;
        } else {
          _tmpZipPath = _cursor.getString(_cursorIndexOfZipPath);
        }
        // The two paths go through the ZipEntity constructor; the id is not passed there, so it is
        // set afterwards.
        _item = new ZipEntity(_tmpFilePath,_tmpZipPath);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ZipEntity findByZipPath(String zipPath) {
    final String _sql = "select * from zips where zipPath=(?)";
    // One bind slot for the path. A null path is bound as NULL and, as with the delete, matches no
    // row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (zipPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, zipPath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfZipPath = CursorUtil.getColumnIndexOrThrow(_cursor, "zipPath");
      final ZipEntity _result;
      // If several rows share the path, only the first row returned is mapped; no rows gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpZipPath;
        if (_cursor.isNull(_cursorIndexOfZipPath)) {
          _tmpZipPath = null;
        } else {
          _tmpZipPath = _cursor.getString(_cursorIndexOfZipPath);
        }
        _result = new ZipEntity(_tmpFilePath,_tmpZipPath);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether or not mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
