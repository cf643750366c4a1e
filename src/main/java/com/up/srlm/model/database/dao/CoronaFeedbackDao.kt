/*
 * Saves corona feedback rows, lists all of them, and marks one as synced by setting its sycn
 * column to 1.
 */
package com.up.srlm.model.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.up.srlm.model.database.entity.CoronaFeedback

@Dao
interface CoronaFeedbackDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCoronaFeedback(records: CoronaFeedback): Long

    @get:Query("select * from corona_feedback")
    val allCoronaFeedback: List<CoronaFeedback>


    /**
     * Returns 1 when the id exists and 0 otherwise. The row still appears in allCoronaFeedback,
     * which never filters on sycn.
     */
    @Query("update corona_feedback set sycn=1 where id=:id")
    fun updateSyncStatus(id:Int):Int



}
