/*
 * Lets any model supply a text label, as GroupDetailForm does with member_name.
 */
package com.up.srlm.model.database.entity

interface ModelDisplayName {
    val displayName: String
}
