/*
 * Keeps the member rows of each form, linked through form_uuid, with bulk insert, read and delete
 * by that uuid.
 */
package com.up.srlm.model.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.up.srlm.model.database.entity.GroupDetailForm

@Dao
interface GroupDetailFormDao {


    /**
     * REPLACE only overwrites rows whose key conflicts, so rows from an older set whose keys do
     * not reappear stay unless deleteGroupDetail runs first. The returned row ids follow the order
     * of the arguments.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMultipleFamilyRecord(vararg records: GroupDetailForm): List<Long>

    @Query("select * from groupDetailForm where form_uuid=:form_uuid")
    fun getGroupDetail(form_uuid: String): List<GroupDetailForm>

    /**
     * Removes every member row of one form and returns how many were removed.
     */
    @Query("delete from groupDetailForm where form_uuid=:form_uuid")
    fun deleteGroupDetail(form_uuid: String): Int


}
