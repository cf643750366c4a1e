/*
 * Pairs a title with an integer type; only the title can be changed.
 */
package com.up.srlm.model.database.entity

data class HomeItem(
    var title: String,
    val type: Int
)
