/*
 * One village row with its parent area codes and names.
 */
package com.up.srlm.model.database.entity

data class MasterDB(
    var id: Int = 0,
    var district_code: Int = 0,
    var district_name: String = "",
    var block_code: Int = 0,
    var block_name: String = "",
    var gram_panchayat_code: Int = 0,
    var gram_panchayat_name: String = "",
    var village_code: Int = 0,
    var village_name: String = "",
) {
    /**
     * Declared outside the constructor, so data-class equals, hashCode and copy ignore it.
     */
    var autoId: Int = 0
}
