/*
 * Stores and reads notification rows through Room. It offers single and bulk inserts that replace
 * rows clashing on a key, an update that marks rows synced by messageId, and three reads: all rows
 * by date, the newest row, and the unsynced rows. Writes share one insertion adapter or one
 * reusable update statement, and each runs in its own transaction that commits only when the
 * statement returns without an exception. Every read maps its cursor rows through
 * __entityFromCursor. Every call first asserts it is not inside a coroutine-based transaction,
 * since these methods block.
 */
package com.up.srlm.model.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.up.srlm.model.database.entity.NotificationItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NotificationDao_Impl implements NotificationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationItem> __insertionAdapterOfNotificationItem;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncStatus;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationItem = new EntityInsertionAdapter<NotificationItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `notification` (`title`,`message`,`date`,`messageId`,`Log`,`acknowledge`,`id`,`sync`,`genrated_on`) VALUES (?,?,?,?,?,?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationItem value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        stmt.bindLong(3, value.getTime());
        if (value.getMessageId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessageId());
        }
        if (value.getLogId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLogId());
        }
        if (value.getAcknowledge() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAcknowledge());
        }
        stmt.bindLong(7, value.getId());
        // The flag is stored as 1 or 0, for example true becomes 1, and is read back as sync != 0
        // in __entityFromCursor.
        final int _tmp = value.getSycn() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getGenrated_on() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGenrated_on());
        }
      }
    };
    this.__preparedStmtOfUpdateSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a null messageId the comparison messageId=NULL is never true in SQL, so no row
        // changes and 0 is returned.
        final String _query = "update notification set sync=1, Log=? where messageId=?";
        return _query;
      }
    };
  }

  @Override
  public long insertNotification(final NotificationItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNotificationItem.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertMultipleNotification(final NotificationItem... records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in the same order as the records. All records are written in one
      // transaction, so an exception on any record rolls back the whole batch.
      List<Long> _result = __insertionAdapterOfNotificationItem.insertAndReturnIdsList(records);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateSyncStatus(final String messageId, final String logId) {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared across calls, so it is bound afresh each time and handed
    // back in the finally block even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncStatus.acquire();
    if (logId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, logId);
    }
    if (messageId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, messageId);
    }
    __db.beginTransaction();
    try {
      // The count of changed rows; 0 means no row had that messageId.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSyncStatus.release(_stmt);
    }
  }

  @Override
  public List<NotificationItem> getAllNotification() {
    final String _sql = "select * from notification order by date asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false takes the cursor as returned rather than a copied one; null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NotificationItem> _result = new ArrayList<NotificationItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityFromCursor(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NotificationItem getLastNotification() {
    final String _sql = "select * from notification order by date desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table leaves moveToFirst false, so the caller gets null; rows tied on date are
      // resolved by whichever one SQLite returns first.
      return _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NotificationItem> getPendingNotification() {
    // Rows inserted with getSycn() false and not yet passed to updateSyncStatus are the ones
    // matched here.
    final String _sql = "select * from notification where sync=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NotificationItem> _result = new ArrayList<NotificationItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityFromCursor(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Column indices are looked up by name on each call and throw if a column is absent. NULL title,
   * message and genrated_on become empty strings and a NULL acknowledge stays a null Integer,
   * while messageId and Log are read with no null check.
   */
  private NotificationItem __entityFromCursor(final Cursor _cursor) {
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
    final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "Log");
    final int _cursorIndexOfAcknowledge = CursorUtil.getColumnIndexOrThrow(_cursor, "acknowledge");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfSycn = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
    final int _cursorIndexOfGenratedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "genrated_on");
    final NotificationItem _item;
    _item = new NotificationItem(_cursor.isNull(_cursorIndexOfTitle) ? "" : _cursor.getString(_cursorIndexOfTitle),
        _cursor.isNull(_cursorIndexOfMessage) ? "" : _cursor.getString(_cursorIndexOfMessage),
        _cursor.getLong(_cursorIndexOfTime),
        _cursor.getString(_cursorIndexOfMessageId),
        _cursor.getString(_cursorIndexOfLogId),
        _cursor.isNull(_cursorIndexOfAcknowledge) ? null : _cursor.getInt(_cursorIndexOfAcknowledge));
    // id and sync are not constructor arguments, so they are set after the object is built.
    _item.setId(_cursor.getInt(_cursorIndexOfId));
    _item.setSycn(_cursor.getInt(_cursorIndexOfSycn) != 0);
    _item.setGenrated_on(_cursor.isNull(_cursorIndexOfGenratedOn) ? "" : _cursor.getString(_cursorIndexOfGenratedOn));
    return _item;
  }

  /**
   * The entity needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
