/*
 * Server reply whose data field holds an OTPData object, null until set.
 */
package com.up.srlm.model.database.entity

class OTPResponse : ServerResponse() {
    var data: OTPData? = null
}
