package com.up.srlm.model.database.entity

/**
 * The login answer's payload; form_json holds a saved ApplicationForm as JSON text.
 */
class Data {
    var corona_feedback: Int = 0
    var app_id: String? = null
    var form_uuid: String? = null
    var bc_status: Int? = null
    var bc_bank_account_detail: Int? = null
    var bc_shg_bank_account_detail: Int? = null
    var form_json: String? = null
    var notification_list: ArrayList<NotificationItem> = ArrayList()
}
