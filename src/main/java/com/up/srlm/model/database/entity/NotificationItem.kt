/*
 * Holds one notification; the optional ids default to empty and acknowledge defaults to 0.
 */
package com.up.srlm.model.database.entity

class NotificationItem(
    var title: String,
    val message: String,
    var time: Long,
    val messageId: String? = "",
    val logId: String? = "",
    val acknowledge: Int? = 0
) {
    var id: Int = 0

    var sycn: Boolean = false

    var genrated_on: String = ""
}
