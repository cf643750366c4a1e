/*
 * Pairs a status string with a nullable UserDetail; data is a read-only val.
 */
package com.up.srlm.model.database.entity

class UserDetailResponse{
    val data:UserDetail?=null
    var status:String=""
}
