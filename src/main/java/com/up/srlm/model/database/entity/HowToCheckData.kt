/*
 * Mutable holder whose numeric fields start at zero and whose text fields start as null.
 */
package com.up.srlm.model.database.entity

class HowToCheckData {
    var Bc_status = 0
    var Gp_version: Int = 0
    var mobile_no: String? = null
    var otp: String? = null
    var user_message: String? = null
    var pin = 0
    var time: String? = null
}
