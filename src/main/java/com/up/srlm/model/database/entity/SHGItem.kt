/*
 * Pairs an id with a name, and adds a selection flag outside the constructor.
 */
package com.up.srlm.model.database.entity

class SHGItem(
    var id:String="",
    var name_of_shg:String=""
)
{
    /**
     * Not a constructor parameter, so every new item starts unselected.
     */
    var isSelected:Boolean=false
}
