/*
 * Holds handheld-device answers; both Int fields start at -1 until they are assigned.
 */
package com.up.srlm.model.database.entity

data class HandHeldDevice(
    var bankContacted: Int = -1,
    var handHeldDeviceReceived: Int = -1,
    var handHeldDevicePhoto: String = ""
)
