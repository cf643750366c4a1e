/*
 * Stores application forms in the SQLite table application_record through Room and reads them back
 * as ApplicationForm objects. Writes go through an insertion adapter whose bind step places 248
 * entity properties onto positional placeholders, and through a shared UPDATE that sets the sync
 * column for a given uuid. Reads run plain SELECT queries and hand each cursor row to one private
 * mapper, which finds every column by name and copies it into a new entity. The insert's column
 * list, its placeholder count, the bind indices and the mapper's column names must all stay in
 * step. The sync column ties the two paths together, because getPendingApplicationForm selects on
 * it and updateSyncStatus changes it.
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

import com.up.srlm.model.database.entity.ApplicationForm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation tied to one RoomDatabase. The two statement helpers are built once in
 * the constructor and reused by later calls, so one instance handles all inserts and sync updates
 * for that database. Every public method runs on the calling thread. Each one blocks until SQLite
 * finishes, and each one calls Room's suspending-transaction guard before it touches the database,
 * so callers must keep these calls off any thread where blocking is not allowed.
 */
public final class ApplicationFormDao_Impl implements ApplicationFormDao {
  /**
   * Database handle used for every transaction and query in this class. The constructor sets it
   * and nothing replaces it later, so both statement helpers and all four query methods share this
   * one connection pool and its transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Owns the INSERT OR REPLACE text and the code that binds each property to its placeholder.
   * insertFormRecord calls insertAndReturnId on it. That call acquires the compiled statement,
   * runs bind with the given record, executes the insert, releases the statement and returns the
   * row id that SQLite reports for the insert.
   */
  private final EntityInsertionAdapter<ApplicationForm> __insertionAdapterOfApplicationForm;

  /**
   * Compiled UPDATE statement that can be used again. acquire hands it out and release must follow
   * every use, which updateSyncStatus does in its finally block. Because of that, an UPDATE that
   * throws still returns the statement to its slot instead of leaving it held.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncStatus;

  /**
   * Stores the database and builds the two helpers, and does nothing else. Neither helper compiles
   * its SQL until its first acquire, so creating the DAO reads and writes no table and cannot fail
   * on a schema mismatch. Both helpers capture the same __db. Inserts and sync updates therefore
   * run on the same database and join any transaction that the caller has already opened on it.
   */
  public ApplicationFormDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose createQuery and bind methods together define the whole write path
    // for one ApplicationForm. Room compiles createQuery's text once and calls bind again on that
    // statement for every record inserted.
    this.__insertionAdapterOfApplicationForm = new EntityInsertionAdapter<ApplicationForm>(__db) {
      @Override
      public String createQuery() {
        // The 248 column names match 248 placeholders one to one, and the Nth name receives the
        // value bound at index N. For example, gender is seventh in the list and bind writes
        // getGender to index 7. nullif(?, 0) turns an id of 0 into NULL, so an entity whose id was
        // never set is stored with a NULL id and the database picks one. Any other id is written
        // as given. OR REPLACE means a clash on the primary key or on a unique column removes the
        // old row and stores this one, instead of failing the insert.
        return "INSERT OR REPLACE INTO `application_record` (`id`,`uuid`,`first_name`,`middle_name`,`sur_name`,`profile_photo`,`gender`,`age`,`cast`,`district_name`,`block_name`,`gram_panchayat_name`,`village_name`,`hamlet`,`district_code`,`block_code`,`gram_panchayat_code`,`village_code`,`aadhar_front_photo`,`aadhar_back_photo`,`aadhar_number`,`guardian_name`,`reading_skills`,`mobile_number`,`phone_type`,`what_else_with_mobile1`,`what_else_with_mobile2`,`what_else_with_mobile3`,`what_else_with_mobile4`,`what_else_with_mobile5`,`whats_app_number`,`vechicle_drive1`,`vechicle_drive2`,`vechicle_drive3`,`vechicle_drive4`,`vechicle_drive5`,`vechicle_drive6`,`vechicle_drive7`,`marital_status`,`house_member_details1`,`house_member_details2`,`house_member_details3`,`future_scope1`,`future_scope2`,`future_scope3`,`future_scope4`,`future_scope5`,`future_scope6`,`future_scope7`,`future_scope8`,`future_scope9`,`future_scope10`,`future_scope11`,`future_scope12`,`opportunities_for_livelihood1`,`opportunities_for_livelihood2`,`opportunities_for_livelihood3`,`opportunities_for_livelihood4`,`opportunities_for_livelihood5`,`opportunities_for_livelihood6`,`opportunities_for_livelihood7`,`opportunities_for_livelihood8`,`opportunities_for_livelihood9`,`opportunities_for_livelihood10`,`other_occupation`,`planning_intervention1`,`planning_intervention2`,`planning_intervention3`,`planning_intervention4`,`planning_intervention5`,`planning_intervention6`,`immediate_aspiration1`,`immediate_aspiration2`,`immediate_aspiration3`,`immediate_aspiration4`,`immediate_aspiration5`,`immediate_aspiration6`,`already_group_member`,`your_group_name`,`which_program_your_group_formed`,`thought_of_forming_group`,`try_towards_group_formation1`,`try_towards_group_formation2`,`try_towards_group_formation3`,`try_towards_group_formation4`,`try_towards_group_formation5`,`try_towards_group_formation6`,`try_towards_group_formation7`,`try_towards_group_formation8`,`leadership_name_index`,`leadership_name`,`role_in_group1`,`role_in_group2`,`role_in_group3`,`role_in_group4`,`role_in_group5`,`role_in_group6`,`role_in_group7`,`role_in_group8`,`why_did_you_get_elected1`,`why_did_you_get_elected2`,`why_did_you_get_elected3`,`why_did_you_get_elected4`,`why_did_you_get_elected5`,`why_did_you_get_elected6`,`why_did_you_get_elected7`,`why_did_you_get_elected8`,`why_did_you_get_elected9`,`if_you_were_a_member_of_a_self_help_group1`,`if_you_were_a_member_of_a_self_help_group2`,`if_you_were_a_member_of_a_self_help_group3`,`if_you_were_a_member_of_a_self_help_group4`,`if_you_were_a_member_of_a_self_help_group5`,`if_you_were_a_member_of_a_self_help_group6`,`if_you_were_a_member_of_a_self_help_group7`,`if_you_were_a_member_of_a_self_help_group8`,`if_you_were_a_member_of_a_self_help_group9`,`active_members_name1`,`active_members_name2`,`active_members_position1`,`active_members_position2`,`belongingness_name1`,`belongingness_name2`,`belongingness_position1`,`belongingness_position2`,`awareness_name1`,`awareness_name2`,`awareness_position1`,`awareness_position2`,`member_who_contact_in_other_group_name1`,`member_who_contact_in_other_group_name2`,`member_who_contact_in_other_group_position1`,`member_who_contact_in_other_group_position2`,`demanded_group_member_name1`,`demanded_group_member_name2`,`demanded_group_member_position1`,`demanded_group_member_position2`,`capable_fast_pace`,`why_demanded1`,`why_demanded2`,`why_demanded3`,`why_demanded4`,`why_demanded5`,`why_demanded6`,`if_you_have_group_members_what_are_they`,`capable_fast_pace_member_name`,`capable_fast_pace_member_number`,`his_perception1`,`his_perception2`,`his_perception3`,`his_perception4`,`his_perception5`,`his_perception6`,`his_perception7`,`his_perception8`,`what_could_you_do_if_you_were_in_a_group1`,`what_could_you_do_if_you_were_in_a_group2`,`what_could_you_do_if_you_were_in_a_group3`,`what_could_you_do_if_you_were_in_a_group4`,`what_could_you_do_if_you_were_in_a_group5`,`what_could_you_do_if_you_were_in_a_group6`,`what_could_you_do_if_you_were_in_a_group7`,`what_could_you_do_if_you_were_in_a_group8`,`most_contribute_index`,`most_contribute_name`,`group_culture`,`provision_in_the_group_as_voluntary`,`entrepreneurial_index`,`entrepreneurial`,`economic_status`,`afraid_unknown_rules_index1`,`afraid_unknown_rules1`,`afraid_unknown_rules_index2`,`afraid_unknown_rules2`,`concept_of_setting_up_new_heights_index`,`concept_of_setting_up_new_heights`,`livelihood_opportunity_for_another_member_index1`,`livelihood_opportunity_for_another_member1`,`livelihood_opportunity_for_another_member_index2`,`livelihood_opportunity_for_another_member2`,`negotiate_best_index1`,`negotiate_best1`,`negotiate_best_index2`,`negotiate_best2`,`which_member_can_talk_advantages_index1`,`which_member_can_talk_advantages1`,`which_member_can_talk_advantages_index2`,`which_member_can_talk_advantages2`,`can_read_write_hindi`,`confirtable_in_english`,`recognize_english_hindi`,`can_add_substract_multiply`,`who_maintain_account_index`,`who_maintain_account`,`choose_other_meaning1`,`choose_other_meaning2`,`choose_other_meaning3`,`choose_other_meaning4`,`choose_other_meaning5`,`same_to_same_word1`,`same_to_same_word2`,`same_to_same_word3`,`english_to_hindi1`,`english_to_hindi2`,`english_to_hindi3`,`english_to_hindi4`,`english_to_hindi5`,`percentage_option1`,`percentage_option2`,`percentage_option3`,`percentage_option4`,`percentage_option5`,`option_decision1`,`option_decision2`,`option_decision3`,`option_decision4`,`option_decision5`,`mobile_use_experience`,`whose_mobile_you_using`,`no_of_people_using_phone`,`no_of_family_people_using_phone`,`need_help_to_fill_form`,`already_worked`,`own_mobile`,`own_mobile_means1`,`own_mobile_means2`,`own_mobile_means3`,`own_mobile_means4`,`own_mobile_means5`,`own_mobile_means6`,`own_mobile_means7`,`own_mobile_means8`,`method_used_for_ledger_account1`,`method_used_for_ledger_account2`,`method_used_for_ledger_account3`,`method_used_for_ledger_account4`,`method_used_for_ledger_account5`,`method_used_for_ledger_account6`,`need_training1`,`need_training2`,`need_training3`,`need_training4`,`need_training5`,`form_number`,`form_start_date`,`gps`,`gps_accuracy`,`sync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Writes each property of value into the compiled insert, following the column order of
      // createQuery. Text properties are checked for null and sent to bindNull in that case,
      // because bindString does not accept null. Numeric properties go straight to bindLong, so
      // those columns always receive a number. Adding, removing or moving a column here requires
      // the same change in createQuery and in __entityFromCursor. Otherwise values either land in
      // the wrong column or fail the by-name lookup on read.
      @Override
      public void bind(SupportSQLiteStatement stmt, ApplicationForm value) {
        // The id goes through bindLong unchanged. An id of 0 is then turned into NULL by nullif in
        // the SQL, so the row gets a fresh id instead of being stored under 0, and
        // insertFormRecord returns that fresh id.
        stmt.bindLong(1, value.getId());
        // getForm_uuid supplies the column named uuid, which is the key that updateSyncStatus and
        // getSavedApplicationForm filter on. A null uuid is stored as NULL. Such a row can never
        // be matched by those lookups, because a SQL equality test against NULL is never true,
        // even when the bound argument is NULL too.
        if (value.getForm_uuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getForm_uuid());
        }
        // The name parts are nullable text. Each if/else binds exactly one of NULL or the string
        // at a fixed index: 3 for first_name, 4 for middle_name and 5 for sur_name. Leaving an
        // index unbound would keep the previous record's value, because the compiled statement is
        // reused.
        if (value.getFirst_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirst_name());
        }
        if (value.getMiddle_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMiddle_name());
        }
        if (value.getSur_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSur_name());
        }
        // profile_photo is bound exactly as the entity holds it, with no change or check. The DAO
        // treats it as an opaque string, and the mapper returns the same string, or "" if it was
        // stored as NULL.
        if (value.getProfile_photo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProfile_photo());
        }
        // Numeric answers such as gender skip the null check and go straight to bindLong. Their
        // columns therefore hold a number after every insert made through this adapter, and
        // __entityFromCursor reads them back with getInt.
        stmt.bindLong(7, value.getGender());
        // age is stored and read as text rather than as a number, so it comes back as the same
        // string it was saved with. A null age is stored as NULL but reads back as an empty
        // string, so the value does not make a full round trip.
        if (value.getAge() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAge());
        }
        // cast is numeric and sits between two text columns. The bind indices follow the column
        // list, not the kind of value, so a numeric and a text bind can be adjacent at any point
        // in this method.
        stmt.bindLong(9, value.getCast());
        // The location names at indices 10 to 13 and hamlet at 14 are nullable text. Their numeric
        // codes come next, at 15 to 18, and are written without a null check, so the code and name
        // columns for one place are filled by two different kinds of bind.
        if (value.getDistrict_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDistrict_name());
        }
        if (value.getBlock_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBlock_name());
        }
        if (value.getGram_panchayat_name() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGram_panchayat_name());
        }
        if (value.getVillage_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVillage_name());
        }
        if (value.getHamlet() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHamlet());
        }
        // The four location codes go through bindLong with no null check. An insert made here
        // therefore never leaves these columns NULL, and a code that the entity left at its
        // default is stored as that default number.
        stmt.bindLong(15, value.getDistrict_code());
        stmt.bindLong(16, value.getBlock_code());
        stmt.bindLong(17, value.getGram_panchayat_code());
        stmt.bindLong(18, value.getVillage_code());
        // The two photo fields and the number field at indices 19 to 21 are nullable text. The DAO
        // applies no format or length rule to them, so whatever string the entity holds is stored
        // as it is.
        if (value.getAadhar_front_photo() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAadhar_front_photo());
        }
        if (value.getAadhar_back_photo() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAadhar_back_photo());
        }
        if (value.getAadhar_number() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAadhar_number());
        }
        // guardian_name at index 22 is nullable text, and reading_skills follows as a number at
        // 23. The two kinds alternate freely here, which is why each index has to be checked
        // against the column list rather than assumed from the group it seems to belong to.
        if (value.getGuardian_name() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getGuardian_name());
        }
        stmt.bindLong(23, value.getReading_skills());
        // mobile_number is bound as a string. whats_app_number at 31 is bound as a number and read
        // back with getInt, so the two values are stored as different kinds. Changing either kind
        // requires matching changes in both the bind call and the mapper's read call.
        if (value.getMobile_number() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMobile_number());
        }
        // phone_type at 25 and the five what_else_with_mobile columns at 26 to 30 are numeric
        // answers. Each is written as the getter returns it, with one bindLong per index.
        stmt.bindLong(25, value.getPhone_type());
        stmt.bindLong(26, value.getWhat_else_with_mobile1());
        stmt.bindLong(27, value.getWhat_else_with_mobile2());
        stmt.bindLong(28, value.getWhat_else_with_mobile3());
        stmt.bindLong(29, value.getWhat_else_with_mobile4());
        stmt.bindLong(30, value.getWhat_else_with_mobile5());
        stmt.bindLong(31, value.getWhats_app_number());
        // The seven vechicle_drive columns occupy 32 to 38, one per index in order. Column names
        // must match the mapper's strings exactly, spelling included, because __entityFromCursor
        // looks each column up by that exact name and throws if it is absent.
        stmt.bindLong(32, value.getVechicle_drive1());
        stmt.bindLong(33, value.getVechicle_drive2());
        stmt.bindLong(34, value.getVechicle_drive3());
        stmt.bindLong(35, value.getVechicle_drive4());
        stmt.bindLong(36, value.getVechicle_drive5());
        stmt.bindLong(37, value.getVechicle_drive6());
        stmt.bindLong(38, value.getVechicle_drive7());
        // marital_status at 39 is numeric and is followed by three nullable text columns for
        // household details, at 40 to 42.
        stmt.bindLong(39, value.getMarital_status());
        if (value.getHouse_member_details1() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getHouse_member_details1());
        }
        if (value.getHouse_member_details2() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getHouse_member_details2());
        }
        if (value.getHouse_member_details3() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getHouse_member_details3());
        }
        // future_scope1 to 12 occupy 43 to 54. Adding a thirteenth option would need a new column
        // name, a new placeholder and a new index, and every later index would shift by one:
        // opportunities_for_livelihood1 would move from 55 to 56, and sync from 248 to 249.
        stmt.bindLong(43, value.getFuture_scope1());
        stmt.bindLong(44, value.getFuture_scope2());
        stmt.bindLong(45, value.getFuture_scope3());
        stmt.bindLong(46, value.getFuture_scope4());
        stmt.bindLong(47, value.getFuture_scope5());
        stmt.bindLong(48, value.getFuture_scope6());
        stmt.bindLong(49, value.getFuture_scope7());
        stmt.bindLong(50, value.getFuture_scope8());
        stmt.bindLong(51, value.getFuture_scope9());
        stmt.bindLong(52, value.getFuture_scope10());
        stmt.bindLong(53, value.getFuture_scope11());
        stmt.bindLong(54, value.getFuture_scope12());
        // opportunities_for_livelihood1 to 10 fill 55 to 64. The free-text other_occupation comes
        // straight after at 65 and is the only nullable value in this stretch.
        stmt.bindLong(55, value.getOpportunities_for_livelihood1());
        stmt.bindLong(56, value.getOpportunities_for_livelihood2());
        stmt.bindLong(57, value.getOpportunities_for_livelihood3());
        stmt.bindLong(58, value.getOpportunities_for_livelihood4());
        stmt.bindLong(59, value.getOpportunities_for_livelihood5());
        stmt.bindLong(60, value.getOpportunities_for_livelihood6());
        stmt.bindLong(61, value.getOpportunities_for_livelihood7());
        stmt.bindLong(62, value.getOpportunities_for_livelihood8());
        stmt.bindLong(63, value.getOpportunities_for_livelihood9());
        stmt.bindLong(64, value.getOpportunities_for_livelihood10());
        if (value.getOther_occupation() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getOther_occupation());
        }
        // planning_intervention1 to 6 occupy 66 to 71, and immediate_aspiration1 to 6 occupy 72 to
        // 77. All twelve are numeric and written unconditionally.
        stmt.bindLong(66, value.getPlanning_intervention1());
        stmt.bindLong(67, value.getPlanning_intervention2());
        stmt.bindLong(68, value.getPlanning_intervention3());
        stmt.bindLong(69, value.getPlanning_intervention4());
        stmt.bindLong(70, value.getPlanning_intervention5());
        stmt.bindLong(71, value.getPlanning_intervention6());
        stmt.bindLong(72, value.getImmediate_aspiration1());
        stmt.bindLong(73, value.getImmediate_aspiration2());
        stmt.bindLong(74, value.getImmediate_aspiration3());
        stmt.bindLong(75, value.getImmediate_aspiration4());
        stmt.bindLong(76, value.getImmediate_aspiration5());
        stmt.bindLong(77, value.getImmediate_aspiration6());
        // already_group_member at 78 is numeric. your_group_name at 79 is the nullable text that
        // goes with it. The DAO stores both independently and does not require the name to be
        // empty when the numeric answer is 0.
        stmt.bindLong(78, value.getAlready_group_member());
        if (value.getYour_group_name() == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindString(79, value.getYour_group_name());
        }
        // which_program_your_group_formed at 80 and thought_of_forming_group at 81 are numeric.
        // try_towards_group_formation1 to 8 then fill 82 to 89.
        stmt.bindLong(80, value.getWhich_program_your_group_formed());
        stmt.bindLong(81, value.getThought_of_forming_group());
        stmt.bindLong(82, value.getTry_towards_group_formation1());
        stmt.bindLong(83, value.getTry_towards_group_formation2());
        stmt.bindLong(84, value.getTry_towards_group_formation3());
        stmt.bindLong(85, value.getTry_towards_group_formation4());
        stmt.bindLong(86, value.getTry_towards_group_formation5());
        stmt.bindLong(87, value.getTry_towards_group_formation6());
        stmt.bindLong(88, value.getTry_towards_group_formation7());
        stmt.bindLong(89, value.getTry_towards_group_formation8());
        // leadership_name_index at 90 and leadership_name at 91 form a pair, a number and a
        // nullable text, with the number bound first. Several later answers use the same
        // index-then-name layout, and each half of a pair is bound and read on its own.
        stmt.bindLong(90, value.getLeadership_name_index());
        if (value.getLeadership_name() == null) {
          stmt.bindNull(91);
        } else {
          stmt.bindString(91, value.getLeadership_name());
        }
        // role_in_group1 to 8 take 92 to 99, why_did_you_get_elected1 to 9 take 100 to 108, and
        // if_you_were_a_member_of_a_self_help_group1 to 9 take 109 to 117. All 26 are numeric.
        stmt.bindLong(92, value.getRole_in_group1());
        stmt.bindLong(93, value.getRole_in_group2());
        stmt.bindLong(94, value.getRole_in_group3());
        stmt.bindLong(95, value.getRole_in_group4());
        stmt.bindLong(96, value.getRole_in_group5());
        stmt.bindLong(97, value.getRole_in_group6());
        stmt.bindLong(98, value.getRole_in_group7());
        stmt.bindLong(99, value.getRole_in_group8());
        stmt.bindLong(100, value.getWhy_did_you_get_elected1());
        stmt.bindLong(101, value.getWhy_did_you_get_elected2());
        stmt.bindLong(102, value.getWhy_did_you_get_elected3());
        stmt.bindLong(103, value.getWhy_did_you_get_elected4());
        stmt.bindLong(104, value.getWhy_did_you_get_elected5());
        stmt.bindLong(105, value.getWhy_did_you_get_elected6());
        stmt.bindLong(106, value.getWhy_did_you_get_elected7());
        stmt.bindLong(107, value.getWhy_did_you_get_elected8());
        stmt.bindLong(108, value.getWhy_did_you_get_elected9());
        stmt.bindLong(109, value.getIf_you_were_a_member_of_a_self_help_group1());
        stmt.bindLong(110, value.getIf_you_were_a_member_of_a_self_help_group2());
        stmt.bindLong(111, value.getIf_you_were_a_member_of_a_self_help_group3());
        stmt.bindLong(112, value.getIf_you_were_a_member_of_a_self_help_group4());
        stmt.bindLong(113, value.getIf_you_were_a_member_of_a_self_help_group5());
        stmt.bindLong(114, value.getIf_you_were_a_member_of_a_self_help_group6());
        stmt.bindLong(115, value.getIf_you_were_a_member_of_a_self_help_group7());
        stmt.bindLong(116, value.getIf_you_were_a_member_of_a_self_help_group8());
        stmt.bindLong(117, value.getIf_you_were_a_member_of_a_self_help_group9());
        // From 118 the member answers repeat a four-column pattern: two nullable names, then two
        // numeric positions. active_members uses 118 to 121, belongingness 122 to 125, awareness
        // 126 to 129, member_who_contact_in_other_group 130 to 133 and demanded_group_member 134
        // to 137. Five blocks of four make 20 indices.
        if (value.getActive_members_name1() == null) {
          stmt.bindNull(118);
        } else {
          stmt.bindString(118, value.getActive_members_name1());
        }
        if (value.getActive_members_name2() == null) {
          stmt.bindNull(119);
        } else {
          stmt.bindString(119, value.getActive_members_name2());
        }
        stmt.bindLong(120, value.getActive_members_position1());
        stmt.bindLong(121, value.getActive_members_position2());
        if (value.getBelongingness_name1() == null) {
          stmt.bindNull(122);
        } else {
          stmt.bindString(122, value.getBelongingness_name1());
        }
        if (value.getBelongingness_name2() == null) {
          stmt.bindNull(123);
        } else {
          stmt.bindString(123, value.getBelongingness_name2());
        }
        stmt.bindLong(124, value.getBelongingness_position1());
        stmt.bindLong(125, value.getBelongingness_position2());
        if (value.getAwareness_name1() == null) {
          stmt.bindNull(126);
        } else {
          stmt.bindString(126, value.getAwareness_name1());
        }
        if (value.getAwareness_name2() == null) {
          stmt.bindNull(127);
        } else {
          stmt.bindString(127, value.getAwareness_name2());
        }
        stmt.bindLong(128, value.getAwareness_position1());
        stmt.bindLong(129, value.getAwareness_position2());
        if (value.getMember_who_contact_in_other_group_name1() == null) {
          stmt.bindNull(130);
        } else {
          stmt.bindString(130, value.getMember_who_contact_in_other_group_name1());
        }
        if (value.getMember_who_contact_in_other_group_name2() == null) {
          stmt.bindNull(131);
        } else {
          stmt.bindString(131, value.getMember_who_contact_in_other_group_name2());
        }
        stmt.bindLong(132, value.getMember_who_contact_in_other_group_position1());
        stmt.bindLong(133, value.getMember_who_contact_in_other_group_position2());
        if (value.getDemanded_group_member_name1() == null) {
          stmt.bindNull(134);
        } else {
          stmt.bindString(134, value.getDemanded_group_member_name1());
        }
        if (value.getDemanded_group_member_name2() == null) {
          stmt.bindNull(135);
        } else {
          stmt.bindString(135, value.getDemanded_group_member_name2());
        }
        stmt.bindLong(136, value.getDemanded_group_member_position1());
        stmt.bindLong(137, value.getDemanded_group_member_position2());
        // capable_fast_pace at 138, why_demanded1 to 6 at 139 to 144 and
        // if_you_have_group_members_what_are_they at 145 are numeric.
        stmt.bindLong(138, value.getCapable_fast_pace());
        stmt.bindLong(139, value.getWhy_demanded1());
        stmt.bindLong(140, value.getWhy_demanded2());
        stmt.bindLong(141, value.getWhy_demanded3());
        stmt.bindLong(142, value.getWhy_demanded4());
        stmt.bindLong(143, value.getWhy_demanded5());
        stmt.bindLong(144, value.getWhy_demanded6());
        stmt.bindLong(145, value.getIf_you_have_group_members_what_are_they());
        // capable_fast_pace_member_name at 146 and capable_fast_pace_member_number at 147 are both
        // nullable text. The number is kept as a string here, unlike whats_app_number.
        if (value.getCapable_fast_pace_member_name() == null) {
          stmt.bindNull(146);
        } else {
          stmt.bindString(146, value.getCapable_fast_pace_member_name());
        }
        if (value.getCapable_fast_pace_member_number() == null) {
          stmt.bindNull(147);
        } else {
          stmt.bindString(147, value.getCapable_fast_pace_member_number());
        }
        // his_perception1 to 8 fill 148 to 155, and what_could_you_do_if_you_were_in_a_group1 to 8
        // fill 156 to 163. All sixteen are numeric.
        stmt.bindLong(148, value.getHis_perception1());
        stmt.bindLong(149, value.getHis_perception2());
        stmt.bindLong(150, value.getHis_perception3());
        stmt.bindLong(151, value.getHis_perception4());
        stmt.bindLong(152, value.getHis_perception5());
        stmt.bindLong(153, value.getHis_perception6());
        stmt.bindLong(154, value.getHis_perception7());
        stmt.bindLong(155, value.getHis_perception8());
        stmt.bindLong(156, value.getWhat_could_you_do_if_you_were_in_a_group1());
        stmt.bindLong(157, value.getWhat_could_you_do_if_you_were_in_a_group2());
        stmt.bindLong(158, value.getWhat_could_you_do_if_you_were_in_a_group3());
        stmt.bindLong(159, value.getWhat_could_you_do_if_you_were_in_a_group4());
        stmt.bindLong(160, value.getWhat_could_you_do_if_you_were_in_a_group5());
        stmt.bindLong(161, value.getWhat_could_you_do_if_you_were_in_a_group6());
        stmt.bindLong(162, value.getWhat_could_you_do_if_you_were_in_a_group7());
        stmt.bindLong(163, value.getWhat_could_you_do_if_you_were_in_a_group8());
        // most_contribute_index at 164 and most_contribute_name at 165 are another index-then-name
        // pair. group_culture, provision_in_the_group_as_voluntary and entrepreneurial_index
        // follow as numbers at 166 to 168.
        stmt.bindLong(164, value.getMost_contribute_index());
        if (value.getMost_contribute_name() == null) {
          stmt.bindNull(165);
        } else {
          stmt.bindString(165, value.getMost_contribute_name());
        }
        stmt.bindLong(166, value.getGroup_culture());
        stmt.bindLong(167, value.getProvision_in_the_group_as_voluntary());
        stmt.bindLong(168, value.getEntrepreneurial_index());
        // entrepreneurial at 169 is the text half of the pair started at 168. economic_status
        // after it at 170 is a plain number.
        if (value.getEntrepreneurial() == null) {
          stmt.bindNull(169);
        } else {
          stmt.bindString(169, value.getEntrepreneurial());
        }
        stmt.bindLong(170, value.getEconomic_status());
        // Indices 171 to 188 hold index-then-text pairs. afraid_unknown_rules has two pairs at 171
        // to 174, concept_of_setting_up_new_heights has one pair at 175 to 176, and
        // livelihood_opportunity_for_another_member, negotiate_best and
        // which_member_can_talk_advantages each have two pairs, at 177 to 180, 181 to 184 and 185
        // to 188.
        stmt.bindLong(171, value.getAfraid_unknown_rules_index1());
        if (value.getAfraid_unknown_rules1() == null) {
          stmt.bindNull(172);
        } else {
          stmt.bindString(172, value.getAfraid_unknown_rules1());
        }
        stmt.bindLong(173, value.getAfraid_unknown_rules_index2());
        if (value.getAfraid_unknown_rules2() == null) {
          stmt.bindNull(174);
        } else {
          stmt.bindString(174, value.getAfraid_unknown_rules2());
        }
        stmt.bindLong(175, value.getConcept_of_setting_up_new_heights_index());
        if (value.getConcept_of_setting_up_new_heights() == null) {
          stmt.bindNull(176);
        } else {
          stmt.bindString(176, value.getConcept_of_setting_up_new_heights());
        }
        stmt.bindLong(177, value.getLivelihood_opportunity_for_another_member_index1());
        if (value.getLivelihood_opportunity_for_another_member1() == null) {
          stmt.bindNull(178);
        } else {
          stmt.bindString(178, value.getLivelihood_opportunity_for_another_member1());
        }
        stmt.bindLong(179, value.getLivelihood_opportunity_for_another_member_index2());
        if (value.getLivelihood_opportunity_for_another_member2() == null) {
          stmt.bindNull(180);
        } else {
          stmt.bindString(180, value.getLivelihood_opportunity_for_another_member2());
        }
        stmt.bindLong(181, value.getNegotiate_best_index1());
        if (value.getNegotiate_best1() == null) {
          stmt.bindNull(182);
        } else {
          stmt.bindString(182, value.getNegotiate_best1());
        }
        stmt.bindLong(183, value.getNegotiate_best_index2());
        if (value.getNegotiate_best2() == null) {
          stmt.bindNull(184);
        } else {
          stmt.bindString(184, value.getNegotiate_best2());
        }
        stmt.bindLong(185, value.getWhich_member_can_talk_advantages_index1());
        if (value.getWhich_member_can_talk_advantages1() == null) {
          stmt.bindNull(186);
        } else {
          stmt.bindString(186, value.getWhich_member_can_talk_advantages1());
        }
        stmt.bindLong(187, value.getWhich_member_can_talk_advantages_index2());
        if (value.getWhich_member_can_talk_advantages2() == null) {
          stmt.bindNull(188);
        } else {
          stmt.bindString(188, value.getWhich_member_can_talk_advantages2());
        }
        // can_read_write_hindi, confirtable_in_english, recognize_english_hindi and
        // can_add_substract_multiply are numeric answers at 189 to 192. who_maintain_account then
        // forms an index-then-text pair at 193 and 194.
        stmt.bindLong(189, value.getCan_read_write_hindi());
        stmt.bindLong(190, value.getConfirtable_in_english());
        stmt.bindLong(191, value.getRecognize_english_hindi());
        stmt.bindLong(192, value.getCan_add_substract_multiply());
        stmt.bindLong(193, value.getWho_maintain_account_index());
        if (value.getWho_maintain_account() == null) {
          stmt.bindNull(194);
        } else {
          stmt.bindString(194, value.getWho_maintain_account());
        }
        // The short test answers are all numeric: choose_other_meaning1 to 5 at 195 to 199,
        // same_to_same_word1 to 3 at 200 to 202, english_to_hindi1 to 5 at 203 to 207,
        // percentage_option1 to 5 at 208 to 212 and option_decision1 to 5 at 213 to 217.
        stmt.bindLong(195, value.getChoose_other_meaning1());
        stmt.bindLong(196, value.getChoose_other_meaning2());
        stmt.bindLong(197, value.getChoose_other_meaning3());
        stmt.bindLong(198, value.getChoose_other_meaning4());
        stmt.bindLong(199, value.getChoose_other_meaning5());
        stmt.bindLong(200, value.getSame_to_same_word1());
        stmt.bindLong(201, value.getSame_to_same_word2());
        stmt.bindLong(202, value.getSame_to_same_word3());
        stmt.bindLong(203, value.getEnglish_to_hindi1());
        stmt.bindLong(204, value.getEnglish_to_hindi2());
        stmt.bindLong(205, value.getEnglish_to_hindi3());
        stmt.bindLong(206, value.getEnglish_to_hindi4());
        stmt.bindLong(207, value.getEnglish_to_hindi5());
        stmt.bindLong(208, value.getPercentage_option1());
        stmt.bindLong(209, value.getPercentage_option2());
        stmt.bindLong(210, value.getPercentage_option3());
        stmt.bindLong(211, value.getPercentage_option4());
        stmt.bindLong(212, value.getPercentage_option5());
        stmt.bindLong(213, value.getOption_decision1());
        stmt.bindLong(214, value.getOption_decision2());
        stmt.bindLong(215, value.getOption_decision3());
        stmt.bindLong(216, value.getOption_decision4());
        stmt.bindLong(217, value.getOption_decision5());
        // mobile_use_experience at 218 and whose_mobile_you_using at 219 are numeric. The two
        // people counts that follow, at 220 and 221, are kept as nullable text, not numbers.
        stmt.bindLong(218, value.getMobile_use_experience());
        stmt.bindLong(219, value.getWhose_mobile_you_using());
        // no_of_people_using_phone and no_of_family_people_using_phone are stored as whatever
        // string the entity holds. The DAO does not check that they parse as numbers, and a null
        // reads back as an empty string.
        if (value.getNo_of_people_using_phone() == null) {
          stmt.bindNull(220);
        } else {
          stmt.bindString(220, value.getNo_of_people_using_phone());
        }
        if (value.getNo_of_family_people_using_phone() == null) {
          stmt.bindNull(221);
        } else {
          stmt.bindString(221, value.getNo_of_family_people_using_phone());
        }
        // need_help_to_fill_form, already_worked and own_mobile take 222 to 224. own_mobile_means1
        // to 8 fill 225 to 232, method_used_for_ledger_account1 to 6 fill 233 to 238 and
        // need_training1 to 5 fill 239 to 243.
        stmt.bindLong(222, value.getNeed_help_to_fill_form());
        stmt.bindLong(223, value.getAlready_worked());
        stmt.bindLong(224, value.getOwn_mobile());
        stmt.bindLong(225, value.getOwn_mobile_means1());
        stmt.bindLong(226, value.getOwn_mobile_means2());
        stmt.bindLong(227, value.getOwn_mobile_means3());
        stmt.bindLong(228, value.getOwn_mobile_means4());
        stmt.bindLong(229, value.getOwn_mobile_means5());
        stmt.bindLong(230, value.getOwn_mobile_means6());
        stmt.bindLong(231, value.getOwn_mobile_means7());
        stmt.bindLong(232, value.getOwn_mobile_means8());
        stmt.bindLong(233, value.getMethod_used_for_ledger_account1());
        stmt.bindLong(234, value.getMethod_used_for_ledger_account2());
        stmt.bindLong(235, value.getMethod_used_for_ledger_account3());
        stmt.bindLong(236, value.getMethod_used_for_ledger_account4());
        stmt.bindLong(237, value.getMethod_used_for_ledger_account5());
        stmt.bindLong(238, value.getMethod_used_for_ledger_account6());
        stmt.bindLong(239, value.getNeed_training1());
        stmt.bindLong(240, value.getNeed_training2());
        stmt.bindLong(241, value.getNeed_training3());
        stmt.bindLong(242, value.getNeed_training4());
        stmt.bindLong(243, value.getNeed_training5());
        // form_number at 244 is the last numeric column bound without a null check. The three
        // columns after it are text, and the final column is sync.
        stmt.bindLong(244, value.getForm_number());
        // form_start_date at 245, gps at 246 and gps_accuracy at 247 are nullable text, stored in
        // whatever format the caller chose. Nothing here parses, orders or checks them.
        if (value.getForm_start_date() == null) {
          stmt.bindNull(245);
        } else {
          stmt.bindString(245, value.getForm_start_date());
        }
        if (value.getGps() == null) {
          stmt.bindNull(246);
        } else {
          stmt.bindString(246, value.getGps());
        }
        if (value.getGps_accuracy() == null) {
          stmt.bindNull(247);
        } else {
          stmt.bindString(247, value.getGps_accuracy());
        }
        // sync is the only numeric property bound with a null check, so its getter returns a boxed
        // value and a null sync is stored as NULL. Such a row is not returned by
        // getPendingApplicationForm, because sync=0 is not true for NULL, and it reads back with
        // sync null rather than 0.
        if (value.getSync() == null) {
          stmt.bindNull(248);
        } else {
          stmt.bindLong(248, value.getSync());
        }
      }
    };
    // Shared statement for the sync update. createQuery runs when the statement is first compiled,
    // and later acquire calls reuse that compiled form while no other call is holding it.
    this.__preparedStmtOfUpdateSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new sync value and placeholder 2 is the uuid, and updateSyncStatus
        // binds them in that order. Every row with a matching uuid changes, so if several rows
        // share a uuid, all of them get the new status and the returned count includes each one.
        final String _query = "update application_record set sync=? where uuid=?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one record in its own transaction and returns the row id of the insert.
   * For a new form with id 0, this is the id that the database assigned. If bind or the insert
   * throws, setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
   * write back, so the exception reaches the caller and nothing is stored.
   */
  @Override
  public long insertFormRecord(final ApplicationForm record) {
    // Room's check that rejects this blocking call when it is made inside a transaction opened
    // through Room's suspending API. It runs before beginTransaction, so a rejected call opens
    // nothing that would need closing.
    __db.assertNotSuspendingTransaction();
    // If the caller already holds a transaction, this one nests inside it. The insert then becomes
    // durable only when the outermost transaction commits, and a failure here marks the outer
    // transaction as failed too.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfApplicationForm.insertAndReturnId(record);
      // Marks success just before the return value leaves the try block, so endTransaction in
      // finally commits. Without this call, the finally block would roll back even an insert that
      // succeeded.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets sync to status on each row whose uuid matches and returns how many rows changed. That is
   * 1 for one matching row, and 0 when none match, which includes every call with a null uuid. The
   * statement is bound before the transaction starts; binding only fills the compiled statement
   * and touches no table.
   */
  @Override
  public int updateSyncStatus(final String uuid, final int status) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement, or a newly compiled one if the shared one is
    // in use elsewhere. Concurrent calls therefore never bind into the same statement at the same
    // time.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncStatus.acquire();
    // status goes to placeholder 1. For example, a status of 1 takes the row out of the set that
    // getPendingApplicationForm returns, and a status of 0 puts it back. Any status other than 0
    // has the same effect on that query.
    _stmt.bindLong(1, status);
    // A null uuid binds NULL. Since uuid=NULL is never true in SQL, the update then changes no row
    // and the method returns 0 without raising an error.
    if (uuid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, uuid);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the UPDATE changed, and that count becomes
      // the method's result. It is read inside the transaction, before the commit.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs first, so the write is committed or rolled back before release.
      // release then frees the shared slot. Skipping it would leave the slot marked as in use, and
      // every later call would compile a new statement instead of reusing this one.
      __db.endTransaction();
      __preparedStmtOfUpdateSyncStatus.release(_stmt);
    }
  }

  /**
   * Returns every row of application_record in a new list. The list is empty when the table has no
   * rows and is never null. Rows come in whatever order SQLite yields, because the query has no
   * ORDER BY. Each row is converted by __entityFromCursor, so NULL text columns arrive as empty
   * strings and NULL numbers as 0.
   */
  @Override
  public List<ApplicationForm> getApplicationForm() {
    final String _sql = "select * from application_record";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for zero arguments. release in the
    // finally block returns it to the pool so that later queries can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory before returning it, and null means no
    // cancellation signal is attached. The cursor stays open against the database until the
    // finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presizes the list to the cursor's row count, so adding rows one by one never has to grow
      // the list's backing array.
      final List<ApplicationForm> _result = new ArrayList<ApplicationForm>(_cursor.getCount());
      // moveToNext starts before the first row. The body therefore runs once per row, and not at
      // all for an empty table, which leaves the list empty.
      while(_cursor.moveToNext()) {
        _result.add(__entityFromCursor(_cursor));
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even when mapping throws, for example
      // when a column named in __entityFromCursor is missing from the result.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Follows the same path as getApplicationForm but keeps only rows whose sync equals 0. Rows with
   * any other value, and rows whose sync is NULL, are left out. With three rows whose sync is 0, 1
   * and NULL, only the first is returned, and the result can be empty but never null.
   */
  @Override
  public List<ApplicationForm> getPendingApplicationForm() {
    final String _sql = "select * from application_record where sync=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ApplicationForm> _result = new ArrayList<ApplicationForm>(_cursor.getCount());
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
   * Looks up one record by uuid and returns it, or null when no row matches or when uuid is null.
   * With no ORDER BY, if several rows share the uuid, the record returned is whichever one SQLite
   * yields first.
   */
  @Override
  public ApplicationForm getSavedApplicationForm(final String uuid) {
    final String _sql = "select * from application_record where uuid=?";
    // Sized for one argument, to match the single placeholder that is bound on the next lines.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // moveToFirst returns false for an empty result, which gives null. Otherwise only the first
      // row is mapped and any further rows are ignored.
      return _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds one ApplicationForm from the cursor's current row, so the caller must position the
   * cursor first, as the loops and moveToFirst do. Column positions are looked up by name on each
   * call rather than assumed from the insert order, so the SELECT may return its columns in any
   * order. NULL text becomes "", numbers come from getInt, and only sync keeps NULL as null.
   */
  private ApplicationForm __entityFromCursor(final Cursor _cursor) {
    // getColumnIndexOrThrow throws if the name is absent from the cursor. A query that leaves out
    // a column, or a column that has been renamed, therefore fails here instead of filling a
    // property from the wrong position.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    // The column uuid feeds setForm_uuid. Because the Java name and the column name differ,
    // renaming either one means changing this string, the insert's column list and both SQL
    // filters on uuid.
    final int _cursorIndexOfForm_uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
    final int _cursorIndexOfFirst_name = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
    final int _cursorIndexOfMiddle_name = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
    final int _cursorIndexOfSur_name = CursorUtil.getColumnIndexOrThrow(_cursor, "sur_name");
    final int _cursorIndexOfProfile_photo = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_photo");
    // These lookups run in the same order as the insert's column list, but the mapping does not
    // depend on that order. Only the names have to match the table.
    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
    final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
    final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
    final int _cursorIndexOfDistrict_name = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
    final int _cursorIndexOfBlock_name = CursorUtil.getColumnIndexOrThrow(_cursor, "block_name");
    final int _cursorIndexOfGram_panchayat_name = CursorUtil.getColumnIndexOrThrow(_cursor, "gram_panchayat_name");
    final int _cursorIndexOfVillage_name = CursorUtil.getColumnIndexOrThrow(_cursor, "village_name");
    final int _cursorIndexOfHamlet = CursorUtil.getColumnIndexOrThrow(_cursor, "hamlet");
    final int _cursorIndexOfDistrict_code = CursorUtil.getColumnIndexOrThrow(_cursor, "district_code");
    final int _cursorIndexOfBlock_code = CursorUtil.getColumnIndexOrThrow(_cursor, "block_code");
    final int _cursorIndexOfGram_panchayat_code = CursorUtil.getColumnIndexOrThrow(_cursor, "gram_panchayat_code");
    final int _cursorIndexOfVillage_code = CursorUtil.getColumnIndexOrThrow(_cursor, "village_code");
    final int _cursorIndexOfAadhar_front_photo = CursorUtil.getColumnIndexOrThrow(_cursor, "aadhar_front_photo");
    final int _cursorIndexOfAadhar_back_photo = CursorUtil.getColumnIndexOrThrow(_cursor, "aadhar_back_photo");
    final int _cursorIndexOfAadhar_number = CursorUtil.getColumnIndexOrThrow(_cursor, "aadhar_number");
    final int _cursorIndexOfGuardian_name = CursorUtil.getColumnIndexOrThrow(_cursor, "guardian_name");
    final int _cursorIndexOfReading_skills = CursorUtil.getColumnIndexOrThrow(_cursor, "reading_skills");
    final int _cursorIndexOfMobile_number = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
    final int _cursorIndexOfPhone_type = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_type");
    final int _cursorIndexOfWhat_else_with_mobile1 = CursorUtil.getColumnIndexOrThrow(_cursor, "what_else_with_mobile1");
    final int _cursorIndexOfWhat_else_with_mobile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "what_else_with_mobile2");
    final int _cursorIndexOfWhat_else_with_mobile3 = CursorUtil.getColumnIndexOrThrow(_cursor, "what_else_with_mobile3");
    final int _cursorIndexOfWhat_else_with_mobile4 = CursorUtil.getColumnIndexOrThrow(_cursor, "what_else_with_mobile4");
    final int _cursorIndexOfWhat_else_with_mobile5 = CursorUtil.getColumnIndexOrThrow(_cursor, "what_else_with_mobile5");
    final int _cursorIndexOfWhats_app_number = CursorUtil.getColumnIndexOrThrow(_cursor, "whats_app_number");
    final int _cursorIndexOfVechicle_drive1 = CursorUtil.getColumnIndexOrThrow(_cursor, "vechicle_drive1");
    final int _cursorIndexOfVechicle_drive2 = CursorUtil.getColumnIndexOrThrow(_cursor, "vechicle_drive2");
    final int _cursorIndexOfVechicle_drive3 = CursorUtil.getColumnIndexOrThrow(_cursor, "vechicle_drive3");
    final int _cursorIndexOfVechicle_drive4 = CursorUtil.getColumnIndexOrThrow(_cursor, "vechicle_drive4");
    final int _cursorIndexOfVechicle_drive5 = CursorUtil.getColumnIndexOrThrow(_cursor, "vechicle_drive5");
    final int _cursorIndexOfVechicle_drive6 = CursorUtil.getColumnIndexOrThrow(_cursor, "vechicle_drive6");
    final int _cursorIndexOfVechicle_drive7 = CursorUtil.getColumnIndexOrThrow(_cursor, "vechicle_drive7");
    final int _cursorIndexOfMarital_status = CursorUtil.getColumnIndexOrThrow(_cursor, "marital_status");
    final int _cursorIndexOfHouse_member_details1 = CursorUtil.getColumnIndexOrThrow(_cursor, "house_member_details1");
    final int _cursorIndexOfHouse_member_details2 = CursorUtil.getColumnIndexOrThrow(_cursor, "house_member_details2");
    final int _cursorIndexOfHouse_member_details3 = CursorUtil.getColumnIndexOrThrow(_cursor, "house_member_details3");
    final int _cursorIndexOfFuture_scope1 = CursorUtil.getColumnIndexOrThrow(_cursor, "future_scope1");
    final int _cursorIndexOfFuture_scope2 = CursorUtil.getColumnIndexOrThrow(_cursor, "future_scope2");
    final int _cursorIndexOfFuture_scope3 = CursorUtil.getColumnIndexOrThrow(_cursor, "future_scope3");
    final int _cursorIndexOfFuture_scope4 = CursorUtil.getColumnIndexOrThrow(_cursor, "future_scope4");
    final int _cursorIndexOfFuture_scope5 = CursorUtil.getColumnIndexOrThrow(_cursor, "future_scope5");
    final int _cursorIndexOfFuture_scope6 = CursorUtil.getColumnIndexOrThrow(_cursor, "future_scope6");
    final int _cursorIndexOfFuture_scope7 = CursorUtil.getColumnIndexOrThrow(_cursor, "future_scope7");
    final int _cursorIndexOfFuture_scope8 = CursorUtil.getColumnIndexOrThrow(_cursor, "future_scope8");
    final int _cursorIndexOfFuture_scope9 = CursorUtil.getColumnIndexOrThrow(_cursor, "future_scope9");
    final int _cursorIndexOfFuture_scope10 = CursorUtil.getColumnIndexOrThrow(_cursor, "future_scope10");
    final int _cursorIndexOfFuture_scope11 = CursorUtil.getColumnIndexOrThrow(_cursor, "future_scope11");
    final int _cursorIndexOfFuture_scope12 = CursorUtil.getColumnIndexOrThrow(_cursor, "future_scope12");
    final int _cursorIndexOfOpportunities_for_livelihood1 = CursorUtil.getColumnIndexOrThrow(_cursor, "opportunities_for_livelihood1");
    final int _cursorIndexOfOpportunities_for_livelihood2 = CursorUtil.getColumnIndexOrThrow(_cursor, "opportunities_for_livelihood2");
    final int _cursorIndexOfOpportunities_for_livelihood3 = CursorUtil.getColumnIndexOrThrow(_cursor, "opportunities_for_livelihood3");
    final int _cursorIndexOfOpportunities_for_livelihood4 = CursorUtil.getColumnIndexOrThrow(_cursor, "opportunities_for_livelihood4");
    final int _cursorIndexOfOpportunities_for_livelihood5 = CursorUtil.getColumnIndexOrThrow(_cursor, "opportunities_for_livelihood5");
    final int _cursorIndexOfOpportunities_for_livelihood6 = CursorUtil.getColumnIndexOrThrow(_cursor, "opportunities_for_livelihood6");
    final int _cursorIndexOfOpportunities_for_livelihood7 = CursorUtil.getColumnIndexOrThrow(_cursor, "opportunities_for_livelihood7");
    final int _cursorIndexOfOpportunities_for_livelihood8 = CursorUtil.getColumnIndexOrThrow(_cursor, "opportunities_for_livelihood8");
    final int _cursorIndexOfOpportunities_for_livelihood9 = CursorUtil.getColumnIndexOrThrow(_cursor, "opportunities_for_livelihood9");
    final int _cursorIndexOfOpportunities_for_livelihood10 = CursorUtil.getColumnIndexOrThrow(_cursor, "opportunities_for_livelihood10");
    final int _cursorIndexOfOther_occupation = CursorUtil.getColumnIndexOrThrow(_cursor, "other_occupation");
    final int _cursorIndexOfPlanning_intervention1 = CursorUtil.getColumnIndexOrThrow(_cursor, "planning_intervention1");
    final int _cursorIndexOfPlanning_intervention2 = CursorUtil.getColumnIndexOrThrow(_cursor, "planning_intervention2");
    final int _cursorIndexOfPlanning_intervention3 = CursorUtil.getColumnIndexOrThrow(_cursor, "planning_intervention3");
    final int _cursorIndexOfPlanning_intervention4 = CursorUtil.getColumnIndexOrThrow(_cursor, "planning_intervention4");
    final int _cursorIndexOfPlanning_intervention5 = CursorUtil.getColumnIndexOrThrow(_cursor, "planning_intervention5");
    final int _cursorIndexOfPlanning_intervention6 = CursorUtil.getColumnIndexOrThrow(_cursor, "planning_intervention6");
    final int _cursorIndexOfImmediate_aspiration1 = CursorUtil.getColumnIndexOrThrow(_cursor, "immediate_aspiration1");
    final int _cursorIndexOfImmediate_aspiration2 = CursorUtil.getColumnIndexOrThrow(_cursor, "immediate_aspiration2");
    final int _cursorIndexOfImmediate_aspiration3 = CursorUtil.getColumnIndexOrThrow(_cursor, "immediate_aspiration3");
    final int _cursorIndexOfImmediate_aspiration4 = CursorUtil.getColumnIndexOrThrow(_cursor, "immediate_aspiration4");
    final int _cursorIndexOfImmediate_aspiration5 = CursorUtil.getColumnIndexOrThrow(_cursor, "immediate_aspiration5");
    final int _cursorIndexOfImmediate_aspiration6 = CursorUtil.getColumnIndexOrThrow(_cursor, "immediate_aspiration6");
    final int _cursorIndexOfAlready_group_member = CursorUtil.getColumnIndexOrThrow(_cursor, "already_group_member");
    final int _cursorIndexOfYour_group_name = CursorUtil.getColumnIndexOrThrow(_cursor, "your_group_name");
    final int _cursorIndexOfWhich_program_your_group_formed = CursorUtil.getColumnIndexOrThrow(_cursor, "which_program_your_group_formed");
    final int _cursorIndexOfThought_of_forming_group = CursorUtil.getColumnIndexOrThrow(_cursor, "thought_of_forming_group");
    final int _cursorIndexOfTry_towards_group_formation1 = CursorUtil.getColumnIndexOrThrow(_cursor, "try_towards_group_formation1");
    final int _cursorIndexOfTry_towards_group_formation2 = CursorUtil.getColumnIndexOrThrow(_cursor, "try_towards_group_formation2");
    final int _cursorIndexOfTry_towards_group_formation3 = CursorUtil.getColumnIndexOrThrow(_cursor, "try_towards_group_formation3");
    final int _cursorIndexOfTry_towards_group_formation4 = CursorUtil.getColumnIndexOrThrow(_cursor, "try_towards_group_formation4");
    final int _cursorIndexOfTry_towards_group_formation5 = CursorUtil.getColumnIndexOrThrow(_cursor, "try_towards_group_formation5");
    final int _cursorIndexOfTry_towards_group_formation6 = CursorUtil.getColumnIndexOrThrow(_cursor, "try_towards_group_formation6");
    final int _cursorIndexOfTry_towards_group_formation7 = CursorUtil.getColumnIndexOrThrow(_cursor, "try_towards_group_formation7");
    final int _cursorIndexOfTry_towards_group_formation8 = CursorUtil.getColumnIndexOrThrow(_cursor, "try_towards_group_formation8");
    // leadership_name_index and leadership_name are separate columns and are found independently.
    // The mapper keeps them together only by setting both on the same entity, and does not check
    // that they agree.
    final int _cursorIndexOfLeadership_name_index = CursorUtil.getColumnIndexOrThrow(_cursor, "leadership_name_index");
    final int _cursorIndexOfLeadership_name = CursorUtil.getColumnIndexOrThrow(_cursor, "leadership_name");
    final int _cursorIndexOfRole_in_group1 = CursorUtil.getColumnIndexOrThrow(_cursor, "role_in_group1");
    final int _cursorIndexOfRole_in_group2 = CursorUtil.getColumnIndexOrThrow(_cursor, "role_in_group2");
    final int _cursorIndexOfRole_in_group3 = CursorUtil.getColumnIndexOrThrow(_cursor, "role_in_group3");
    final int _cursorIndexOfRole_in_group4 = CursorUtil.getColumnIndexOrThrow(_cursor, "role_in_group4");
    final int _cursorIndexOfRole_in_group5 = CursorUtil.getColumnIndexOrThrow(_cursor, "role_in_group5");
    final int _cursorIndexOfRole_in_group6 = CursorUtil.getColumnIndexOrThrow(_cursor, "role_in_group6");
    final int _cursorIndexOfRole_in_group7 = CursorUtil.getColumnIndexOrThrow(_cursor, "role_in_group7");
    final int _cursorIndexOfRole_in_group8 = CursorUtil.getColumnIndexOrThrow(_cursor, "role_in_group8");
    final int _cursorIndexOfWhy_did_you_get_elected1 = CursorUtil.getColumnIndexOrThrow(_cursor, "why_did_you_get_elected1");
    final int _cursorIndexOfWhy_did_you_get_elected2 = CursorUtil.getColumnIndexOrThrow(_cursor, "why_did_you_get_elected2");
    final int _cursorIndexOfWhy_did_you_get_elected3 = CursorUtil.getColumnIndexOrThrow(_cursor, "why_did_you_get_elected3");
    final int _cursorIndexOfWhy_did_you_get_elected4 = CursorUtil.getColumnIndexOrThrow(_cursor, "why_did_you_get_elected4");
    final int _cursorIndexOfWhy_did_you_get_elected5 = CursorUtil.getColumnIndexOrThrow(_cursor, "why_did_you_get_elected5");
    final int _cursorIndexOfWhy_did_you_get_elected6 = CursorUtil.getColumnIndexOrThrow(_cursor, "why_did_you_get_elected6");
    final int _cursorIndexOfWhy_did_you_get_elected7 = CursorUtil.getColumnIndexOrThrow(_cursor, "why_did_you_get_elected7");
    final int _cursorIndexOfWhy_did_you_get_elected8 = CursorUtil.getColumnIndexOrThrow(_cursor, "why_did_you_get_elected8");
    final int _cursorIndexOfWhy_did_you_get_elected9 = CursorUtil.getColumnIndexOrThrow(_cursor, "why_did_you_get_elected9");
    final int _cursorIndexOfIf_you_were_a_member_of_a_self_help_group1 = CursorUtil.getColumnIndexOrThrow(_cursor, "if_you_were_a_member_of_a_self_help_group1");
    final int _cursorIndexOfIf_you_were_a_member_of_a_self_help_group2 = CursorUtil.getColumnIndexOrThrow(_cursor, "if_you_were_a_member_of_a_self_help_group2");
    final int _cursorIndexOfIf_you_were_a_member_of_a_self_help_group3 = CursorUtil.getColumnIndexOrThrow(_cursor, "if_you_were_a_member_of_a_self_help_group3");
    final int _cursorIndexOfIf_you_were_a_member_of_a_self_help_group4 = CursorUtil.getColumnIndexOrThrow(_cursor, "if_you_were_a_member_of_a_self_help_group4");
    final int _cursorIndexOfIf_you_were_a_member_of_a_self_help_group5 = CursorUtil.getColumnIndexOrThrow(_cursor, "if_you_were_a_member_of_a_self_help_group5");
    final int _cursorIndexOfIf_you_were_a_member_of_a_self_help_group6 = CursorUtil.getColumnIndexOrThrow(_cursor, "if_you_were_a_member_of_a_self_help_group6");
    final int _cursorIndexOfIf_you_were_a_member_of_a_self_help_group7 = CursorUtil.getColumnIndexOrThrow(_cursor, "if_you_were_a_member_of_a_self_help_group7");
    final int _cursorIndexOfIf_you_were_a_member_of_a_self_help_group8 = CursorUtil.getColumnIndexOrThrow(_cursor, "if_you_were_a_member_of_a_self_help_group8");
    final int _cursorIndexOfIf_you_were_a_member_of_a_self_help_group9 = CursorUtil.getColumnIndexOrThrow(_cursor, "if_you_were_a_member_of_a_self_help_group9");
    // Each name and position column in the member blocks has its own lookup. Adding a third member
    // slot would need four new lookups here, four set calls below, and the matching columns and
    // bind indices in the insert.
    final int _cursorIndexOfActive_members_name1 = CursorUtil.getColumnIndexOrThrow(_cursor, "active_members_name1");
    final int _cursorIndexOfActive_members_name2 = CursorUtil.getColumnIndexOrThrow(_cursor, "active_members_name2");
    final int _cursorIndexOfActive_members_position1 = CursorUtil.getColumnIndexOrThrow(_cursor, "active_members_position1");
    final int _cursorIndexOfActive_members_position2 = CursorUtil.getColumnIndexOrThrow(_cursor, "active_members_position2");
    final int _cursorIndexOfBelongingness_name1 = CursorUtil.getColumnIndexOrThrow(_cursor, "belongingness_name1");
    final int _cursorIndexOfBelongingness_name2 = CursorUtil.getColumnIndexOrThrow(_cursor, "belongingness_name2");
    final int _cursorIndexOfBelongingness_position1 = CursorUtil.getColumnIndexOrThrow(_cursor, "belongingness_position1");
    final int _cursorIndexOfBelongingness_position2 = CursorUtil.getColumnIndexOrThrow(_cursor, "belongingness_position2");
    final int _cursorIndexOfAwareness_name1 = CursorUtil.getColumnIndexOrThrow(_cursor, "awareness_name1");
    final int _cursorIndexOfAwareness_name2 = CursorUtil.getColumnIndexOrThrow(_cursor, "awareness_name2");
    final int _cursorIndexOfAwareness_position1 = CursorUtil.getColumnIndexOrThrow(_cursor, "awareness_position1");
    final int _cursorIndexOfAwareness_position2 = CursorUtil.getColumnIndexOrThrow(_cursor, "awareness_position2");
    final int _cursorIndexOfMember_who_contact_in_other_group_name1 = CursorUtil.getColumnIndexOrThrow(_cursor, "member_who_contact_in_other_group_name1");
    final int _cursorIndexOfMember_who_contact_in_other_group_name2 = CursorUtil.getColumnIndexOrThrow(_cursor, "member_who_contact_in_other_group_name2");
    final int _cursorIndexOfMember_who_contact_in_other_group_position1 = CursorUtil.getColumnIndexOrThrow(_cursor, "member_who_contact_in_other_group_position1");
    final int _cursorIndexOfMember_who_contact_in_other_group_position2 = CursorUtil.getColumnIndexOrThrow(_cursor, "member_who_contact_in_other_group_position2");
    final int _cursorIndexOfDemanded_group_member_name1 = CursorUtil.getColumnIndexOrThrow(_cursor, "demanded_group_member_name1");
    final int _cursorIndexOfDemanded_group_member_name2 = CursorUtil.getColumnIndexOrThrow(_cursor, "demanded_group_member_name2");
    final int _cursorIndexOfDemanded_group_member_position1 = CursorUtil.getColumnIndexOrThrow(_cursor, "demanded_group_member_position1");
    final int _cursorIndexOfDemanded_group_member_position2 = CursorUtil.getColumnIndexOrThrow(_cursor, "demanded_group_member_position2");
    final int _cursorIndexOfCapable_fast_pace = CursorUtil.getColumnIndexOrThrow(_cursor, "capable_fast_pace");
    final int _cursorIndexOfWhy_demanded1 = CursorUtil.getColumnIndexOrThrow(_cursor, "why_demanded1");
    final int _cursorIndexOfWhy_demanded2 = CursorUtil.getColumnIndexOrThrow(_cursor, "why_demanded2");
    final int _cursorIndexOfWhy_demanded3 = CursorUtil.getColumnIndexOrThrow(_cursor, "why_demanded3");
    final int _cursorIndexOfWhy_demanded4 = CursorUtil.getColumnIndexOrThrow(_cursor, "why_demanded4");
    final int _cursorIndexOfWhy_demanded5 = CursorUtil.getColumnIndexOrThrow(_cursor, "why_demanded5");
    final int _cursorIndexOfWhy_demanded6 = CursorUtil.getColumnIndexOrThrow(_cursor, "why_demanded6");
    final int _cursorIndexOfIf_you_have_group_members_what_are_they = CursorUtil.getColumnIndexOrThrow(_cursor, "if_you_have_group_members_what_are_they");
    final int _cursorIndexOfCapable_fast_pace_member_name = CursorUtil.getColumnIndexOrThrow(_cursor, "capable_fast_pace_member_name");
    final int _cursorIndexOfCapable_fast_pace_member_number = CursorUtil.getColumnIndexOrThrow(_cursor, "capable_fast_pace_member_number");
    final int _cursorIndexOfHis_perception1 = CursorUtil.getColumnIndexOrThrow(_cursor, "his_perception1");
    final int _cursorIndexOfHis_perception2 = CursorUtil.getColumnIndexOrThrow(_cursor, "his_perception2");
    final int _cursorIndexOfHis_perception3 = CursorUtil.getColumnIndexOrThrow(_cursor, "his_perception3");
    final int _cursorIndexOfHis_perception4 = CursorUtil.getColumnIndexOrThrow(_cursor, "his_perception4");
    final int _cursorIndexOfHis_perception5 = CursorUtil.getColumnIndexOrThrow(_cursor, "his_perception5");
    final int _cursorIndexOfHis_perception6 = CursorUtil.getColumnIndexOrThrow(_cursor, "his_perception6");
    final int _cursorIndexOfHis_perception7 = CursorUtil.getColumnIndexOrThrow(_cursor, "his_perception7");
    final int _cursorIndexOfHis_perception8 = CursorUtil.getColumnIndexOrThrow(_cursor, "his_perception8");
    final int _cursorIndexOfWhat_could_you_do_if_you_were_in_a_group1 = CursorUtil.getColumnIndexOrThrow(_cursor, "what_could_you_do_if_you_were_in_a_group1");
    final int _cursorIndexOfWhat_could_you_do_if_you_were_in_a_group2 = CursorUtil.getColumnIndexOrThrow(_cursor, "what_could_you_do_if_you_were_in_a_group2");
    final int _cursorIndexOfWhat_could_you_do_if_you_were_in_a_group3 = CursorUtil.getColumnIndexOrThrow(_cursor, "what_could_you_do_if_you_were_in_a_group3");
    final int _cursorIndexOfWhat_could_you_do_if_you_were_in_a_group4 = CursorUtil.getColumnIndexOrThrow(_cursor, "what_could_you_do_if_you_were_in_a_group4");
    final int _cursorIndexOfWhat_could_you_do_if_you_were_in_a_group5 = CursorUtil.getColumnIndexOrThrow(_cursor, "what_could_you_do_if_you_were_in_a_group5");
    final int _cursorIndexOfWhat_could_you_do_if_you_were_in_a_group6 = CursorUtil.getColumnIndexOrThrow(_cursor, "what_could_you_do_if_you_were_in_a_group6");
    final int _cursorIndexOfWhat_could_you_do_if_you_were_in_a_group7 = CursorUtil.getColumnIndexOrThrow(_cursor, "what_could_you_do_if_you_were_in_a_group7");
    final int _cursorIndexOfWhat_could_you_do_if_you_were_in_a_group8 = CursorUtil.getColumnIndexOrThrow(_cursor, "what_could_you_do_if_you_were_in_a_group8");
    final int _cursorIndexOfMost_contribute_index = CursorUtil.getColumnIndexOrThrow(_cursor, "most_contribute_index");
    final int _cursorIndexOfMost_contribute_name = CursorUtil.getColumnIndexOrThrow(_cursor, "most_contribute_name");
    final int _cursorIndexOfGroup_culture = CursorUtil.getColumnIndexOrThrow(_cursor, "group_culture");
    final int _cursorIndexOfProvision_in_the_group_as_voluntary = CursorUtil.getColumnIndexOrThrow(_cursor, "provision_in_the_group_as_voluntary");
    final int _cursorIndexOfEntrepreneurial_index = CursorUtil.getColumnIndexOrThrow(_cursor, "entrepreneurial_index");
    final int _cursorIndexOfEntrepreneurial = CursorUtil.getColumnIndexOrThrow(_cursor, "entrepreneurial");
    final int _cursorIndexOfEconomic_status = CursorUtil.getColumnIndexOrThrow(_cursor, "economic_status");
    final int _cursorIndexOfAfraid_unknown_rules_index1 = CursorUtil.getColumnIndexOrThrow(_cursor, "afraid_unknown_rules_index1");
    final int _cursorIndexOfAfraid_unknown_rules1 = CursorUtil.getColumnIndexOrThrow(_cursor, "afraid_unknown_rules1");
    final int _cursorIndexOfAfraid_unknown_rules_index2 = CursorUtil.getColumnIndexOrThrow(_cursor, "afraid_unknown_rules_index2");
    final int _cursorIndexOfAfraid_unknown_rules2 = CursorUtil.getColumnIndexOrThrow(_cursor, "afraid_unknown_rules2");
    final int _cursorIndexOfConcept_of_setting_up_new_heights_index = CursorUtil.getColumnIndexOrThrow(_cursor, "concept_of_setting_up_new_heights_index");
    final int _cursorIndexOfConcept_of_setting_up_new_heights = CursorUtil.getColumnIndexOrThrow(_cursor, "concept_of_setting_up_new_heights");
    final int _cursorIndexOfLivelihood_opportunity_for_another_member_index1 = CursorUtil.getColumnIndexOrThrow(_cursor, "livelihood_opportunity_for_another_member_index1");
    final int _cursorIndexOfLivelihood_opportunity_for_another_member1 = CursorUtil.getColumnIndexOrThrow(_cursor, "livelihood_opportunity_for_another_member1");
    final int _cursorIndexOfLivelihood_opportunity_for_another_member_index2 = CursorUtil.getColumnIndexOrThrow(_cursor, "livelihood_opportunity_for_another_member_index2");
    final int _cursorIndexOfLivelihood_opportunity_for_another_member2 = CursorUtil.getColumnIndexOrThrow(_cursor, "livelihood_opportunity_for_another_member2");
    final int _cursorIndexOfNegotiate_best_index1 = CursorUtil.getColumnIndexOrThrow(_cursor, "negotiate_best_index1");
    final int _cursorIndexOfNegotiate_best1 = CursorUtil.getColumnIndexOrThrow(_cursor, "negotiate_best1");
    final int _cursorIndexOfNegotiate_best_index2 = CursorUtil.getColumnIndexOrThrow(_cursor, "negotiate_best_index2");
    final int _cursorIndexOfNegotiate_best2 = CursorUtil.getColumnIndexOrThrow(_cursor, "negotiate_best2");
    final int _cursorIndexOfWhich_member_can_talk_advantages_index1 = CursorUtil.getColumnIndexOrThrow(_cursor, "which_member_can_talk_advantages_index1");
    final int _cursorIndexOfWhich_member_can_talk_advantages1 = CursorUtil.getColumnIndexOrThrow(_cursor, "which_member_can_talk_advantages1");
    final int _cursorIndexOfWhich_member_can_talk_advantages_index2 = CursorUtil.getColumnIndexOrThrow(_cursor, "which_member_can_talk_advantages_index2");
    final int _cursorIndexOfWhich_member_can_talk_advantages2 = CursorUtil.getColumnIndexOrThrow(_cursor, "which_member_can_talk_advantages2");
    final int _cursorIndexOfCan_read_write_hindi = CursorUtil.getColumnIndexOrThrow(_cursor, "can_read_write_hindi");
    final int _cursorIndexOfConfirtable_in_english = CursorUtil.getColumnIndexOrThrow(_cursor, "confirtable_in_english");
    final int _cursorIndexOfRecognize_english_hindi = CursorUtil.getColumnIndexOrThrow(_cursor, "recognize_english_hindi");
    final int _cursorIndexOfCan_add_substract_multiply = CursorUtil.getColumnIndexOrThrow(_cursor, "can_add_substract_multiply");
    final int _cursorIndexOfWho_maintain_account_index = CursorUtil.getColumnIndexOrThrow(_cursor, "who_maintain_account_index");
    final int _cursorIndexOfWho_maintain_account = CursorUtil.getColumnIndexOrThrow(_cursor, "who_maintain_account");
    final int _cursorIndexOfChoose_other_meaning1 = CursorUtil.getColumnIndexOrThrow(_cursor, "choose_other_meaning1");
    final int _cursorIndexOfChoose_other_meaning2 = CursorUtil.getColumnIndexOrThrow(_cursor, "choose_other_meaning2");
    final int _cursorIndexOfChoose_other_meaning3 = CursorUtil.getColumnIndexOrThrow(_cursor, "choose_other_meaning3");
    final int _cursorIndexOfChoose_other_meaning4 = CursorUtil.getColumnIndexOrThrow(_cursor, "choose_other_meaning4");
    final int _cursorIndexOfChoose_other_meaning5 = CursorUtil.getColumnIndexOrThrow(_cursor, "choose_other_meaning5");
    final int _cursorIndexOfSame_to_same_word1 = CursorUtil.getColumnIndexOrThrow(_cursor, "same_to_same_word1");
    final int _cursorIndexOfSame_to_same_word2 = CursorUtil.getColumnIndexOrThrow(_cursor, "same_to_same_word2");
    final int _cursorIndexOfSame_to_same_word3 = CursorUtil.getColumnIndexOrThrow(_cursor, "same_to_same_word3");
    final int _cursorIndexOfEnglish_to_hindi1 = CursorUtil.getColumnIndexOrThrow(_cursor, "english_to_hindi1");
    final int _cursorIndexOfEnglish_to_hindi2 = CursorUtil.getColumnIndexOrThrow(_cursor, "english_to_hindi2");
    final int _cursorIndexOfEnglish_to_hindi3 = CursorUtil.getColumnIndexOrThrow(_cursor, "english_to_hindi3");
    final int _cursorIndexOfEnglish_to_hindi4 = CursorUtil.getColumnIndexOrThrow(_cursor, "english_to_hindi4");
    final int _cursorIndexOfEnglish_to_hindi5 = CursorUtil.getColumnIndexOrThrow(_cursor, "english_to_hindi5");
    final int _cursorIndexOfPercentage_option1 = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage_option1");
    final int _cursorIndexOfPercentage_option2 = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage_option2");
    final int _cursorIndexOfPercentage_option3 = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage_option3");
    final int _cursorIndexOfPercentage_option4 = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage_option4");
    final int _cursorIndexOfPercentage_option5 = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage_option5");
    final int _cursorIndexOfOption_decision1 = CursorUtil.getColumnIndexOrThrow(_cursor, "option_decision1");
    final int _cursorIndexOfOption_decision2 = CursorUtil.getColumnIndexOrThrow(_cursor, "option_decision2");
    final int _cursorIndexOfOption_decision3 = CursorUtil.getColumnIndexOrThrow(_cursor, "option_decision3");
    final int _cursorIndexOfOption_decision4 = CursorUtil.getColumnIndexOrThrow(_cursor, "option_decision4");
    final int _cursorIndexOfOption_decision5 = CursorUtil.getColumnIndexOrThrow(_cursor, "option_decision5");
    final int _cursorIndexOfMobile_use_experience = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_use_experience");
    final int _cursorIndexOfWhose_mobile_you_using = CursorUtil.getColumnIndexOrThrow(_cursor, "whose_mobile_you_using");
    final int _cursorIndexOfNo_of_people_using_phone = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_people_using_phone");
    final int _cursorIndexOfNo_of_family_people_using_phone = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_family_people_using_phone");
    final int _cursorIndexOfNeed_help_to_fill_form = CursorUtil.getColumnIndexOrThrow(_cursor, "need_help_to_fill_form");
    final int _cursorIndexOfAlready_worked = CursorUtil.getColumnIndexOrThrow(_cursor, "already_worked");
    final int _cursorIndexOfOwn_mobile = CursorUtil.getColumnIndexOrThrow(_cursor, "own_mobile");
    final int _cursorIndexOfOwn_mobile_means1 = CursorUtil.getColumnIndexOrThrow(_cursor, "own_mobile_means1");
    final int _cursorIndexOfOwn_mobile_means2 = CursorUtil.getColumnIndexOrThrow(_cursor, "own_mobile_means2");
    final int _cursorIndexOfOwn_mobile_means3 = CursorUtil.getColumnIndexOrThrow(_cursor, "own_mobile_means3");
    final int _cursorIndexOfOwn_mobile_means4 = CursorUtil.getColumnIndexOrThrow(_cursor, "own_mobile_means4");
    final int _cursorIndexOfOwn_mobile_means5 = CursorUtil.getColumnIndexOrThrow(_cursor, "own_mobile_means5");
    final int _cursorIndexOfOwn_mobile_means6 = CursorUtil.getColumnIndexOrThrow(_cursor, "own_mobile_means6");
    final int _cursorIndexOfOwn_mobile_means7 = CursorUtil.getColumnIndexOrThrow(_cursor, "own_mobile_means7");
    final int _cursorIndexOfOwn_mobile_means8 = CursorUtil.getColumnIndexOrThrow(_cursor, "own_mobile_means8");
    final int _cursorIndexOfMethod_used_for_ledger_account1 = CursorUtil.getColumnIndexOrThrow(_cursor, "method_used_for_ledger_account1");
    final int _cursorIndexOfMethod_used_for_ledger_account2 = CursorUtil.getColumnIndexOrThrow(_cursor, "method_used_for_ledger_account2");
    final int _cursorIndexOfMethod_used_for_ledger_account3 = CursorUtil.getColumnIndexOrThrow(_cursor, "method_used_for_ledger_account3");
    final int _cursorIndexOfMethod_used_for_ledger_account4 = CursorUtil.getColumnIndexOrThrow(_cursor, "method_used_for_ledger_account4");
    final int _cursorIndexOfMethod_used_for_ledger_account5 = CursorUtil.getColumnIndexOrThrow(_cursor, "method_used_for_ledger_account5");
    final int _cursorIndexOfMethod_used_for_ledger_account6 = CursorUtil.getColumnIndexOrThrow(_cursor, "method_used_for_ledger_account6");
    final int _cursorIndexOfNeed_training1 = CursorUtil.getColumnIndexOrThrow(_cursor, "need_training1");
    final int _cursorIndexOfNeed_training2 = CursorUtil.getColumnIndexOrThrow(_cursor, "need_training2");
    final int _cursorIndexOfNeed_training3 = CursorUtil.getColumnIndexOrThrow(_cursor, "need_training3");
    final int _cursorIndexOfNeed_training4 = CursorUtil.getColumnIndexOrThrow(_cursor, "need_training4");
    final int _cursorIndexOfNeed_training5 = CursorUtil.getColumnIndexOrThrow(_cursor, "need_training5");
    final int _cursorIndexOfForm_number = CursorUtil.getColumnIndexOrThrow(_cursor, "form_number");
    final int _cursorIndexOfForm_start_date = CursorUtil.getColumnIndexOrThrow(_cursor, "form_start_date");
    final int _cursorIndexOfGps = CursorUtil.getColumnIndexOrThrow(_cursor, "gps");
    final int _cursorIndexOfGps_accuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_accuracy");
    // sync is looked up last, which matches its place at the end of the insert's column list. Its
    // index is used below by the one read that keeps NULL.
    final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
    final ApplicationForm _item;
    // The entity is created with its no-argument constructor and filled only through setters.
    // Every property named in this method gets a value from the current row, so nothing from a
    // previous row can carry over.
    _item = new ApplicationForm();
    // ids are stored by SQLite as 64-bit integers but read back here with getInt. Only ids within
    // int range come back unchanged, while insertFormRecord returns the same id as a long.
    _item.setId(_cursor.getInt(_cursorIndexOfId));
    // A NULL uuid comes back as an empty string. A record first inserted with a null uuid
    // therefore reads back with "", and saving that entity again stores "" rather than NULL.
    _item.setForm_uuid(_cursor.isNull(_cursorIndexOfForm_uuid) ? "" : _cursor.getString(_cursorIndexOfForm_uuid));
    _item.setFirst_name(_cursor.isNull(_cursorIndexOfFirst_name) ? "" : _cursor.getString(_cursorIndexOfFirst_name));
    _item.setMiddle_name(_cursor.isNull(_cursorIndexOfMiddle_name) ? "" : _cursor.getString(_cursorIndexOfMiddle_name));
    _item.setSur_name(_cursor.isNull(_cursorIndexOfSur_name) ? "" : _cursor.getString(_cursorIndexOfSur_name));
    _item.setProfile_photo(_cursor.isNull(_cursorIndexOfProfile_photo) ? "" : _cursor.getString(_cursorIndexOfProfile_photo));
    // gender and the other numeric answers are read with getInt and no isNull check. A NULL in
    // such a column, which bind in this class never writes, would come back as 0 on an Android
    // cursor.
    _item.setGender(_cursor.getInt(_cursorIndexOfGender));
    // age keeps its text form. Because NULL is replaced with "", callers cannot tell a stored NULL
    // age from a stored empty age.
    _item.setAge(_cursor.isNull(_cursorIndexOfAge) ? "" : _cursor.getString(_cursorIndexOfAge));
    _item.setCast(_cursor.getInt(_cursorIndexOfCast));
    _item.setDistrict_name(_cursor.isNull(_cursorIndexOfDistrict_name) ? "" : _cursor.getString(_cursorIndexOfDistrict_name));
    _item.setBlock_name(_cursor.isNull(_cursorIndexOfBlock_name) ? "" : _cursor.getString(_cursorIndexOfBlock_name));
    _item.setGram_panchayat_name(_cursor.isNull(_cursorIndexOfGram_panchayat_name) ? "" : _cursor.getString(_cursorIndexOfGram_panchayat_name));
    _item.setVillage_name(_cursor.isNull(_cursorIndexOfVillage_name) ? "" : _cursor.getString(_cursorIndexOfVillage_name));
    _item.setHamlet(_cursor.isNull(_cursorIndexOfHamlet) ? "" : _cursor.getString(_cursorIndexOfHamlet));
    // The four location codes are read back as ints through getInt. The matching names above come
    // back as strings, with "" for NULL.
    _item.setDistrict_code(_cursor.getInt(_cursorIndexOfDistrict_code));
    _item.setBlock_code(_cursor.getInt(_cursorIndexOfBlock_code));
    _item.setGram_panchayat_code(_cursor.getInt(_cursorIndexOfGram_panchayat_code));
    _item.setVillage_code(_cursor.getInt(_cursorIndexOfVillage_code));
    _item.setAadhar_front_photo(_cursor.isNull(_cursorIndexOfAadhar_front_photo) ? "" : _cursor.getString(_cursorIndexOfAadhar_front_photo));
    _item.setAadhar_back_photo(_cursor.isNull(_cursorIndexOfAadhar_back_photo) ? "" : _cursor.getString(_cursorIndexOfAadhar_back_photo));
    _item.setAadhar_number(_cursor.isNull(_cursorIndexOfAadhar_number) ? "" : _cursor.getString(_cursorIndexOfAadhar_number));
    _item.setGuardian_name(_cursor.isNull(_cursorIndexOfGuardian_name) ? "" : _cursor.getString(_cursorIndexOfGuardian_name));
    _item.setReading_skills(_cursor.getInt(_cursorIndexOfReading_skills));
    _item.setMobile_number(_cursor.isNull(_cursorIndexOfMobile_number) ? "" : _cursor.getString(_cursorIndexOfMobile_number));
    _item.setPhone_type(_cursor.getInt(_cursorIndexOfPhone_type));
    _item.setWhat_else_with_mobile1(_cursor.getInt(_cursorIndexOfWhat_else_with_mobile1));
    _item.setWhat_else_with_mobile2(_cursor.getInt(_cursorIndexOfWhat_else_with_mobile2));
    _item.setWhat_else_with_mobile3(_cursor.getInt(_cursorIndexOfWhat_else_with_mobile3));
    _item.setWhat_else_with_mobile4(_cursor.getInt(_cursorIndexOfWhat_else_with_mobile4));
    _item.setWhat_else_with_mobile5(_cursor.getInt(_cursorIndexOfWhat_else_with_mobile5));
    _item.setWhats_app_number(_cursor.getInt(_cursorIndexOfWhats_app_number));
    _item.setVechicle_drive1(_cursor.getInt(_cursorIndexOfVechicle_drive1));
    _item.setVechicle_drive2(_cursor.getInt(_cursorIndexOfVechicle_drive2));
    _item.setVechicle_drive3(_cursor.getInt(_cursorIndexOfVechicle_drive3));
    _item.setVechicle_drive4(_cursor.getInt(_cursorIndexOfVechicle_drive4));
    _item.setVechicle_drive5(_cursor.getInt(_cursorIndexOfVechicle_drive5));
    _item.setVechicle_drive6(_cursor.getInt(_cursorIndexOfVechicle_drive6));
    _item.setVechicle_drive7(_cursor.getInt(_cursorIndexOfVechicle_drive7));
    _item.setMarital_status(_cursor.getInt(_cursorIndexOfMarital_status));
    // The three household detail columns come back as the stored strings, or "" when NULL. The
    // same NULL-to-empty rule applies to every text column in this method except none, since sync
    // is the only nullable number.
    _item.setHouse_member_details1(_cursor.isNull(_cursorIndexOfHouse_member_details1) ? "" : _cursor.getString(_cursorIndexOfHouse_member_details1));
    _item.setHouse_member_details2(_cursor.isNull(_cursorIndexOfHouse_member_details2) ? "" : _cursor.getString(_cursorIndexOfHouse_member_details2));
    _item.setHouse_member_details3(_cursor.isNull(_cursorIndexOfHouse_member_details3) ? "" : _cursor.getString(_cursorIndexOfHouse_member_details3));
    _item.setFuture_scope1(_cursor.getInt(_cursorIndexOfFuture_scope1));
    _item.setFuture_scope2(_cursor.getInt(_cursorIndexOfFuture_scope2));
    _item.setFuture_scope3(_cursor.getInt(_cursorIndexOfFuture_scope3));
    _item.setFuture_scope4(_cursor.getInt(_cursorIndexOfFuture_scope4));
    _item.setFuture_scope5(_cursor.getInt(_cursorIndexOfFuture_scope5));
    _item.setFuture_scope6(_cursor.getInt(_cursorIndexOfFuture_scope6));
    _item.setFuture_scope7(_cursor.getInt(_cursorIndexOfFuture_scope7));
    _item.setFuture_scope8(_cursor.getInt(_cursorIndexOfFuture_scope8));
    _item.setFuture_scope9(_cursor.getInt(_cursorIndexOfFuture_scope9));
    _item.setFuture_scope10(_cursor.getInt(_cursorIndexOfFuture_scope10));
    _item.setFuture_scope11(_cursor.getInt(_cursorIndexOfFuture_scope11));
    _item.setFuture_scope12(_cursor.getInt(_cursorIndexOfFuture_scope12));
    _item.setOpportunities_for_livelihood1(_cursor.getInt(_cursorIndexOfOpportunities_for_livelihood1));
    _item.setOpportunities_for_livelihood2(_cursor.getInt(_cursorIndexOfOpportunities_for_livelihood2));
    _item.setOpportunities_for_livelihood3(_cursor.getInt(_cursorIndexOfOpportunities_for_livelihood3));
    _item.setOpportunities_for_livelihood4(_cursor.getInt(_cursorIndexOfOpportunities_for_livelihood4));
    _item.setOpportunities_for_livelihood5(_cursor.getInt(_cursorIndexOfOpportunities_for_livelihood5));
    _item.setOpportunities_for_livelihood6(_cursor.getInt(_cursorIndexOfOpportunities_for_livelihood6));
    _item.setOpportunities_for_livelihood7(_cursor.getInt(_cursorIndexOfOpportunities_for_livelihood7));
    _item.setOpportunities_for_livelihood8(_cursor.getInt(_cursorIndexOfOpportunities_for_livelihood8));
    _item.setOpportunities_for_livelihood9(_cursor.getInt(_cursorIndexOfOpportunities_for_livelihood9));
    _item.setOpportunities_for_livelihood10(_cursor.getInt(_cursorIndexOfOpportunities_for_livelihood10));
    _item.setOther_occupation(_cursor.isNull(_cursorIndexOfOther_occupation) ? "" : _cursor.getString(_cursorIndexOfOther_occupation));
    _item.setPlanning_intervention1(_cursor.getInt(_cursorIndexOfPlanning_intervention1));
    _item.setPlanning_intervention2(_cursor.getInt(_cursorIndexOfPlanning_intervention2));
    _item.setPlanning_intervention3(_cursor.getInt(_cursorIndexOfPlanning_intervention3));
    _item.setPlanning_intervention4(_cursor.getInt(_cursorIndexOfPlanning_intervention4));
    _item.setPlanning_intervention5(_cursor.getInt(_cursorIndexOfPlanning_intervention5));
    _item.setPlanning_intervention6(_cursor.getInt(_cursorIndexOfPlanning_intervention6));
    _item.setImmediate_aspiration1(_cursor.getInt(_cursorIndexOfImmediate_aspiration1));
    _item.setImmediate_aspiration2(_cursor.getInt(_cursorIndexOfImmediate_aspiration2));
    _item.setImmediate_aspiration3(_cursor.getInt(_cursorIndexOfImmediate_aspiration3));
    _item.setImmediate_aspiration4(_cursor.getInt(_cursorIndexOfImmediate_aspiration4));
    _item.setImmediate_aspiration5(_cursor.getInt(_cursorIndexOfImmediate_aspiration5));
    _item.setImmediate_aspiration6(_cursor.getInt(_cursorIndexOfImmediate_aspiration6));
    _item.setAlready_group_member(_cursor.getInt(_cursorIndexOfAlready_group_member));
    _item.setYour_group_name(_cursor.isNull(_cursorIndexOfYour_group_name) ? "" : _cursor.getString(_cursorIndexOfYour_group_name));
    _item.setWhich_program_your_group_formed(_cursor.getInt(_cursorIndexOfWhich_program_your_group_formed));
    _item.setThought_of_forming_group(_cursor.getInt(_cursorIndexOfThought_of_forming_group));
    _item.setTry_towards_group_formation1(_cursor.getInt(_cursorIndexOfTry_towards_group_formation1));
    _item.setTry_towards_group_formation2(_cursor.getInt(_cursorIndexOfTry_towards_group_formation2));
    _item.setTry_towards_group_formation3(_cursor.getInt(_cursorIndexOfTry_towards_group_formation3));
    _item.setTry_towards_group_formation4(_cursor.getInt(_cursorIndexOfTry_towards_group_formation4));
    _item.setTry_towards_group_formation5(_cursor.getInt(_cursorIndexOfTry_towards_group_formation5));
    _item.setTry_towards_group_formation6(_cursor.getInt(_cursorIndexOfTry_towards_group_formation6));
    _item.setTry_towards_group_formation7(_cursor.getInt(_cursorIndexOfTry_towards_group_formation7));
    _item.setTry_towards_group_formation8(_cursor.getInt(_cursorIndexOfTry_towards_group_formation8));
    _item.setLeadership_name_index(_cursor.getInt(_cursorIndexOfLeadership_name_index));
    _item.setLeadership_name(_cursor.isNull(_cursorIndexOfLeadership_name) ? "" : _cursor.getString(_cursorIndexOfLeadership_name));
    _item.setRole_in_group1(_cursor.getInt(_cursorIndexOfRole_in_group1));
    _item.setRole_in_group2(_cursor.getInt(_cursorIndexOfRole_in_group2));
    _item.setRole_in_group3(_cursor.getInt(_cursorIndexOfRole_in_group3));
    _item.setRole_in_group4(_cursor.getInt(_cursorIndexOfRole_in_group4));
    _item.setRole_in_group5(_cursor.getInt(_cursorIndexOfRole_in_group5));
    _item.setRole_in_group6(_cursor.getInt(_cursorIndexOfRole_in_group6));
    _item.setRole_in_group7(_cursor.getInt(_cursorIndexOfRole_in_group7));
    _item.setRole_in_group8(_cursor.getInt(_cursorIndexOfRole_in_group8));
    _item.setWhy_did_you_get_elected1(_cursor.getInt(_cursorIndexOfWhy_did_you_get_elected1));
    _item.setWhy_did_you_get_elected2(_cursor.getInt(_cursorIndexOfWhy_did_you_get_elected2));
    _item.setWhy_did_you_get_elected3(_cursor.getInt(_cursorIndexOfWhy_did_you_get_elected3));
    _item.setWhy_did_you_get_elected4(_cursor.getInt(_cursorIndexOfWhy_did_you_get_elected4));
    _item.setWhy_did_you_get_elected5(_cursor.getInt(_cursorIndexOfWhy_did_you_get_elected5));
    _item.setWhy_did_you_get_elected6(_cursor.getInt(_cursorIndexOfWhy_did_you_get_elected6));
    _item.setWhy_did_you_get_elected7(_cursor.getInt(_cursorIndexOfWhy_did_you_get_elected7));
    _item.setWhy_did_you_get_elected8(_cursor.getInt(_cursorIndexOfWhy_did_you_get_elected8));
    _item.setWhy_did_you_get_elected9(_cursor.getInt(_cursorIndexOfWhy_did_you_get_elected9));
    _item.setIf_you_were_a_member_of_a_self_help_group1(_cursor.getInt(_cursorIndexOfIf_you_were_a_member_of_a_self_help_group1));
    _item.setIf_you_were_a_member_of_a_self_help_group2(_cursor.getInt(_cursorIndexOfIf_you_were_a_member_of_a_self_help_group2));
    _item.setIf_you_were_a_member_of_a_self_help_group3(_cursor.getInt(_cursorIndexOfIf_you_were_a_member_of_a_self_help_group3));
    _item.setIf_you_were_a_member_of_a_self_help_group4(_cursor.getInt(_cursorIndexOfIf_you_were_a_member_of_a_self_help_group4));
    _item.setIf_you_were_a_member_of_a_self_help_group5(_cursor.getInt(_cursorIndexOfIf_you_were_a_member_of_a_self_help_group5));
    _item.setIf_you_were_a_member_of_a_self_help_group6(_cursor.getInt(_cursorIndexOfIf_you_were_a_member_of_a_self_help_group6));
    _item.setIf_you_were_a_member_of_a_self_help_group7(_cursor.getInt(_cursorIndexOfIf_you_were_a_member_of_a_self_help_group7));
    _item.setIf_you_were_a_member_of_a_self_help_group8(_cursor.getInt(_cursorIndexOfIf_you_were_a_member_of_a_self_help_group8));
    _item.setIf_you_were_a_member_of_a_self_help_group9(_cursor.getInt(_cursorIndexOfIf_you_were_a_member_of_a_self_help_group9));
    // Names in the member blocks return "" when NULL, while their position columns return the
    // stored number. Each of the five blocks is therefore restored as two strings and two ints,
    // whether or not the slot was filled.
    _item.setActive_members_name1(_cursor.isNull(_cursorIndexOfActive_members_name1) ? "" : _cursor.getString(_cursorIndexOfActive_members_name1));
    _item.setActive_members_name2(_cursor.isNull(_cursorIndexOfActive_members_name2) ? "" : _cursor.getString(_cursorIndexOfActive_members_name2));
    _item.setActive_members_position1(_cursor.getInt(_cursorIndexOfActive_members_position1));
    _item.setActive_members_position2(_cursor.getInt(_cursorIndexOfActive_members_position2));
    _item.setBelongingness_name1(_cursor.isNull(_cursorIndexOfBelongingness_name1) ? "" : _cursor.getString(_cursorIndexOfBelongingness_name1));
    _item.setBelongingness_name2(_cursor.isNull(_cursorIndexOfBelongingness_name2) ? "" : _cursor.getString(_cursorIndexOfBelongingness_name2));
    _item.setBelongingness_position1(_cursor.getInt(_cursorIndexOfBelongingness_position1));
    _item.setBelongingness_position2(_cursor.getInt(_cursorIndexOfBelongingness_position2));
    _item.setAwareness_name1(_cursor.isNull(_cursorIndexOfAwareness_name1) ? "" : _cursor.getString(_cursorIndexOfAwareness_name1));
    _item.setAwareness_name2(_cursor.isNull(_cursorIndexOfAwareness_name2) ? "" : _cursor.getString(_cursorIndexOfAwareness_name2));
    _item.setAwareness_position1(_cursor.getInt(_cursorIndexOfAwareness_position1));
    _item.setAwareness_position2(_cursor.getInt(_cursorIndexOfAwareness_position2));
    _item.setMember_who_contact_in_other_group_name1(_cursor.isNull(_cursorIndexOfMember_who_contact_in_other_group_name1) ? "" : _cursor.getString(_cursorIndexOfMember_who_contact_in_other_group_name1));
    _item.setMember_who_contact_in_other_group_name2(_cursor.isNull(_cursorIndexOfMember_who_contact_in_other_group_name2) ? "" : _cursor.getString(_cursorIndexOfMember_who_contact_in_other_group_name2));
    _item.setMember_who_contact_in_other_group_position1(_cursor.getInt(_cursorIndexOfMember_who_contact_in_other_group_position1));
    _item.setMember_who_contact_in_other_group_position2(_cursor.getInt(_cursorIndexOfMember_who_contact_in_other_group_position2));
    _item.setDemanded_group_member_name1(_cursor.isNull(_cursorIndexOfDemanded_group_member_name1) ? "" : _cursor.getString(_cursorIndexOfDemanded_group_member_name1));
    _item.setDemanded_group_member_name2(_cursor.isNull(_cursorIndexOfDemanded_group_member_name2) ? "" : _cursor.getString(_cursorIndexOfDemanded_group_member_name2));
    _item.setDemanded_group_member_position1(_cursor.getInt(_cursorIndexOfDemanded_group_member_position1));
    _item.setDemanded_group_member_position2(_cursor.getInt(_cursorIndexOfDemanded_group_member_position2));
    _item.setCapable_fast_pace(_cursor.getInt(_cursorIndexOfCapable_fast_pace));
    _item.setWhy_demanded1(_cursor.getInt(_cursorIndexOfWhy_demanded1));
    _item.setWhy_demanded2(_cursor.getInt(_cursorIndexOfWhy_demanded2));
    _item.setWhy_demanded3(_cursor.getInt(_cursorIndexOfWhy_demanded3));
    _item.setWhy_demanded4(_cursor.getInt(_cursorIndexOfWhy_demanded4));
    _item.setWhy_demanded5(_cursor.getInt(_cursorIndexOfWhy_demanded5));
    _item.setWhy_demanded6(_cursor.getInt(_cursorIndexOfWhy_demanded6));
    _item.setIf_you_have_group_members_what_are_they(_cursor.getInt(_cursorIndexOfIf_you_have_group_members_what_are_they));
    _item.setCapable_fast_pace_member_name(_cursor.isNull(_cursorIndexOfCapable_fast_pace_member_name) ? "" : _cursor.getString(_cursorIndexOfCapable_fast_pace_member_name));
    _item.setCapable_fast_pace_member_number(_cursor.isNull(_cursorIndexOfCapable_fast_pace_member_number) ? "" : _cursor.getString(_cursorIndexOfCapable_fast_pace_member_number));
    _item.setHis_perception1(_cursor.getInt(_cursorIndexOfHis_perception1));
    _item.setHis_perception2(_cursor.getInt(_cursorIndexOfHis_perception2));
    _item.setHis_perception3(_cursor.getInt(_cursorIndexOfHis_perception3));
    _item.setHis_perception4(_cursor.getInt(_cursorIndexOfHis_perception4));
    _item.setHis_perception5(_cursor.getInt(_cursorIndexOfHis_perception5));
    _item.setHis_perception6(_cursor.getInt(_cursorIndexOfHis_perception6));
    _item.setHis_perception7(_cursor.getInt(_cursorIndexOfHis_perception7));
    _item.setHis_perception8(_cursor.getInt(_cursorIndexOfHis_perception8));
    _item.setWhat_could_you_do_if_you_were_in_a_group1(_cursor.getInt(_cursorIndexOfWhat_could_you_do_if_you_were_in_a_group1));
    _item.setWhat_could_you_do_if_you_were_in_a_group2(_cursor.getInt(_cursorIndexOfWhat_could_you_do_if_you_were_in_a_group2));
    _item.setWhat_could_you_do_if_you_were_in_a_group3(_cursor.getInt(_cursorIndexOfWhat_could_you_do_if_you_were_in_a_group3));
    _item.setWhat_could_you_do_if_you_were_in_a_group4(_cursor.getInt(_cursorIndexOfWhat_could_you_do_if_you_were_in_a_group4));
    _item.setWhat_could_you_do_if_you_were_in_a_group5(_cursor.getInt(_cursorIndexOfWhat_could_you_do_if_you_were_in_a_group5));
    _item.setWhat_could_you_do_if_you_were_in_a_group6(_cursor.getInt(_cursorIndexOfWhat_could_you_do_if_you_were_in_a_group6));
    _item.setWhat_could_you_do_if_you_were_in_a_group7(_cursor.getInt(_cursorIndexOfWhat_could_you_do_if_you_were_in_a_group7));
    _item.setWhat_could_you_do_if_you_were_in_a_group8(_cursor.getInt(_cursorIndexOfWhat_could_you_do_if_you_were_in_a_group8));
    _item.setMost_contribute_index(_cursor.getInt(_cursorIndexOfMost_contribute_index));
    _item.setMost_contribute_name(_cursor.isNull(_cursorIndexOfMost_contribute_name) ? "" : _cursor.getString(_cursorIndexOfMost_contribute_name));
    _item.setGroup_culture(_cursor.getInt(_cursorIndexOfGroup_culture));
    _item.setProvision_in_the_group_as_voluntary(_cursor.getInt(_cursorIndexOfProvision_in_the_group_as_voluntary));
    _item.setEntrepreneurial_index(_cursor.getInt(_cursorIndexOfEntrepreneurial_index));
    _item.setEntrepreneurial(_cursor.isNull(_cursorIndexOfEntrepreneurial) ? "" : _cursor.getString(_cursorIndexOfEntrepreneurial));
    _item.setEconomic_status(_cursor.getInt(_cursorIndexOfEconomic_status));
    _item.setAfraid_unknown_rules_index1(_cursor.getInt(_cursorIndexOfAfraid_unknown_rules_index1));
    _item.setAfraid_unknown_rules1(_cursor.isNull(_cursorIndexOfAfraid_unknown_rules1) ? "" : _cursor.getString(_cursorIndexOfAfraid_unknown_rules1));
    _item.setAfraid_unknown_rules_index2(_cursor.getInt(_cursorIndexOfAfraid_unknown_rules_index2));
    _item.setAfraid_unknown_rules2(_cursor.isNull(_cursorIndexOfAfraid_unknown_rules2) ? "" : _cursor.getString(_cursorIndexOfAfraid_unknown_rules2));
    _item.setConcept_of_setting_up_new_heights_index(_cursor.getInt(_cursorIndexOfConcept_of_setting_up_new_heights_index));
    _item.setConcept_of_setting_up_new_heights(_cursor.isNull(_cursorIndexOfConcept_of_setting_up_new_heights) ? "" : _cursor.getString(_cursorIndexOfConcept_of_setting_up_new_heights));
    _item.setLivelihood_opportunity_for_another_member_index1(_cursor.getInt(_cursorIndexOfLivelihood_opportunity_for_another_member_index1));
    _item.setLivelihood_opportunity_for_another_member1(_cursor.isNull(_cursorIndexOfLivelihood_opportunity_for_another_member1) ? "" : _cursor.getString(_cursorIndexOfLivelihood_opportunity_for_another_member1));
    _item.setLivelihood_opportunity_for_another_member_index2(_cursor.getInt(_cursorIndexOfLivelihood_opportunity_for_another_member_index2));
    _item.setLivelihood_opportunity_for_another_member2(_cursor.isNull(_cursorIndexOfLivelihood_opportunity_for_another_member2) ? "" : _cursor.getString(_cursorIndexOfLivelihood_opportunity_for_another_member2));
    _item.setNegotiate_best_index1(_cursor.getInt(_cursorIndexOfNegotiate_best_index1));
    _item.setNegotiate_best1(_cursor.isNull(_cursorIndexOfNegotiate_best1) ? "" : _cursor.getString(_cursorIndexOfNegotiate_best1));
    _item.setNegotiate_best_index2(_cursor.getInt(_cursorIndexOfNegotiate_best_index2));
    _item.setNegotiate_best2(_cursor.isNull(_cursorIndexOfNegotiate_best2) ? "" : _cursor.getString(_cursorIndexOfNegotiate_best2));
    _item.setWhich_member_can_talk_advantages_index1(_cursor.getInt(_cursorIndexOfWhich_member_can_talk_advantages_index1));
    _item.setWhich_member_can_talk_advantages1(_cursor.isNull(_cursorIndexOfWhich_member_can_talk_advantages1) ? "" : _cursor.getString(_cursorIndexOfWhich_member_can_talk_advantages1));
    _item.setWhich_member_can_talk_advantages_index2(_cursor.getInt(_cursorIndexOfWhich_member_can_talk_advantages_index2));
    _item.setWhich_member_can_talk_advantages2(_cursor.isNull(_cursorIndexOfWhich_member_can_talk_advantages2) ? "" : _cursor.getString(_cursorIndexOfWhich_member_can_talk_advantages2));
    _item.setCan_read_write_hindi(_cursor.getInt(_cursorIndexOfCan_read_write_hindi));
    _item.setConfirtable_in_english(_cursor.getInt(_cursorIndexOfConfirtable_in_english));
    _item.setRecognize_english_hindi(_cursor.getInt(_cursorIndexOfRecognize_english_hindi));
    _item.setCan_add_substract_multiply(_cursor.getInt(_cursorIndexOfCan_add_substract_multiply));
    _item.setWho_maintain_account_index(_cursor.getInt(_cursorIndexOfWho_maintain_account_index));
    _item.setWho_maintain_account(_cursor.isNull(_cursorIndexOfWho_maintain_account) ? "" : _cursor.getString(_cursorIndexOfWho_maintain_account));
    _item.setChoose_other_meaning1(_cursor.getInt(_cursorIndexOfChoose_other_meaning1));
    _item.setChoose_other_meaning2(_cursor.getInt(_cursorIndexOfChoose_other_meaning2));
    _item.setChoose_other_meaning3(_cursor.getInt(_cursorIndexOfChoose_other_meaning3));
    _item.setChoose_other_meaning4(_cursor.getInt(_cursorIndexOfChoose_other_meaning4));
    _item.setChoose_other_meaning5(_cursor.getInt(_cursorIndexOfChoose_other_meaning5));
    _item.setSame_to_same_word1(_cursor.getInt(_cursorIndexOfSame_to_same_word1));
    _item.setSame_to_same_word2(_cursor.getInt(_cursorIndexOfSame_to_same_word2));
    _item.setSame_to_same_word3(_cursor.getInt(_cursorIndexOfSame_to_same_word3));
    _item.setEnglish_to_hindi1(_cursor.getInt(_cursorIndexOfEnglish_to_hindi1));
    _item.setEnglish_to_hindi2(_cursor.getInt(_cursorIndexOfEnglish_to_hindi2));
    _item.setEnglish_to_hindi3(_cursor.getInt(_cursorIndexOfEnglish_to_hindi3));
    _item.setEnglish_to_hindi4(_cursor.getInt(_cursorIndexOfEnglish_to_hindi4));
    _item.setEnglish_to_hindi5(_cursor.getInt(_cursorIndexOfEnglish_to_hindi5));
    _item.setPercentage_option1(_cursor.getInt(_cursorIndexOfPercentage_option1));
    _item.setPercentage_option2(_cursor.getInt(_cursorIndexOfPercentage_option2));
    _item.setPercentage_option3(_cursor.getInt(_cursorIndexOfPercentage_option3));
    _item.setPercentage_option4(_cursor.getInt(_cursorIndexOfPercentage_option4));
    _item.setPercentage_option5(_cursor.getInt(_cursorIndexOfPercentage_option5));
    _item.setOption_decision1(_cursor.getInt(_cursorIndexOfOption_decision1));
    _item.setOption_decision2(_cursor.getInt(_cursorIndexOfOption_decision2));
    _item.setOption_decision3(_cursor.getInt(_cursorIndexOfOption_decision3));
    _item.setOption_decision4(_cursor.getInt(_cursorIndexOfOption_decision4));
    _item.setOption_decision5(_cursor.getInt(_cursorIndexOfOption_decision5));
    _item.setMobile_use_experience(_cursor.getInt(_cursorIndexOfMobile_use_experience));
    _item.setWhose_mobile_you_using(_cursor.getInt(_cursorIndexOfWhose_mobile_you_using));
    // The two people counts stay as strings when read, to match how bind stores them as text. A
    // missing count comes back as "" rather than 0.
    _item.setNo_of_people_using_phone(_cursor.isNull(_cursorIndexOfNo_of_people_using_phone) ? "" : _cursor.getString(_cursorIndexOfNo_of_people_using_phone));
    _item.setNo_of_family_people_using_phone(_cursor.isNull(_cursorIndexOfNo_of_family_people_using_phone) ? "" : _cursor.getString(_cursorIndexOfNo_of_family_people_using_phone));
    _item.setNeed_help_to_fill_form(_cursor.getInt(_cursorIndexOfNeed_help_to_fill_form));
    _item.setAlready_worked(_cursor.getInt(_cursorIndexOfAlready_worked));
    _item.setOwn_mobile(_cursor.getInt(_cursorIndexOfOwn_mobile));
    _item.setOwn_mobile_means1(_cursor.getInt(_cursorIndexOfOwn_mobile_means1));
    _item.setOwn_mobile_means2(_cursor.getInt(_cursorIndexOfOwn_mobile_means2));
    _item.setOwn_mobile_means3(_cursor.getInt(_cursorIndexOfOwn_mobile_means3));
    _item.setOwn_mobile_means4(_cursor.getInt(_cursorIndexOfOwn_mobile_means4));
    _item.setOwn_mobile_means5(_cursor.getInt(_cursorIndexOfOwn_mobile_means5));
    _item.setOwn_mobile_means6(_cursor.getInt(_cursorIndexOfOwn_mobile_means6));
    _item.setOwn_mobile_means7(_cursor.getInt(_cursorIndexOfOwn_mobile_means7));
    _item.setOwn_mobile_means8(_cursor.getInt(_cursorIndexOfOwn_mobile_means8));
    _item.setMethod_used_for_ledger_account1(_cursor.getInt(_cursorIndexOfMethod_used_for_ledger_account1));
    _item.setMethod_used_for_ledger_account2(_cursor.getInt(_cursorIndexOfMethod_used_for_ledger_account2));
    _item.setMethod_used_for_ledger_account3(_cursor.getInt(_cursorIndexOfMethod_used_for_ledger_account3));
    _item.setMethod_used_for_ledger_account4(_cursor.getInt(_cursorIndexOfMethod_used_for_ledger_account4));
    _item.setMethod_used_for_ledger_account5(_cursor.getInt(_cursorIndexOfMethod_used_for_ledger_account5));
    _item.setMethod_used_for_ledger_account6(_cursor.getInt(_cursorIndexOfMethod_used_for_ledger_account6));
    _item.setNeed_training1(_cursor.getInt(_cursorIndexOfNeed_training1));
    _item.setNeed_training2(_cursor.getInt(_cursorIndexOfNeed_training2));
    _item.setNeed_training3(_cursor.getInt(_cursorIndexOfNeed_training3));
    _item.setNeed_training4(_cursor.getInt(_cursorIndexOfNeed_training4));
    _item.setNeed_training5(_cursor.getInt(_cursorIndexOfNeed_training5));
    // form_number is read with getInt, like every numeric column before it. It is the last such
    // read before the three text columns and sync.
    _item.setForm_number(_cursor.getInt(_cursorIndexOfForm_number));
    // form_start_date, gps and gps_accuracy come back as the exact strings stored, or "" when
    // NULL. No date or coordinate parsing happens in this class.
    _item.setForm_start_date(_cursor.isNull(_cursorIndexOfForm_start_date) ? "" : _cursor.getString(_cursorIndexOfForm_start_date));
    _item.setGps(_cursor.isNull(_cursorIndexOfGps) ? "" : _cursor.getString(_cursorIndexOfGps));
    _item.setGps_accuracy(_cursor.isNull(_cursorIndexOfGps_accuracy) ? "" : _cursor.getString(_cursorIndexOfGps_accuracy));
    // sync is the one column where NULL survives the round trip: isNull yields null, and otherwise
    // the int from getInt is boxed for setSync. A row stored with sync NULL reads back as null and
    // is skipped by getPendingApplicationForm. A caller that unboxes getSync to an int would throw
    // on that row.
    _item.setSync(_cursor.isNull(_cursorIndexOfSync) ? null : _cursor.getInt(_cursorIndexOfSync));
    return _item;
  }

  /**
   * Lists the type converter classes this DAO depends on. The list is empty because every property
   * here maps directly to a long, string or NULL binding and to a getInt or getString read.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
