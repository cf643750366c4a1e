/*
 * Holds a flat location table, master_db, in which each row carries district, block, gram
 * panchayat and village codes and names. The table is filled in bulk by insertMultipleGp and
 * emptied as a whole by deleteMasterDb. Each read selects DISTINCT code and name pairs for one
 * level and narrows by the codes of the levels above it. getAllDistrict takes no filter,
 * getAllBlock takes a district, getAllGramPanchayat takes a district and a block, and
 * getAllVillage takes all three. A caller therefore picks one level before asking for the next.
 * Every list is sorted by name and built from a pooled query that is released in a finally block.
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

import com.up.srlm.model.database.entity.Block;
import com.up.srlm.model.database.entity.District;
import com.up.srlm.model.database.entity.GramPanchayat;
import com.up.srlm.model.database.entity.MasterDB;
import com.up.srlm.model.database.entity.Village;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MasterDao_Impl implements MasterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MasterDB> __insertionAdapterOfMasterDB;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMasterDb;

  public MasterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMasterDB = new EntityInsertionAdapter<MasterDB>(__db) {
      @Override
      public String createQuery() {
        // Here autoId, not id, is the column wrapped in nullif. An autoId of 0 is bound as NULL,
        // and id is always written as given. OR REPLACE overwrites a row that conflicts on a key
        // or unique column.
        return "INSERT OR REPLACE INTO `master_db` (`id`,`district_code`,`district_name`,`block_code`,`block_name`,`gram_panchayat_code`,`gram_panchayat_name`,`village_code`,`village_name`,`autoId`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MasterDB value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDistrict_code());
        if (value.getDistrict_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDistrict_name());
        }
        stmt.bindLong(4, value.getBlock_code());
        if (value.getBlock_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBlock_name());
        }
        stmt.bindLong(6, value.getGram_panchayat_code());
        if (value.getGram_panchayat_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGram_panchayat_name());
        }
        stmt.bindLong(8, value.getVillage_code());
        if (value.getVillage_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVillage_name());
        }
        // Position 10 is the value nullif tests, so an autoId of 0 is stored as NULL.
        stmt.bindLong(10, value.getAutoId());
      }
    };
    this.__preparedStmtOfDeleteMasterDb = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so it clears every row in the table.
        final String _query = "DELETE FROM master_db";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertMultipleGp(final MasterDB... records) {
    // All records are inserted in one transaction. If any insert fails, the whole batch is rolled
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ids are returned in the same order as the records passed in. An empty array gives an
      // empty list.
      List<Long> _result = __insertionAdapterOfMasterDB.insertAndReturnIdsList(records);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteMasterDb() {
    __db.assertNotSuspendingTransaction();
    // The shared statement has no arguments to bind. It is released in the finally block after the
    // transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMasterDb.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed, which is 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMasterDb.release(_stmt);
    }
  }

  @Override
  public List<GramPanchayat> getAllGramPanchayat() {
    // Rows with district_code 3 are left out, and so are rows with a NULL district_code, since
    // NULL != 3 is not true. DISTINCT applies to the code and name pair. One code stored with two
    // different names therefore gives two entries.
    final String _sql = "Select DISTINCT gram_panchayat_code,gram_panchayat_name from master_db where district_code!=3 order by gram_panchayat_name asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGramPanchayatCode = CursorUtil.getColumnIndexOrThrow(_cursor, "gram_panchayat_code");
      final int _cursorIndexOfGramPanchayatName = CursorUtil.getColumnIndexOrThrow(_cursor, "gram_panchayat_name");
      // Every result list is pre-sized to the cursor row count. No matching rows gives an empty
      // list.
      final List<GramPanchayat> _result = new ArrayList<GramPanchayat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GramPanchayat _item;
        final int _tmpGram_panchayat_code;
        // A NULL code is read through getInt without an isNull check. Only the name column is
        // tested for null.
        _tmpGram_panchayat_code = _cursor.getInt(_cursorIndexOfGramPanchayatCode);
        final String _tmpGram_panchayat_name;
        if (_cursor.isNull(_cursorIndexOfGramPanchayatName)) {
          _tmpGram_panchayat_name = null;
        } else {
          _tmpGram_panchayat_name = _cursor.getString(_cursorIndexOfGramPanchayatName);
        }
        // The GramPanchayat constructor takes the name first and the code second, which is the
        // reverse of the column order in the query.
        _item = new GramPanchayat(_tmpGram_panchayat_name,_tmpGram_panchayat_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GramPanchayat> getAllGramPanchayat(final int district_code, final int block_code) {
    // Both codes must match, so a block code that also appears in another district does not pull
    // in that district's panchayats.
    final String _sql = "Select DISTINCT gram_panchayat_code,gram_panchayat_name from master_db where district_code=? and block_code=? order by gram_panchayat_name asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Codes are bound as longs in the order district, then block, matching the two placeholders.
    _statement.bindLong(_argIndex, district_code);
    _argIndex = 2;
    _statement.bindLong(_argIndex, block_code);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGramPanchayatCode = CursorUtil.getColumnIndexOrThrow(_cursor, "gram_panchayat_code");
      final int _cursorIndexOfGramPanchayatName = CursorUtil.getColumnIndexOrThrow(_cursor, "gram_panchayat_name");
      final List<GramPanchayat> _result = new ArrayList<GramPanchayat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GramPanchayat _item;
        final int _tmpGram_panchayat_code;
        _tmpGram_panchayat_code = _cursor.getInt(_cursorIndexOfGramPanchayatCode);
        final String _tmpGram_panchayat_name;
        if (_cursor.isNull(_cursorIndexOfGramPanchayatName)) {
          _tmpGram_panchayat_name = null;
        } else {
          _tmpGram_panchayat_name = _cursor.getString(_cursorIndexOfGramPanchayatName);
        }
        _item = new GramPanchayat(_tmpGram_panchayat_name,_tmpGram_panchayat_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Block> getAllBlock(final int district_code) {
    // Blocks are filtered only by district. Each distinct block code and name pair appears once,
    // ordered by name.
    final String _sql = "Select DISTINCT block_code,block_name from master_db where district_code=? order by block_name asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, district_code);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBlockCode = CursorUtil.getColumnIndexOrThrow(_cursor, "block_code");
      final int _cursorIndexOfBlockName = CursorUtil.getColumnIndexOrThrow(_cursor, "block_name");
      final List<Block> _result = new ArrayList<Block>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Block _item;
        final int _tmpBlock_code;
        _tmpBlock_code = _cursor.getInt(_cursorIndexOfBlockCode);
        final String _tmpBlock_name;
        if (_cursor.isNull(_cursorIndexOfBlockName)) {
          _tmpBlock_name = null;
        } else {
          _tmpBlock_name = _cursor.getString(_cursorIndexOfBlockName);
        }
        // Block, like the other level types, takes the name before the code.
        _item = new Block(_tmpBlock_name,_tmpBlock_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<District> getAllDistrict() {
    // Rows whose district_name is empty or NULL are dropped, because NULL != '' is not true in
    // SQL. This query has no bind arguments.
    final String _sql = "select DISTINCT district_code,district_name from master_db where district_name!='' order by district_name asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDistrictCode = CursorUtil.getColumnIndexOrThrow(_cursor, "district_code");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
      final List<District> _result = new ArrayList<District>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final District _item;
        final int _tmpDistrict_code;
        _tmpDistrict_code = _cursor.getInt(_cursorIndexOfDistrictCode);
        final String _tmpDistrict_name;
        if (_cursor.isNull(_cursorIndexOfDistrictName)) {
          _tmpDistrict_name = null;
        } else {
          _tmpDistrict_name = _cursor.getString(_cursorIndexOfDistrictName);
        }
        // Each district becomes one District built from its name and code. Duplicate rows of the
        // same pair are removed by DISTINCT first.
        _item = new District(_tmpDistrict_name,_tmpDistrict_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Village> getAllVillage(final int district_code, final int block_code,
      final int gram_panchayat_code) {
    // All three codes must match, so villages are narrowed to a single gram panchayat within a
    // single block and district.
    final String _sql = "Select DISTINCT village_code,village_name from master_db where district_code=? and block_code=? and gram_panchayat_code=? order by village_name asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The three codes are bound in the order district, block and gram panchayat, matching the
    // placeholders left to right.
    _statement.bindLong(_argIndex, district_code);
    _argIndex = 2;
    _statement.bindLong(_argIndex, block_code);
    _argIndex = 3;
    _statement.bindLong(_argIndex, gram_panchayat_code);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVillageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "village_code");
      final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "village_name");
      final List<Village> _result = new ArrayList<Village>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Village _item;
        final int _tmpVillage_code;
        _tmpVillage_code = _cursor.getInt(_cursorIndexOfVillageCode);
        final String _tmpVillage_name;
        if (_cursor.isNull(_cursorIndexOfVillageName)) {
          _tmpVillage_name = null;
        } else {
          _tmpVillage_name = _cursor.getString(_cursorIndexOfVillageName);
        }
        // Each village is built from its name and code and added in name order.
        _item = new Village(_tmpVillage_name,_tmpVillage_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * All columns map to ints and strings, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
