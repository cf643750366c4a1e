/*
 * Keeps login rows in the login table and checks a name and password pair against them.
 * insertLoginRecord writes or replaces a row. getLoginRecord looks up the first row matching both
 * values, or returns null. deleteLogin removes every row whose loginName differs from the given
 * one, so calling it with the current name after an insert leaves only that user's rows. Writes
 * run in their own transactions, and queries take and release pooled statements in finally blocks.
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

import com.up.srlm.model.database.entity.Login;

import java.util.Collections;
import java.util.List;

public final class LoginDao_Impl implements LoginDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Login> __insertionAdapterOfLogin;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLogin;

  public LoginDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogin = new EntityInsertionAdapter<Login>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a row that conflicts on a key or unique column overwrite the stored one.
        // nullif stores an id of 0 as NULL.
        return "INSERT OR REPLACE INTO `login` (`loginName`,`password`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Login value) {
        if (value.getLoginName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoginName());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPassword());
        }
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfDeleteLogin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row except those whose loginName equals the argument. Rows with a NULL
        // loginName also stay, since NULL != value is not true in SQL.
        final String _query = "DELETE FROM login where loginName!=?";
        return _query;
      }
    };
  }

  @Override
  public long insertLoginRecord(final Login record) {
    __db.assertNotSuspendingTransaction();
    // The insert is committed only if insertAndReturnId returns normally. Otherwise endTransaction
    // rolls it back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLogin.insertAndReturnId(record);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteLogin(final String userName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLogin.acquire();
    int _argIndex = 1;
    // A null userName is bound as NULL, so loginName!=NULL matches no row and nothing is deleted.
    // For example, with rows a and b, deleteLogin("a") removes b and returns 1.
    if (userName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userName);
    }
    __db.beginTransaction();
    try {
      // Returns the count of rows removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLogin.release(_stmt);
    }
  }

  @Override
  public Login getLoginRecord(final String loginName, final String password) {
    // Both values must match in the same row. LIMIT 1 keeps only the first match when several rows
    // share the pair.
    final String _sql = "Select * from login where loginName=? AND password=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as NULL, which never equals a stored value, so the lookup then
    // returns null.
    if (loginName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginName);
    }
    _argIndex = 2;
    if (password == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, password);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLoginName = CursorUtil.getColumnIndexOrThrow(_cursor, "loginName");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Login _result;
      // An empty cursor leaves the result null, which is how callers can tell there was no match.
      if(_cursor.moveToFirst()) {
        final String _tmpLoginName;
        if (_cursor.isNull(_cursorIndexOfLoginName)) {
          _tmpLoginName = null;
        } else {
          _tmpLoginName = _cursor.getString(_cursorIndexOfLoginName);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        // The name and password go through the constructor. The id is set afterwards from its own
        // column.
        _result = new Login(_tmpLoginName,_tmpPassword);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The entity has only strings and an int, so it needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
