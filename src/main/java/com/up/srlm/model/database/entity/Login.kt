/*
 * Holds a login name and password; id starts at 0 until it is assigned.
 */
package com.up.srlm.model.database.entity

class Login(var loginName: String, var password: String) {

    var id: Int = 0

}
