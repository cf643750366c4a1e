/*
 * Stores and reads rows of the corona_feedback_db table through one shared RoomDatabase. The
 * constructor builds the insert adapter and the sync-flag update statement once, and every call
 * reuses them. Each write runs in its own transaction, which commits only when
 * setTransactionSuccessful is reached. getAllCoronaFeedback turns every stored row into a new
 * CoronaFeedback, and updateSyncStatus sets sycn to '1' for a given id.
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

import com.up.srlm.model.database.entity.CoronaFeedback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CoronaFeedbackDao_Impl implements CoronaFeedbackDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CoronaFeedback> __insertionAdapterOfCoronaFeedback;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncStatus;

  public CoronaFeedbackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoronaFeedback = new EntityInsertionAdapter<CoronaFeedback>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a stored row that clashes on a key or unique column instead of
        // failing. nullif binds an id of 0 as NULL, so an object with id 0 is written with no
        // explicit id. An id of 7 is written as 7 and replaces any row already keyed 7.
        return "INSERT OR REPLACE INTO `corona_feedback_db` (`feverProblem`,`feverPercentage`,`deathInLastWeek`,`coronaCondition`,`sycn`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoronaFeedback value) {
        stmt.bindLong(1, value.getFeverProblem());
        stmt.bindLong(2, value.getFeverPercentage());
        stmt.bindLong(3, value.getDeathInLastWeek());
        stmt.bindLong(4, value.getCoronaCondition());
        stmt.bindLong(5, value.getSycn());
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfUpdateSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the row whose id equals the bound value is changed. Other rows keep their sycn
        // value.
        final String _query = "UPDATE corona_feedback_db SET sycn ='1' WHERE id =?";
        return _query;
      }
    };
  }

  @Override
  public long insertCoronaFeedback(final CoronaFeedback records) {
    __db.assertNotSuspendingTransaction();
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in the
    // finally block rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted or replacing row.
      long _result = __insertionAdapterOfCoronaFeedback.insertAndReturnId(records);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateSyncStatus(final int id) {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared across calls, so it is bound fresh each time. It is handed
    // back in the finally block only after the transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns how many rows were changed, which is 0 when no row has the given id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSyncStatus.release(_stmt);
    }
  }

  @Override
  public List<CoronaFeedback> getAllCoronaFeedback() {
    final String _sql = "select * from corona_feedback_db";
    // The query has no bind arguments. It is taken from a pool and must be released in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop. A missing column throws here instead of
      // on each row.
      final int _cursorIndexOfFeverProblem = CursorUtil.getColumnIndexOrThrow(_cursor, "feverProblem");
      final int _cursorIndexOfFeverPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "feverPercentage");
      final int _cursorIndexOfDeathInLastWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "deathInLastWeek");
      final int _cursorIndexOfCoronaCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "coronaCondition");
      final int _cursorIndexOfSycn = CursorUtil.getColumnIndexOrThrow(_cursor, "sycn");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is pre-sized to the row count. An empty table yields an empty list, never null.
      final List<CoronaFeedback> _result = new ArrayList<CoronaFeedback>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CoronaFeedback _item;
        _item = new CoronaFeedback();
        _item.setFeverProblem(_cursor.getInt(_cursorIndexOfFeverProblem));
        _item.setFeverPercentage(_cursor.getInt(_cursorIndexOfFeverPercentage));
        _item.setDeathInLastWeek(_cursor.getInt(_cursorIndexOfDeathInLastWeek));
        _item.setCoronaCondition(_cursor.getInt(_cursorIndexOfCoronaCondition));
        _item.setSycn(_cursor.getInt(_cursorIndexOfSycn));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every mapped column is a plain int, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
