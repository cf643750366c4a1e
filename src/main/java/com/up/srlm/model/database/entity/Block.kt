/*
 * Result holder for MasterDao.getAllBlock. Room fills it from the block_name and block_code
 * columns, and both displayName and toString yield the block name.
 */
package com.up.srlm.model.database.entity

import androidx.room.ColumnInfo

class Block(

    @ColumnInfo(name = "block_name")
    var block_name: String = "",

    @ColumnInfo(name = "block_code")
    var block_code: Int = 0

):ModelDisplayName{
    override val displayName: String
        get() = block_name

    override fun toString(): String {
        return block_name
    }
}
