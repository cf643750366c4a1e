/*
 * Stores login rows and looks one up by name and password together, returning null when no row
 * matches both.
 */
package com.up.srlm.model.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.up.srlm.model.database.entity.Login

@Dao
interface LoginDao {



    /**
     * A row that conflicts on a key replaces the stored one, so saving the same login again
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLoginRecord(record: Login): Long


    @Query("select * from login where login_name=:loginName and password=:password")
    fun getLoginRecord(loginName:String,password:String): Login?


    @Query("delete from login where login_name!=:userName")
    fun deleteLogin(userName:String):Int


}
