/*
 * Wraps a nullable list of SHGItem entries, so readers must check for null before iterating.
 */
package com.up.srlm.model.database.entity

class ShgData{
    var shg_list:List<SHGItem>?=null
}
