/*
 * Keeps notifications with a sync flag. pendingNotification lists rows with sync 0, and
 * updateSyncStatus sets sync to 1 and records a log id for a message id. The full list is read
 * oldest first by date, while lastNotification takes only the newest row.
 */
package com.up.srlm.model.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.up.srlm.model.database.entity.NotificationItem

@Dao
interface NotificationDao {

    @Query("select * from notification order by date asc")
    fun getAllNotification():List<NotificationItem>

    @get:Query("select * from notification order by date desc limit 1")
    val lastNotification: NotificationItem


    @get:Query("select * from notification where sync=0")
    val pendingNotification: List<NotificationItem>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotification(item: NotificationItem): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMultipleNotification(vararg records:NotificationItem): List<Long>


    /**
     * Returns the number of rows updated, so 0 means no notification has that messageId.
     */
    @Query("update notification set sync=1, Log=:logId where messageId=:messageId")
    fun updateSyncStatus(messageId: String,logId:String): Int




}
