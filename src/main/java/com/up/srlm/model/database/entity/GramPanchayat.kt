/*
 * Result holder for both MasterDao gram panchayat queries, filled from gram_panchayat_name and
 * gram_panchayat_code. displayName and toString both give the name, so a displayed list shows
 * names rather than codes.
 */
package com.up.srlm.model.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "master")
class GramPanchayat(

    @ColumnInfo(name = "gram_panchayat_name")
    var gram_panchayat_name: String = "",

    @ColumnInfo(name = "gram_panchayat_code")
    var gram_panchayat_code: Int = 0

):ModelDisplayName{
    override val displayName: String
        get() = gram_panchayat_name

    override fun toString(): String {
        return gram_panchayat_name
    }
}
