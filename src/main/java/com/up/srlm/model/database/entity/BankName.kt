/*
 * Maps a bank id to its name and shows that name wherever the object is displayed.
 */
package com.up.srlm.model.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bank_name")
data class BankName(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "bank_id")
    val objectId: Int,

    @ColumnInfo(name = "bank_name")
    val name: String
):ModelDisplayName {
    override val displayName: String
        get() = name

    /**
     * toString matches displayName, so code that renders the object as text shows the bank name
     * instead of the data-class form.
     */
    override fun toString(): String {
        return name
    }
}
