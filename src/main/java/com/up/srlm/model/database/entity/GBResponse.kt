/*
 * Server reply carrying a list of MasterDB rows and a login-info string.
 */
package com.up.srlm.model.database.entity

class GBResponse : ServerResponse() {
    var data: List<MasterDB> = ArrayList()
    var bc_login_info: String? = null
}
