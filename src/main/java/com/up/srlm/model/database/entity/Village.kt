/*
 * A village name and numeric code, exposed through ModelDisplayName.
 */
package com.up.srlm.model.database.entity

class Village(
    var village_name:String="",
    var village_code:Int=0):ModelDisplayName{
     /**
      * Computed on every read, so it follows later changes to village_name.
      */
     override val displayName get()=village_name
}
