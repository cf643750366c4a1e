/*
 * Server reply whose data field holds ShgData, null until set.
 */
package com.up.srlm.model.database.entity

class SHGListResponse : ServerResponse() {
    var data: ShgData? = null
}
