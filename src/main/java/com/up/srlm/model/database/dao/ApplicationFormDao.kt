/*
 * Stores application forms keyed by uuid and tracks which ones still need syncing. Rows with sync
 * 0 count as pending, and updateSyncStatus takes a row out of that set by writing any other
 * status.
 */
package com.up.srlm.model.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.up.srlm.model.database.entity.ApplicationForm

@Dao
interface ApplicationFormDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFormRecord(record: ApplicationForm?): Long

    @Query("select * from application_record")
    fun getApplicationForm(): List<ApplicationForm>

    @Query("select * from application_record where sync=0")
    fun getPendingApplicationForm():List<ApplicationForm>

    /**
     * Returns the number of rows changed, so 0 means no form has that uuid.
     */
    @Query("update application_record set sync=:status where uuid=:uuid")
    fun updateSyncStatus(uuid: String, status: Int): Int


    @Query("select * from application_record where uuid=:uuid")
    fun getSavedApplicationForm(uuid: String): ApplicationForm
}
