/*
 * Mutable holder of one user's profile: form identifiers, photo URLs, bc_ and shg_ bank details,
 * rejection reasons and a set of integer flags. Nullable String fields start as null, while plain
 * Int fields start at 0. For those Int fields, a default 0 cannot be told apart from a real 0.
 */
package com.up.srlm.model.database.entity

class UserDetail {
    var user_message:String?=null
     var form_number:String?=null
    var Gp_version:Int=0
     var photo_uploaded:Int=0
    var viewweb:Int=0
    var form_uuid:String?=null
    var profile_photo_url:String?=null
    var aadhar_front_photo_url:String?=null
    var aadhar_back_photo_url:String?=null
    /**
     * Nullable, unlike most Int fields here, so null stays distinct from 0.
     */
    var bc_bank_account_detail:Int?=null
    var bc_shg_bank_account_detail:Int?=null
    var iibf_photo_url:String?=null
    var pvr_photo_url:String?=null
    var 	iibf_membership_no:String?=null
    var 	bc_passbook_photo_url:String?=null
    var bc_bank_account_no_of_the_bc:String?=null
    var bc_name_of_bank:String?=null
    var bc_branch:String?=null
    var bc_branch_code_or_ifsc:String?=null
    var bc_pan_photo_url:String?=null
    var Shg_name:String?=null
    var shg_passbook_photo_url:String?=null
    var shg_bank_account_no_of_the_shg:String?=null
    var shg_name_of_bank:String?=null
    var shg_branch:String?=null
    var shg_branch_code_or_ifsc:String?=null
    var bc_shg_name_update:Int=0
    var bc_pan_photo_status:Int=0
    var corona_feedback:Int=0
    /**
     * Starts as an empty mutable list rather than null, though it is typed as a read-only List.
     */
    var partner_bank_field_associate:List<PartnerBankFieldAssociate> = mutableListOf()
    var bc_support_funds:Int=0
    var bc_handheldmachine:Int=0
    var bc_bank_detail_rejection_region:String?=null
    var bc_shg_bank_detail_rejection_region:String?=null
    var training_feedback:Int=0
    var migrate_rishta:Int=0
}
