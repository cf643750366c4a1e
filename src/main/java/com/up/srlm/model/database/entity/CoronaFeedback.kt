/*
 * One feedback row made of four integer answers plus a sync flag.
 */
package com.up.srlm.model.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "corona_feedback")
class CoronaFeedback {

    /**
     * With autoGenerate, an id of 0 lets Room assign the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0

    @ColumnInfo(name = "coronaCondition")
    var coronaCondition: Int = 0

    @ColumnInfo(name = "feverProblem")
    var feverProblem: Int = 0

    @ColumnInfo(name = "deathInLastWeek")
    var deathInLastWeek: Int = 0

    @ColumnInfo(name = "feverPercentage")
    var feverPercentage: Int = 0

    /**
     * Starts at 0 and is set to 1 by CoronaFeedbackDao.updateSyncStatus.
     */
    @ColumnInfo(name = "sycn")
    var sycn: Int = 0
}
