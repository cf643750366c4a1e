/*
 * Holds one member's form details; both toString and displayName return member_name, so it shows
 * as that name.
 */
package com.up.srlm.model.database.entity

class GroupDetailForm(
    var member_name:String = "",
) : ModelDisplayName {
    var id: Int = 0
    var form_uuid: String = ""
    var family_uuid: String = ""
    /**
     * Starts at -1 until a position is assigned.
     */
    var position: Int = -1
    var mobile_no: String = ""

    override fun toString(): String {
        return member_name
    }

    override val displayName: String
        get() = member_name
}
