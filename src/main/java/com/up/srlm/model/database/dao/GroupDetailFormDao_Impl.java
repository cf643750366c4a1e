/*
 * Saves, lists and removes the member rows of the groupDetailForm table that belong to one form,
 * matched by form_uuid. Several rows are inserted together in a single transaction, so either all
 * of them are kept or none are. They are read back for one form_uuid in id order, and they are
 * deleted for one form_uuid with a reusable statement. Nullable string fields are bound as SQL
 * NULL on the way in and read back as Java null on the way out, so a value survives the round trip
 * unchanged.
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

import com.up.srlm.model.database.entity.GroupDetailForm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GroupDetailFormDao_Impl implements GroupDetailFormDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GroupDetailForm> __insertionAdapterOfGroupDetailForm;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupDetail;

  public GroupDetailFormDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupDetailForm = new EntityInsertionAdapter<GroupDetailForm>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a stored row that conflicts on a key or unique column. nullif
        // binds an id of 0 as NULL, while any other id is written as given.
        return "INSERT OR REPLACE INTO `groupDetailForm` (`member_name`,`id`,`form_uuid`,`family_uuid`,`position`,`mobile_no`) VALUES (?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupDetailForm value) {
        if (value.getMember_name() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMember_name());
        }
        // Position 2 is the id checked by nullif in the INSERT. Passing 0 here means no explicit
        // id is stored.
        stmt.bindLong(2, value.getId());
        if (value.getForm_uuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getForm_uuid());
        }
        if (value.getFamily_uuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFamily_uuid());
        }
        stmt.bindLong(5, value.getPosition());
        if (value.getMobile_no() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobile_no());
        }
      }
    };
    this.__preparedStmtOfDeleteGroupDetail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement removes every row of one form in a single call. Rows of other forms are
        // untouched.
        final String _query = "DELETE FROM groupDetailForm where form_uuid=?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertMultipleFamilyRecord(final GroupDetailForm... records) {
    // Every record in the array goes through one transaction. If any insert throws, none of the
    // earlier inserts in the same call are kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned ids are in the same order as the records passed in. An empty array gives an
      // empty list.
      List<Long> _result = __insertionAdapterOfGroupDetailForm.insertAndReturnIdsList(records);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteGroupDetail(final String form_uuid) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound for this call. It is released in the finally
    // block, after endTransaction has run.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupDetail.acquire();
    int _argIndex = 1;
    // A null form_uuid is bound as NULL. Because form_uuid=NULL is never true in SQL, the call
    // then deletes nothing and returns 0.
    if (form_uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, form_uuid);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows removed for this form_uuid, which is 0 when the form has none.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroupDetail.release(_stmt);
    }
  }

  @Override
  public List<GroupDetailForm> getGroupDetail(final String form_uuid) {
    // Rows come back sorted by id, so members appear in the order their ids were assigned or
    // given.
    final String _sql = "Select * from groupDetailForm where form_uuid=? order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with the delete, a null form_uuid matches no row, and the method returns an empty list.
    if (form_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, form_uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "member_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFormUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "form_uuid");
      final int _cursorIndexOfFamilyUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "family_uuid");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_no");
      final List<GroupDetailForm> _result = new ArrayList<GroupDetailForm>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupDetailForm _item;
        final String _tmpMember_name;
        if (_cursor.isNull(_cursorIndexOfMemberName)) {
          _tmpMember_name = null;
        } else {
          _tmpMember_name = _cursor.getString(_cursorIndexOfMemberName);
        }
        // member_name goes through the constructor. Every other column is applied afterwards
        // through setters.
        _item = new GroupDetailForm(_tmpMember_name);
        // getInt is read without a null check, so id and position are always taken as ints.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpForm_uuid;
        // Each nullable text column is tested with isNull first, so a stored NULL becomes Java
        // null and not a string.
        if (_cursor.isNull(_cursorIndexOfFormUuid)) {
          _tmpForm_uuid = null;
        } else {
          _tmpForm_uuid = _cursor.getString(_cursorIndexOfFormUuid);
        }
        _item.setForm_uuid(_tmpForm_uuid);
        final String _tmpFamily_uuid;
        if (_cursor.isNull(_cursorIndexOfFamilyUuid)) {
          _tmpFamily_uuid = null;
        } else {
          _tmpFamily_uuid = _cursor.getString(_cursorIndexOfFamilyUuid);
        }
        _item.setFamily_uuid(_tmpFamily_uuid);
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        final String _tmpMobile_no;
        if (_cursor.isNull(_cursorIndexOfMobileNo)) {
          _tmpMobile_no = null;
        } else {
          _tmpMobile_no = _cursor.getString(_cursorIndexOfMobileNo);
        }
        _item.setMobile_no(_tmpMobile_no);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * All columns are ints or strings, so no type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
