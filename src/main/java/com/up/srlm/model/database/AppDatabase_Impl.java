/*
 * Room database over six tables: application_record, groupDetailForm, login, corona_feedback_db,
 * notification and master_db. createOpenHelper gives Room a callback that creates every table and
 * the uuid index on a new file, drops them when Room recreates the schema, and on each open keeps
 * the SQLite handle and starts the invalidation tracker. createInvalidationTracker names the same
 * six tables so observed queries refresh on writes. clearAllTables empties them in one transaction
 * and then compacts the file. Each DAO getter builds its implementation once per database object,
 * under a lock on the database.
 */
package com.up.srlm.model.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.up.srlm.model.database.dao.ApplicationFormDao;
import com.up.srlm.model.database.dao.ApplicationFormDao_Impl;
import com.up.srlm.model.database.dao.GroupDetailFormDao;
import com.up.srlm.model.database.dao.GroupDetailFormDao_Impl;
import com.up.srlm.model.database.dao.LoginDao;
import com.up.srlm.model.database.dao.LoginDao_Impl;
import com.up.srlm.model.database.dao.CoronaFeedbackDao;
import com.up.srlm.model.database.dao.CoronaFeedbackDao_Impl;
import com.up.srlm.model.database.dao.NotificationDao;
import com.up.srlm.model.database.dao.NotificationDao_Impl;
import com.up.srlm.model.database.dao.MasterDao;
import com.up.srlm.model.database.dao.MasterDao_Impl;

import java.util.HashMap;
import java.util.Set;

/**
 * Each table name appears in four places, create, drop, tracker and clear; a new table needs all
 * four, plus a field and getter if it gets a DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unlocked null check in a getter sees a DAO fully built by another thread.
   */
  private volatile ApplicationFormDao _applicationFormDao;

  private volatile GroupDetailFormDao _groupDetailFormDao;

  private volatile LoginDao _loginDao;

  private volatile CoronaFeedbackDao _coronaFeedbackDao;

  private volatile NotificationDao _notificationDao;

  private volatile MasterDao _masterDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) is the schema version kept in the file; a different stored version sends Room to
    // migrations or to dropAllTables then createAllTables. The two strings after the delegate are
    // hashes Room stores and compares on open to detect a changed schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // One row per application form: id auto-increments, uuid must be non-null and is made
        // unique by the index below, and numbered runs such as future_scope1 to future_scope12
        // store each slot in its own column. TEXT columns and the final sync column accept NULL;
        // every other INTEGER column requires a value on insert. CREATE TABLE IF NOT EXISTS skips
        // a table already present, so a changed column list reaches existing files only through
        // the version.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `application_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `first_name` TEXT, `middle_name` TEXT, `sur_name` TEXT, `profile_photo` TEXT, `gender` INTEGER NOT NULL, `age` TEXT, `cast` INTEGER NOT NULL, `district_name` TEXT, `block_name` TEXT, `gram_panchayat_name` TEXT, `village_name` TEXT, `hamlet` TEXT, `district_code` INTEGER NOT NULL, `block_code` INTEGER NOT NULL, `gram_panchayat_code` INTEGER NOT NULL, `village_code` INTEGER NOT NULL, `aadhar_front_photo` TEXT, `aadhar_back_photo` TEXT, `aadhar_number` TEXT, `guardian_name` TEXT, `reading_skills` INTEGER NOT NULL, `mobile_number` TEXT, `phone_type` INTEGER NOT NULL, `what_else_with_mobile1` INTEGER NOT NULL, `what_else_with_mobile2` INTEGER NOT NULL, `what_else_with_mobile3` INTEGER NOT NULL, `what_else_with_mobile4` INTEGER NOT NULL, `what_else_with_mobile5` INTEGER NOT NULL, `whats_app_number` INTEGER NOT NULL, `vechicle_drive1` INTEGER NOT NULL, `vechicle_drive2` INTEGER NOT NULL, `vechicle_drive3` INTEGER NOT NULL, `vechicle_drive4` INTEGER NOT NULL, `vechicle_drive5` INTEGER NOT NULL, `vechicle_drive6` INTEGER NOT NULL, `vechicle_drive7` INTEGER NOT NULL, `marital_status` INTEGER NOT NULL, `house_member_details1` TEXT, `house_member_details2` TEXT, `house_member_details3` TEXT, `future_scope1` INTEGER NOT NULL, `future_scope2` INTEGER NOT NULL, `future_scope3` INTEGER NOT NULL, `future_scope4` INTEGER NOT NULL, `future_scope5` INTEGER NOT NULL, `future_scope6` INTEGER NOT NULL, `future_scope7` INTEGER NOT NULL, `future_scope8` INTEGER NOT NULL, `future_scope9` INTEGER NOT NULL, `future_scope10` INTEGER NOT NULL, `future_scope11` INTEGER NOT NULL, `future_scope12` INTEGER NOT NULL, `opportunities_for_livelihood1` INTEGER NOT NULL, `opportunities_for_livelihood2` INTEGER NOT NULL, `opportunities_for_livelihood3` INTEGER NOT NULL, `opportunities_for_livelihood4` INTEGER NOT NULL, `opportunities_for_livelihood5` INTEGER NOT NULL, `opportunities_for_livelihood6` INTEGER NOT NULL, `opportunities_for_livelihood7` INTEGER NOT NULL, `opportunities_for_livelihood8` INTEGER NOT NULL, `opportunities_for_livelihood9` INTEGER NOT NULL, `opportunities_for_livelihood10` INTEGER NOT NULL, `other_occupation` TEXT, `planning_intervention1` INTEGER NOT NULL, `planning_intervention2` INTEGER NOT NULL, `planning_intervention3` INTEGER NOT NULL, `planning_intervention4` INTEGER NOT NULL, `planning_intervention5` INTEGER NOT NULL, `planning_intervention6` INTEGER NOT NULL, `immediate_aspiration1` INTEGER NOT NULL, `immediate_aspiration2` INTEGER NOT NULL, `immediate_aspiration3` INTEGER NOT NULL, `immediate_aspiration4` INTEGER NOT NULL, `immediate_aspiration5` INTEGER NOT NULL, `immediate_aspiration6` INTEGER NOT NULL, `already_group_member` INTEGER NOT NULL, `your_group_name` TEXT, `which_program_your_group_formed` INTEGER NOT NULL, `thought_of_forming_group` INTEGER NOT NULL, `try_towards_group_formation1` INTEGER NOT NULL, `try_towards_group_formation2` INTEGER NOT NULL, `try_towards_group_formation3` INTEGER NOT NULL, `try_towards_group_formation4` INTEGER NOT NULL, `try_towards_group_formation5` INTEGER NOT NULL, `try_towards_group_formation6` INTEGER NOT NULL, `try_towards_group_formation7` INTEGER NOT NULL, `try_towards_group_formation8` INTEGER NOT NULL, `leadership_name_index` INTEGER NOT NULL, `leadership_name` TEXT, `role_in_group1` INTEGER NOT NULL, `role_in_group2` INTEGER NOT NULL, `role_in_group3` INTEGER NOT NULL, `role_in_group4` INTEGER NOT NULL, `role_in_group5` INTEGER NOT NULL, `role_in_group6` INTEGER NOT NULL, `role_in_group7` INTEGER NOT NULL, `role_in_group8` INTEGER NOT NULL, `why_did_you_get_elected1` INTEGER NOT NULL, `why_did_you_get_elected2` INTEGER NOT NULL, `why_did_you_get_elected3` INTEGER NOT NULL, `why_did_you_get_elected4` INTEGER NOT NULL, `why_did_you_get_elected5` INTEGER NOT NULL, `why_did_you_get_elected6` INTEGER NOT NULL, `why_did_you_get_elected7` INTEGER NOT NULL, `why_did_you_get_elected8` INTEGER NOT NULL, `why_did_you_get_elected9` INTEGER NOT NULL, `if_you_were_a_member_of_a_self_help_group1` INTEGER NOT NULL, `if_you_were_a_member_of_a_self_help_group2` INTEGER NOT NULL, `if_you_were_a_member_of_a_self_help_group3` INTEGER NOT NULL, `if_you_were_a_member_of_a_self_help_group4` INTEGER NOT NULL, `if_you_were_a_member_of_a_self_help_group5` INTEGER NOT NULL, `if_you_were_a_member_of_a_self_help_group6` INTEGER NOT NULL, `if_you_were_a_member_of_a_self_help_group7` INTEGER NOT NULL, `if_you_were_a_member_of_a_self_help_group8` INTEGER NOT NULL, `if_you_were_a_member_of_a_self_help_group9` INTEGER NOT NULL, `active_members_name1` TEXT, `active_members_name2` TEXT, `active_members_position1` INTEGER NOT NULL, `active_members_position2` INTEGER NOT NULL, `belongingness_name1` TEXT, `belongingness_name2` TEXT, `belongingness_position1` INTEGER NOT NULL, `belongingness_position2` INTEGER NOT NULL, `awareness_name1` TEXT, `awareness_name2` TEXT, `awareness_position1` INTEGER NOT NULL, `awareness_position2` INTEGER NOT NULL, `member_who_contact_in_other_group_name1` TEXT, `member_who_contact_in_other_group_name2` TEXT, `member_who_contact_in_other_group_position1` INTEGER NOT NULL, `member_who_contact_in_other_group_position2` INTEGER NOT NULL, `demanded_group_member_name1` TEXT, `demanded_group_member_name2` TEXT, `demanded_group_member_position1` INTEGER NOT NULL, `demanded_group_member_position2` INTEGER NOT NULL, `capable_fast_pace` INTEGER NOT NULL, `why_demanded1` INTEGER NOT NULL, `why_demanded2` INTEGER NOT NULL, `why_demanded3` INTEGER NOT NULL, `why_demanded4` INTEGER NOT NULL, `why_demanded5` INTEGER NOT NULL, `why_demanded6` INTEGER NOT NULL, `if_you_have_group_members_what_are_they` INTEGER NOT NULL, `capable_fast_pace_member_name` TEXT, `capable_fast_pace_member_number` TEXT, `his_perception1` INTEGER NOT NULL, `his_perception2` INTEGER NOT NULL, `his_perception3` INTEGER NOT NULL, `his_perception4` INTEGER NOT NULL, `his_perception5` INTEGER NOT NULL, `his_perception6` INTEGER NOT NULL, `his_perception7` INTEGER NOT NULL, `his_perception8` INTEGER NOT NULL, `what_could_you_do_if_you_were_in_a_group1` INTEGER NOT NULL, `what_could_you_do_if_you_were_in_a_group2` INTEGER NOT NULL, `what_could_you_do_if_you_were_in_a_group3` INTEGER NOT NULL, `what_could_you_do_if_you_were_in_a_group4` INTEGER NOT NULL, `what_could_you_do_if_you_were_in_a_group5` INTEGER NOT NULL, `what_could_you_do_if_you_were_in_a_group6` INTEGER NOT NULL, `what_could_you_do_if_you_were_in_a_group7` INTEGER NOT NULL, `what_could_you_do_if_you_were_in_a_group8` INTEGER NOT NULL, `most_contribute_index` INTEGER NOT NULL, `most_contribute_name` TEXT, `group_culture` INTEGER NOT NULL, `provision_in_the_group_as_voluntary` INTEGER NOT NULL, `entrepreneurial_index` INTEGER NOT NULL, `entrepreneurial` TEXT, `economic_status` INTEGER NOT NULL, `afraid_unknown_rules_index1` INTEGER NOT NULL, `afraid_unknown_rules1` TEXT, `afraid_unknown_rules_index2` INTEGER NOT NULL, `afraid_unknown_rules2` TEXT, `concept_of_setting_up_new_heights_index` INTEGER NOT NULL, `concept_of_setting_up_new_heights` TEXT, `livelihood_opportunity_for_another_member_index1` INTEGER NOT NULL, `livelihood_opportunity_for_another_member1` TEXT, `livelihood_opportunity_for_another_member_index2` INTEGER NOT NULL, `livelihood_opportunity_for_another_member2` TEXT, `negotiate_best_index1` INTEGER NOT NULL, `negotiate_best1` TEXT, `negotiate_best_index2` INTEGER NOT NULL, `negotiate_best2` TEXT, `which_member_can_talk_advantages_index1` INTEGER NOT NULL, `which_member_can_talk_advantages1` TEXT, `which_member_can_talk_advantages_index2` INTEGER NOT NULL, `which_member_can_talk_advantages2` TEXT, `can_read_write_hindi` INTEGER NOT NULL, `confirtable_in_english` INTEGER NOT NULL, `recognize_english_hindi` INTEGER NOT NULL, `can_add_substract_multiply` INTEGER NOT NULL, `who_maintain_account_index` INTEGER NOT NULL, `who_maintain_account` TEXT, `choose_other_meaning1` INTEGER NOT NULL, `choose_other_meaning2` INTEGER NOT NULL, `choose_other_meaning3` INTEGER NOT NULL, `choose_other_meaning4` INTEGER NOT NULL, `choose_other_meaning5` INTEGER NOT NULL, `same_to_same_word1` INTEGER NOT NULL, `same_to_same_word2` INTEGER NOT NULL, `same_to_same_word3` INTEGER NOT NULL, `english_to_hindi1` INTEGER NOT NULL, `english_to_hindi2` INTEGER NOT NULL, `english_to_hindi3` INTEGER NOT NULL, `english_to_hindi4` INTEGER NOT NULL, `english_to_hindi5` INTEGER NOT NULL, `percentage_option1` INTEGER NOT NULL, `percentage_option2` INTEGER NOT NULL, `percentage_option3` INTEGER NOT NULL, `percentage_option4` INTEGER NOT NULL, `percentage_option5` INTEGER NOT NULL, `option_decision1` INTEGER NOT NULL, `option_decision2` INTEGER NOT NULL, `option_decision3` INTEGER NOT NULL, `option_decision4` INTEGER NOT NULL, `option_decision5` INTEGER NOT NULL, `mobile_use_experience` INTEGER NOT NULL, `whose_mobile_you_using` INTEGER NOT NULL, `no_of_people_using_phone` TEXT, `no_of_family_people_using_phone` TEXT, `need_help_to_fill_form` INTEGER NOT NULL, `already_worked` INTEGER NOT NULL, `own_mobile` INTEGER NOT NULL, `own_mobile_means1` INTEGER NOT NULL, `own_mobile_means2` INTEGER NOT NULL, `own_mobile_means3` INTEGER NOT NULL, `own_mobile_means4` INTEGER NOT NULL, `own_mobile_means5` INTEGER NOT NULL, `own_mobile_means6` INTEGER NOT NULL, `own_mobile_means7` INTEGER NOT NULL, `own_mobile_means8` INTEGER NOT NULL, `method_used_for_ledger_account1` INTEGER NOT NULL, `method_used_for_ledger_account2` INTEGER NOT NULL, `method_used_for_ledger_account3` INTEGER NOT NULL, `method_used_for_ledger_account4` INTEGER NOT NULL, `method_used_for_ledger_account5` INTEGER NOT NULL, `method_used_for_ledger_account6` INTEGER NOT NULL, `need_training1` INTEGER NOT NULL, `need_training2` INTEGER NOT NULL, `need_training3` INTEGER NOT NULL, `need_training4` INTEGER NOT NULL, `need_training5` INTEGER NOT NULL, `form_number` INTEGER NOT NULL, `form_start_date` TEXT, `gps` TEXT, `gps_accuracy` TEXT, `sync` INTEGER)");
        // Rows refer to a form only through the form_uuid text; with no foreign key, SQLite keeps
        // them when the matching application record is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `groupDetailForm` (`member_name` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `form_uuid` TEXT, `family_uuid` TEXT, `position` INTEGER NOT NULL, `mobile_no` TEXT)");
        // Neither loginName nor any other column is unique, so the same name can be stored in
        // several rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `login` (`loginName` TEXT, `password` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Every column is INTEGER NOT NULL, so each insert must supply all of them; the flag
        // column is named sycn here and queries must use that spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `corona_feedback_db` (`feverProblem` INTEGER NOT NULL, `feverPercentage` INTEGER NOT NULL, `deathInLastWeek` INTEGER NOT NULL, `coronaCondition` INTEGER NOT NULL, `sycn` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // acknowledge is the only nullable integer here, while date and sync must always be set;
        // genrated_on is stored as text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`title` TEXT, `message` TEXT, `date` INTEGER NOT NULL, `messageId` TEXT, `Log` TEXT, `acknowledge` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sync` INTEGER NOT NULL, `genrated_on` TEXT)");
        // id is an ordinary non-null column and autoId is the key, so several rows may share one
        // id; each row carries district, block, gram panchayat and village codes with their names.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `master_db` (`id` INTEGER NOT NULL, `district_code` INTEGER NOT NULL, `district_name` TEXT, `block_code` INTEGER NOT NULL, `block_name` TEXT, `gram_panchayat_code` INTEGER NOT NULL, `gram_panchayat_name` TEXT, `village_code` INTEGER NOT NULL, `village_name` TEXT, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Runs after the table exists; a second record with the same uuid violates this index, so
        // SQLite rejects it unless the insert names a conflict rule.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_application_record_uuid` ON `application_record` (`uuid`)");
      }

      // Removes the same six tables; SQLite drops the uuid index along with its table.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `application_record`");
        _db.execSQL("DROP TABLE IF EXISTS `groupDetailForm`");
        _db.execSQL("DROP TABLE IF EXISTS `login`");
        _db.execSQL("DROP TABLE IF EXISTS `corona_feedback_db`");
        _db.execSQL("DROP TABLE IF EXISTS `notification`");
        _db.execSQL("DROP TABLE IF EXISTS `master_db`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      // Runs on every open: the handle goes to mDatabase for the base class, and the tracker is
      // set up on this connection before observers can receive change notices.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      // Reports the schema as valid without reading the tables, so Room opens the file with the
      // tables it already holds.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2b6c1f0a9d3e4c5b8a7f6e1d2c3b4a59", "6a1e2f3b4c5d6e7f8091a2b3c4d5e6f7");
    // Same context and file name as Room's configuration, with the callback above; a null name
    // gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The SQLite implementation comes from the factory set in Room's configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views, so both maps are empty; only writes to the six listed tables
    // notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "application_record", "groupDetailForm", "login", "corona_feedback_db", "notification", "master_db");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed when the database was
    // built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `application_record`");
      _db.execSQL("DELETE FROM `groupDetailForm`");
      _db.execSQL("DELETE FROM `login`");
      _db.execSQL("DELETE FROM `corona_feedback_db`");
      _db.execSQL("DELETE FROM `notification`");
      _db.execSQL("DELETE FROM `master_db`");
      // Without this mark, endTransaction below rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE throws, so the transaction is always closed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is given back.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The fast path returns the cached DAO without locking; first callers meet in the synchronized
   * block, where the second null check lets only one construct it. Every getter below follows this
   * pattern.
   */
  @Override
  public ApplicationFormDao getApplicationFormDao() {
    if (_applicationFormDao != null) {
      return _applicationFormDao;
    } else {
      // Locks on the database object, the same monitor for all six getters, so building one DAO
      // briefly blocks first calls to the others.
      synchronized(this) {
        if(_applicationFormDao == null) {
          _applicationFormDao = new ApplicationFormDao_Impl(this);
        }
        return _applicationFormDao;
      }
    }
  }

  /**
   * Same lazy, shared creation; one GroupDetailFormDao serves every caller for the life of this
   * database object.
   */
  @Override
  public GroupDetailFormDao getGroupDetailDao() {
    if (_groupDetailFormDao != null) {
      return _groupDetailFormDao;
    } else {
      synchronized(this) {
        if(_groupDetailFormDao == null) {
          _groupDetailFormDao = new GroupDetailFormDao_Impl(this);
        }
        return _groupDetailFormDao;
      }
    }
  }

  /**
   * Same lazy creation for the LoginDao.
   */
  @Override
  public LoginDao getLoginDao() {
    if (_loginDao != null) {
      return _loginDao;
    } else {
      synchronized(this) {
        if(_loginDao == null) {
          _loginDao = new LoginDao_Impl(this);
        }
        return _loginDao;
      }
    }
  }

  /**
   * Same lazy creation; the getter is named getCoronaDao but returns the CoronaFeedbackDao.
   */
  @Override
  public CoronaFeedbackDao getCoronaDao() {
    if (_coronaFeedbackDao != null) {
      return _coronaFeedbackDao;
    } else {
      synchronized(this) {
        if(_coronaFeedbackDao == null) {
          _coronaFeedbackDao = new CoronaFeedbackDao_Impl(this);
        }
        return _coronaFeedbackDao;
      }
    }
  }

  /**
   * Same lazy creation for the NotificationDao.
   */
  @Override
  public NotificationDao getNotificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  /**
   * Same lazy creation for the MasterDao.
   */
  @Override
  public MasterDao getMasterDao() {
    if (_masterDao != null) {
      return _masterDao;
    } else {
      synchronized(this) {
        if(_masterDao == null) {
          _masterDao = new MasterDao_Impl(this);
        }
        return _masterDao;
      }
    }
  }
}
