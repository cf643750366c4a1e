/*
 * Mutable OTP holder; otp starts empty while app_id and mobile_no start as null.
 */
package com.up.srlm.model.database.entity

class OTPData {
    var Gp_version: Int = 0
    var app_id: String?=null
    var mobile_no: String?=null
    var otp: String = ""
    var user_message: String? = ""
}
