/*
 * Holds sign-up fields; every field except password defaults to an empty string, so each
 * construction must pass a password.
 */
package com.up.srlm.model.database.entity

class Registration(
    var name:String="",
    var emailId:String="",
    var mobileNumber:String="",
    var password:String
)
