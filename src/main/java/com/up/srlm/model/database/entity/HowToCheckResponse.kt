/*
 * Server reply whose data field holds one HowToCheckData, null until set.
 */
package com.up.srlm.model.database.entity

class HowToCheckResponse : ServerResponse() {
    var data: HowToCheckData? = null
}
