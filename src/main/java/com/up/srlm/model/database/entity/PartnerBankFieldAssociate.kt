/*
 * Holds a field officer's profile, supervisor contacts, bank account and document links; every
 * field is nullable and starts as null.
 */
package com.up.srlm.model.database.entity

class PartnerBankFieldAssociate {
    var id: Int? = null

    var name_of_the_field_officer: String? = null

    var partner_bank_name: String? = null

    var gender: String? = null

    /**
     * Kept as a nullable Int, so a missing age stays distinct from zero.
     */
    var age: Int? = null

    var designation: String? = null

    var mobile_no: String? = null

    var alternate_mobile_no: String? = null

    var whatsapp_no: String? = null

    var email_id: String? = null

    var name_of_supervisor: String? = null

    var designation_of_supervisor: String? = null

    var mobile_no_of_supervisor: String? = null

    var bank_account_number: String? = null

    var photo_profile_url: String? = null

    var company_letter_url: String? = null
}
