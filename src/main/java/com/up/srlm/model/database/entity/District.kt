/*
 * Result holder for MasterDao.allDistrict, filled from the district_name and district_code
 * columns. Its displayed text and toString are the district name.
 */
package com.up.srlm.model.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "master")
class District(

    @ColumnInfo(name = "district_name")
    var district_name: String = "",

    @ColumnInfo(name = "district_code")
    var district_code: Int = 0

):ModelDisplayName{
    override val displayName: String
        get() = district_name

    override fun toString(): String {
        return district_name
    }
}
