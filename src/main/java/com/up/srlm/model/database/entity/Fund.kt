/*
 * Holds fund details as text: whether a fund was received, its date and amount, and the handheld
 * and od amounts.
 */
package com.up.srlm.model.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Every field is a String, including fundReceived with its default "0", so nothing here parses or
 * checks the values.
 */
@Entity(tableName = "fund1")
data class Fund(

    @ColumnInfo(name = "is_fund_received")
    var fundReceived: String = "0",

    @ColumnInfo(name = "ff_date")
    var fundReceiveDate: String = "",

    @ColumnInfo(name = "ff_amount")
    var fundAmount: String = "",

    @ColumnInfo(name = "hh_amount")
    var handheldAmount: String = "",

    @ColumnInfo(name = "od_amount")
    var odAmount: String = ""
)
