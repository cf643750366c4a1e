/*
 * Holds one bank account record: bank and branch names, branch code or IFSC, account number,
 * account type, and text references for the passbook and other photos.
 */
package com.up.srlm.model.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bank_detail")
data class BankDetail(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "bank_id")
    val bank_id: Int = 0,

    @ColumnInfo(name = "bankName")
    val bankName: String = "",

    @ColumnInfo(name = "branch")
    val branch: String = "",

    @ColumnInfo(name = "branch_code_or_ifsc")
    val branch_code_or_ifsc: String = "",

    @ColumnInfo(name = "bankAccountNumber")
    val bankAccountNumber: String = "",

    @ColumnInfo(name = "passbook_photo")
    val passbook_photo: String = "",

    @ColumnInfo(name = "Iibf_photo_url")
    val Iibf_photo_url: String? = "",

    @ColumnInfo(name = "pvr_photo_url")
    val pvr_photo_url: String? = "",

    @ColumnInfo(name = "account_type")
    val accountType: Int = 0
)
