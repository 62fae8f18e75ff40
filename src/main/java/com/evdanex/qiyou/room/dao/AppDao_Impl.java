/*
 * Implements AppDao against the apps table of the RoomDatabase passed to the constructor. Writes
 * go through three objects prepared once in the constructor: an insert adapter, an update adapter
 * and a shared delete statement. Each write runs in its own transaction, which commits only if the
 * statement returns without throwing. Reads acquire a pooled RoomSQLiteQuery, copy each cursor row
 * column by column onto a new AppEntity through its setters, and then release the query.
 * getLiveList instead hands its query to the invalidation tracker, which reruns it after apps
 * changes, so that query stays held until its callable is finalized.
 */
package com.evdanex.qiyou.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdanex.qiyou.room.entity.AppEntity;

import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDao_Impl implements AppDao {
  // Every statement, transaction and query below runs against this database.
  private final RoomDatabase __db;

  // Holds the INSERT text and the binding of an AppEntity's fields to its twenty placeholders. It
  // is reused by every insert call.
  private final EntityInsertionAdapter<AppEntity> __insertionAdapterOfAppEntity;

  // Holds the UPDATE text keyed on id and the binding of an entity onto its twenty-one
  // placeholders.
  private final EntityDeletionOrUpdateAdapter<AppEntity> __updateAdapterOfAppEntity;

  // Holds the delete-by-URL statement. Calls acquire it, bind it and release it again, so it is
  // shared rather than rebuilt each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDownloadUrl;

  // All three write helpers are set up here, so the object is ready for any call order as soon as
  // it is constructed.
  public AppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppEntity = new EntityInsertionAdapter<AppEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, which lets SQLite choose a fresh row id.
        // An entity made with the no-arg constructor therefore gets a new id, while a nonzero id
        // is stored as given. If that id already exists, OR ABORT stops the insert and an
        // exception is thrown.
        return "INSERT OR ABORT INTO `apps` (`id`,`name`,`icon`,`appDesc`,`downloadUrl`,`webPackage`,`webVersion`,`size`,`realPackage`,`realVersion`,`downPath`,`downloadProgress`,`unzipPath`,`unzipProgress`,`queueTimeInMill`,`isWorking`,`downSpeed`,`unzipSpeed`,`isManualPaused`,`isInstalled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppEntity value) {
        // Placeholder positions must follow the column list of the INSERT exactly: id is 1, name
        // is 2, and so on up to isInstalled at 20. Moving a line shifts every value into the wrong
        // column.
        stmt.bindLong(1, value.getId());
        // Nullable String fields are written as SQL NULL when null. Primitive fields have no null
        // case and always go through bindLong.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        if (value.getAppDesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppDesc());
        }
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDownloadUrl());
        }
        if (value.getWebPackage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWebPackage());
        }
        if (value.getWebVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWebVersion());
        }
        // size is a long and is bound directly. The int fields below are widened to long by
        // bindLong.
        stmt.bindLong(8, value.getSize());
        if (value.getRealPackage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRealPackage());
        }
        if (value.getRealVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRealVersion());
        }
        if (value.getDownPath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDownPath());
        }
        // downloadProgress and the other int fields are stored as integers and read back later
        // with getInt.
        stmt.bindLong(12, value.getDownloadProgress());
        if (value.getUnzipPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUnzipPath());
        }
        stmt.bindLong(14, value.getUnzipProgress());
        stmt.bindLong(15, value.getQueueTimeInMill());
        stmt.bindLong(16, value.getIsWorking());
        stmt.bindLong(17, value.getDownSpeed());
        stmt.bindLong(18, value.getUnzipSpeed());
        stmt.bindLong(19, value.getIsManualPaused());
        stmt.bindLong(20, value.getIsInstalled());
      }
    };
    this.__updateAdapterOfAppEntity = new EntityDeletionOrUpdateAdapter<AppEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including id, and the row is chosen by the id in the WHERE
        // clause. If no row has that id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `apps` SET `id` = ?,`name` = ?,`icon` = ?,`appDesc` = ?,`downloadUrl` = ?,`webPackage` = ?,`webVersion` = ?,`size` = ?,`realPackage` = ?,`realVersion` = ?,`downPath` = ?,`downloadProgress` = ?,`unzipPath` = ?,`unzipProgress` = ?,`queueTimeInMill` = ?,`isWorking` = ?,`downSpeed` = ?,`unzipSpeed` = ?,`isManualPaused` = ?,`isInstalled` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppEntity value) {
        // Positions 1 to 20 match the SET list in the same order the insert uses.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        if (value.getAppDesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppDesc());
        }
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDownloadUrl());
        }
        if (value.getWebPackage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWebPackage());
        }
        if (value.getWebVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWebVersion());
        }
        stmt.bindLong(8, value.getSize());
        if (value.getRealPackage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRealPackage());
        }
        if (value.getRealVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRealVersion());
        }
        if (value.getDownPath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDownPath());
        }
        stmt.bindLong(12, value.getDownloadProgress());
        if (value.getUnzipPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUnzipPath());
        }
        stmt.bindLong(14, value.getUnzipProgress());
        stmt.bindLong(15, value.getQueueTimeInMill());
        stmt.bindLong(16, value.getIsWorking());
        stmt.bindLong(17, value.getDownSpeed());
        stmt.bindLong(18, value.getUnzipSpeed());
        stmt.bindLong(19, value.getIsManualPaused());
        stmt.bindLong(20, value.getIsInstalled());
        // Position 21 fills the WHERE clause. Because it is the same id bound at position 1, an
        // update never moves a row to another id.
        stmt.bindLong(21, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByDownloadUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound per call in deleteByDownloadUrl.
        final String _query = "delete from apps where downloadUrl=(?)";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AppEntity entity) {
    // Room throws here if the call happens inside a suspending transaction, where this blocking
    // call must not run.
    __db.assertNotSuspendingTransaction();
    // The transaction wraps one insert so that a failure rolls it back. setTransactionSuccessful
    // is reached only when insert returns normally.
    __db.beginTransaction();
    try {
      // The row id SQLite assigns is not written back to the entity, and this method returns
      // nothing. A caller that needs the stored id has to read the row again, for example with
      // findByDownloadUrl.
      __insertionAdapterOfAppEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so it commits after success and rolls back after an
      // exception, which then still reaches the caller.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AppEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle updates the row whose id equals entity.getId(). For an entity that was never
      // inserted (id 0), it typically matches nothing.
      __updateAdapterOfAppEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByDownloadUrl(final String downloadUrl) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken here, and it must be handed back in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDownloadUrl.acquire();
    int _argIndex = 1;
    // A null URL is bound as NULL. In SQL, downloadUrl = NULL is never true, so a null argument
    // deletes nothing.
    if (downloadUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, downloadUrl);
    }
    __db.beginTransaction();
    try {
      // Every row with that URL is removed, not just the first one. The affected-row count is
      // ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction has ended, so the next caller gets it
      // back with its bindings free to reuse.
      __preparedStmtOfDeleteByDownloadUrl.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AppEntity>> getLiveList() {
    final String _sql = "select * from apps order by queueTimeInMill desc";
    // The query has no arguments, so the pooled statement is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tables array names apps as the table to watch. Each change to apps marks the LiveData
    // stale, and while it is observed the callable runs again on Room's query executor. The false
    // argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"apps"}, false, new Callable<List<AppEntity>>() {
      @Override
      public List<AppEntity> call() throws Exception {
        // Each run opens a fresh cursor on the same held statement. No copy of the cursor and no
        // cancellation signal are requested.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than per row. A missing
          // column throws instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfWebPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "webPackage");
          final int _cursorIndexOfWebVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "webVersion");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfRealPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "realPackage");
          final int _cursorIndexOfRealVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "realVersion");
          final int _cursorIndexOfDownPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downPath");
          final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadProgress");
          final int _cursorIndexOfUnzipPath = CursorUtil.getColumnIndexOrThrow(_cursor, "unzipPath");
          final int _cursorIndexOfUnzipProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "unzipProgress");
          final int _cursorIndexOfQueueTimeInMill = CursorUtil.getColumnIndexOrThrow(_cursor, "queueTimeInMill");
          final int _cursorIndexOfIsWorking = CursorUtil.getColumnIndexOrThrow(_cursor, "isWorking");
          final int _cursorIndexOfDownSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "downSpeed");
          final int _cursorIndexOfUnzipSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "unzipSpeed");
          final int _cursorIndexOfIsManualPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isManualPaused");
          final int _cursorIndexOfIsInstalled = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstalled");
          // The list is sized to the row count up front. An empty table yields an empty list,
          // never null.
          final List<AppEntity> _result = new ArrayList<AppEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppEntity _item;
            // Each row is built through the no-arg constructor and setters, so every column listed
            // here must have a matching setter on AppEntity.
            _item = new AppEntity();
            final int _tmpId;
            // id is read as an int even though it was bound as a long.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            // A NULL column becomes a null field, which keeps the null mapping used on writes.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item.setIcon(_tmpIcon);
            final String _tmpAppDesc;
            if (_cursor.isNull(_cursorIndexOfAppDesc)) {
              _tmpAppDesc = null;
            } else {
              _tmpAppDesc = _cursor.getString(_cursorIndexOfAppDesc);
            }
            _item.setAppDesc(_tmpAppDesc);
            final String _tmpDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
              _tmpDownloadUrl = null;
            } else {
              _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            }
            _item.setDownloadUrl(_tmpDownloadUrl);
            final String _tmpWebPackage;
            if (_cursor.isNull(_cursorIndexOfWebPackage)) {
              _tmpWebPackage = null;
            } else {
              _tmpWebPackage = _cursor.getString(_cursorIndexOfWebPackage);
            }
            _item.setWebPackage(_tmpWebPackage);
            final String _tmpWebVersion;
            if (_cursor.isNull(_cursorIndexOfWebVersion)) {
              _tmpWebVersion = null;
            } else {
              _tmpWebVersion = _cursor.getString(_cursorIndexOfWebVersion);
            }
            _item.setWebVersion(_tmpWebVersion);
            final long _tmpSize;
            // size, queueTimeInMill and the two speeds are read with getLong to match their long
            // fields.
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final String _tmpRealPackage;
            if (_cursor.isNull(_cursorIndexOfRealPackage)) {
              _tmpRealPackage = null;
            } else {
              _tmpRealPackage = _cursor.getString(_cursorIndexOfRealPackage);
            }
            _item.setRealPackage(_tmpRealPackage);
            final String _tmpRealVersion;
            if (_cursor.isNull(_cursorIndexOfRealVersion)) {
              _tmpRealVersion = null;
            } else {
              _tmpRealVersion = _cursor.getString(_cursorIndexOfRealVersion);
            }
            _item.setRealVersion(_tmpRealVersion);
            final String _tmpDownPath;
            if (_cursor.isNull(_cursorIndexOfDownPath)) {
              _tmpDownPath = null;
            } else {
              _tmpDownPath = _cursor.getString(_cursorIndexOfDownPath);
            }
            _item.setDownPath(_tmpDownPath);
            final int _tmpDownloadProgress;
            _tmpDownloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
            _item.setDownloadProgress(_tmpDownloadProgress);
            final String _tmpUnzipPath;
            if (_cursor.isNull(_cursorIndexOfUnzipPath)) {
              _tmpUnzipPath = null;
            } else {
              _tmpUnzipPath = _cursor.getString(_cursorIndexOfUnzipPath);
            }
            _item.setUnzipPath(_tmpUnzipPath);
            final int _tmpUnzipProgress;
            _tmpUnzipProgress = _cursor.getInt(_cursorIndexOfUnzipProgress);
            _item.setUnzipProgress(_tmpUnzipProgress);
            final long _tmpQueueTimeInMill;
            _tmpQueueTimeInMill = _cursor.getLong(_cursorIndexOfQueueTimeInMill);
            _item.setQueueTimeInMill(_tmpQueueTimeInMill);
            final int _tmpIsWorking;
            _tmpIsWorking = _cursor.getInt(_cursorIndexOfIsWorking);
            _item.setIsWorking(_tmpIsWorking);
            final long _tmpDownSpeed;
            _tmpDownSpeed = _cursor.getLong(_cursorIndexOfDownSpeed);
            _item.setDownSpeed(_tmpDownSpeed);
            final long _tmpUnzipSpeed;
            _tmpUnzipSpeed = _cursor.getLong(_cursorIndexOfUnzipSpeed);
            _item.setUnzipSpeed(_tmpUnzipSpeed);
            final int _tmpIsManualPaused;
            _tmpIsManualPaused = _cursor.getInt(_cursorIndexOfIsManualPaused);
            _item.setIsManualPaused(_tmpIsManualPaused);
            final int _tmpIsInstalled;
            _tmpIsInstalled = _cursor.getInt(_cursorIndexOfIsInstalled);
            _item.setIsInstalled(_tmpIsInstalled);
            _result.add(_item);
          }
          // Rows come back in the ORDER BY order, so the first element holds the largest
          // queueTimeInMill.
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement stays held because later
          // invalidations reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public AppEntity findByDownloadUrl(final String downloadUrl) {
    final String _sql = "select * from apps where downloadUrl=(?)";
    // One bind slot is acquired for the downloadUrl argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null URL binds NULL. That matches no row, so the method returns null.
    if (downloadUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, downloadUrl);
    }
    __db.assertNotSuspendingTransaction();
    // This runs on the calling thread, which works on the main thread because the database allows
    // main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfWebPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "webPackage");
      final int _cursorIndexOfWebVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "webVersion");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfRealPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "realPackage");
      final int _cursorIndexOfRealVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "realVersion");
      final int _cursorIndexOfDownPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downPath");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadProgress");
      final int _cursorIndexOfUnzipPath = CursorUtil.getColumnIndexOrThrow(_cursor, "unzipPath");
      final int _cursorIndexOfUnzipProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "unzipProgress");
      final int _cursorIndexOfQueueTimeInMill = CursorUtil.getColumnIndexOrThrow(_cursor, "queueTimeInMill");
      final int _cursorIndexOfIsWorking = CursorUtil.getColumnIndexOrThrow(_cursor, "isWorking");
      final int _cursorIndexOfDownSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "downSpeed");
      final int _cursorIndexOfUnzipSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "unzipSpeed");
      final int _cursorIndexOfIsManualPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isManualPaused");
      final int _cursorIndexOfIsInstalled = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstalled");
      final AppEntity _result;
      // Only the first row is mapped. Rows after it that share the URL are ignored, and an empty
      // result leaves _result null.
      if(_cursor.moveToFirst()) {
        _result = new AppEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _result.setIcon(_tmpIcon);
        final String _tmpAppDesc;
        if (_cursor.isNull(_cursorIndexOfAppDesc)) {
          _tmpAppDesc = null;
        } else {
          _tmpAppDesc = _cursor.getString(_cursorIndexOfAppDesc);
        }
        _result.setAppDesc(_tmpAppDesc);
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _result.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpWebPackage;
        if (_cursor.isNull(_cursorIndexOfWebPackage)) {
          _tmpWebPackage = null;
        } else {
          _tmpWebPackage = _cursor.getString(_cursorIndexOfWebPackage);
        }
        _result.setWebPackage(_tmpWebPackage);
        final String _tmpWebVersion;
        if (_cursor.isNull(_cursorIndexOfWebVersion)) {
          _tmpWebVersion = null;
        } else {
          _tmpWebVersion = _cursor.getString(_cursorIndexOfWebVersion);
        }
        _result.setWebVersion(_tmpWebVersion);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _result.setSize(_tmpSize);
        final String _tmpRealPackage;
        if (_cursor.isNull(_cursorIndexOfRealPackage)) {
          _tmpRealPackage = null;
        } else {
          _tmpRealPackage = _cursor.getString(_cursorIndexOfRealPackage);
        }
        _result.setRealPackage(_tmpRealPackage);
        final String _tmpRealVersion;
        if (_cursor.isNull(_cursorIndexOfRealVersion)) {
          _tmpRealVersion = null;
        } else {
          _tmpRealVersion = _cursor.getString(_cursorIndexOfRealVersion);
        }
        _result.setRealVersion(_tmpRealVersion);
        final String _tmpDownPath;
        if (_cursor.isNull(_cursorIndexOfDownPath)) {
          _tmpDownPath = null;
        } else {
          _tmpDownPath = _cursor.getString(_cursorIndexOfDownPath);
        }
        _result.setDownPath(_tmpDownPath);
        final int _tmpDownloadProgress;
        _tmpDownloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _result.setDownloadProgress(_tmpDownloadProgress);
        final String _tmpUnzipPath;
        if (_cursor.isNull(_cursorIndexOfUnzipPath)) {
          _tmpUnzipPath = null;
        } else {
          _tmpUnzipPath = _cursor.getString(_cursorIndexOfUnzipPath);
        }
        _result.setUnzipPath(_tmpUnzipPath);
        final int _tmpUnzipProgress;
        _tmpUnzipProgress = _cursor.getInt(_cursorIndexOfUnzipProgress);
        _result.setUnzipProgress(_tmpUnzipProgress);
        final long _tmpQueueTimeInMill;
        _tmpQueueTimeInMill = _cursor.getLong(_cursorIndexOfQueueTimeInMill);
        _result.setQueueTimeInMill(_tmpQueueTimeInMill);
        final int _tmpIsWorking;
        _tmpIsWorking = _cursor.getInt(_cursorIndexOfIsWorking);
        _result.setIsWorking(_tmpIsWorking);
        final long _tmpDownSpeed;
        _tmpDownSpeed = _cursor.getLong(_cursorIndexOfDownSpeed);
        _result.setDownSpeed(_tmpDownSpeed);
        final long _tmpUnzipSpeed;
        _tmpUnzipSpeed = _cursor.getLong(_cursorIndexOfUnzipSpeed);
        _result.setUnzipSpeed(_tmpUnzipSpeed);
        final int _tmpIsManualPaused;
        _tmpIsManualPaused = _cursor.getInt(_cursorIndexOfIsManualPaused);
        _result.setIsManualPaused(_tmpIsManualPaused);
        final int _tmpIsInstalled;
        _tmpIsInstalled = _cursor.getInt(_cursorIndexOfIsInstalled);
        _result.setIsInstalled(_tmpIsInstalled);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are freed on every call, including when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
