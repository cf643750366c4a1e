/*
 * Status code, default 0, and message, default null, inherited by each reply subclass.
 */
package com.up.srlm.model.database.entity

open class ServerResponse {
    var status: Int = 0
    var message: String? = null
}
