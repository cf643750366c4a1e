/*
 * Server reply whose data field holds a Data payload, null until set.
 */
package com.up.srlm.model.database.entity

class LoginResponse : ServerResponse() {
    var data: Data? = null
}
