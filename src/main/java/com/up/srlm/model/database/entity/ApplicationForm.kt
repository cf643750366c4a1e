/*
 * Holds one filled-in application form as plain mutable properties, with no methods or checks of
 * its own. Every property starts with a default, so a new instance is usable before anything is
 * assigned: strings start empty, most integers start at 0, some name/position and name/index pairs
 * start at -1, and only sync can be null. Other code writes and reads these fields directly, and
 * no call order is required.
 */
package com.up.srlm.model.database.entity

/**
 * Has no constructor parameters, so instances are made with ApplicationForm() and then filled one
 * property at a time, typically with apply or direct assignment.
 */
class ApplicationForm {

    /**
     * Defaults to 0 like the other Int fields, so an unassigned id cannot be told apart from one
     * explicitly set to 0.
     */
    var id: Int = 0
    
    /**
     * Kept as free text; nothing here generates or checks its format.
     */
    var form_uuid: String = ""

    /**
     * The three name parts are stored separately and never joined here, so any display form must
     * concatenate them itself.
     */
    var first_name: String = ""
    var middle_name: String = ""
    var sur_name: String = ""

    /**
     * A plain string with no format enforced; an empty value is the only built-in "not set" state.
     */
    var profile_photo: String = ""

    var gender: Int = 0

    /**
     * Age is text rather than a number, so any arithmetic or range check must parse it first and
     * handle an empty or non-numeric value.
     */
    var age: String = ""
    var cast: Int = 0
    var district_name: String = ""
    var block_name: String = ""
    var gram_panchayat_name: String = ""
    var village_name: String = ""
    var hamlet: String = ""

    /**
     * The codes are independent of the matching *_name fields above; the class does not derive one
     * from the other or keep them consistent.
     */
    var district_code: Int = 0
    var block_code: Int = 0
    var gram_panchayat_code: Int = 0
    var village_code: Int = 0

    /**
     * Front and back images are separate strings, so either can be empty while the other is set.
     */
    var aadhar_front_photo: String = ""
    var aadhar_back_photo: String = ""

    /**
     * Held as a String, which keeps the exact digits entered, including leading zeros, and
     * enforces no length.
     */
    var aadhar_number: String = ""

    var guardian_name: String = ""

    var reading_skills: Int = 0

    /**
     * Stored as text, so the number keeps its digits exactly as entered; whats_app_number below is
     * an Int and cannot hold the same value the same way.
     */
    var mobile_number: String = ""

    var phone_type: Int = 0

    /**
     * Each numbered option is its own property rather than a list element, so the number of
     * options is fixed by these declarations and adding one means adding a property.
     */
    var what_else_with_mobile1: Int = 0
    var what_else_with_mobile2: Int = 0
    var what_else_with_mobile3: Int = 0
    var what_else_with_mobile4: Int = 0
    var what_else_with_mobile5: Int = 0

    var whats_app_number: Int = 0

    var vechicle_drive1: Int = 0
    var vechicle_drive2: Int = 0
    var vechicle_drive3: Int = 0
    var vechicle_drive4: Int = 0
    var vechicle_drive5: Int = 0
    var vechicle_drive6: Int = 0
    var vechicle_drive7: Int = 0

    var marital_status: Int = 0

    /**
     * Three independent strings with no structure enforced, so any format inside them is up to the
     * code that fills them.
     */
    var house_member_details1: String = ""
    var house_member_details2: String = ""
    var house_member_details3: String = ""

    var future_scope1: Int = 0
    var future_scope2: Int = 0
    var future_scope3: Int = 0
    var future_scope4: Int = 0
    var future_scope5: Int = 0
    var future_scope6: Int = 0
    var future_scope7: Int = 0
    var future_scope8: Int = 0
    var future_scope9: Int = 0
    var future_scope10: Int = 0
    var future_scope11: Int = 0
    var future_scope12: Int = 0

    var opportunities_for_livelihood1: Int = 0
    var opportunities_for_livelihood2: Int = 0
    var opportunities_for_livelihood3: Int = 0
    var opportunities_for_livelihood4: Int = 0
    var opportunities_for_livelihood5: Int = 0
    var opportunities_for_livelihood6: Int = 0
    var opportunities_for_livelihood7: Int = 0
    var opportunities_for_livelihood8: Int = 0
    var opportunities_for_livelihood9: Int = 0
    var opportunities_for_livelihood10: Int = 0
    /**
     * The only free-text companion in the livelihood block; it is not tied to any of the numbered
     * Int fields above.
     */
    var other_occupation: String = ""

    var planning_intervention1: Int = 0
    var planning_intervention2: Int = 0
    var planning_intervention3: Int = 0
    var planning_intervention4: Int = 0
    var planning_intervention5: Int = 0
    var planning_intervention6: Int = 0

    var immediate_aspiration1: Int = 0
    var immediate_aspiration2: Int = 0
    var immediate_aspiration3: Int = 0
    var immediate_aspiration4: Int = 0
    var immediate_aspiration5: Int = 0
    var immediate_aspiration6: Int = 0

    /**
     * your_group_name and which_program_your_group_formed are not cleared or validated based on
     * this field's value.
     */
    var already_group_member: Int = 0
    var your_group_name: String = ""
    var which_program_your_group_formed: Int = 0

    var thought_of_forming_group: Int = 0

    var try_towards_group_formation1: Int = 0
    var try_towards_group_formation2: Int = 0
    var try_towards_group_formation3: Int = 0
    var try_towards_group_formation4: Int = 0
    var try_towards_group_formation5: Int = 0
    var try_towards_group_formation6: Int = 0
    var try_towards_group_formation7: Int = 0
    var try_towards_group_formation8: Int = 0

    /**
     * The initializer runs per instance, so each form gets its own empty list; because it is a
     * var, the whole list can also be replaced.
     */
    var groupInformation = ArrayList<GroupDetailForm>()

    /**
     * Like the other single index/name pairs, the index defaults to 0, so a fresh object looks the
     * same as one with index 0 chosen; the name is not updated when the index changes.
     */
    var leadership_name_index: Int = 0
    var leadership_name: String = ""

    var role_in_group1: Int = 0
    var role_in_group2: Int = 0
    var role_in_group3: Int = 0
    var role_in_group4: Int = 0
    var role_in_group5: Int = 0
    var role_in_group6: Int = 0
    var role_in_group7: Int = 0
    var role_in_group8: Int = 0

    var why_did_you_get_elected1: Int = 0
    var why_did_you_get_elected2: Int = 0
    var why_did_you_get_elected3: Int = 0
    var why_did_you_get_elected4: Int = 0
    var why_did_you_get_elected5: Int = 0
    var why_did_you_get_elected6: Int = 0
    var why_did_you_get_elected7: Int = 0
    var why_did_you_get_elected8: Int = 0
    var why_did_you_get_elected9: Int = 0

    var if_you_were_a_member_of_a_self_help_group1: Int = 0
    var if_you_were_a_member_of_a_self_help_group2: Int = 0
    var if_you_were_a_member_of_a_self_help_group3: Int = 0
    var if_you_were_a_member_of_a_self_help_group4: Int = 0
    var if_you_were_a_member_of_a_self_help_group5: Int = 0
    var if_you_were_a_member_of_a_self_help_group6: Int = 0
    var if_you_were_a_member_of_a_self_help_group7: Int = 0
    var if_you_were_a_member_of_a_self_help_group8: Int = 0
    var if_you_were_a_member_of_a_self_help_group9: Int = 0

    var active_members_name1: String = ""
    var active_members_name2: String = ""
    /**
     * The paired position fields in this and the next blocks default to -1 rather than 0, so an
     * untouched instance holds -1 and is distinguishable from an assigned 0.
     */
    var active_members_position1: Int = -1
    var active_members_position2: Int = -1

    var belongingness_name1: String = ""
    var belongingness_name2: String = ""

    var belongingness_position1: Int = -1
    var belongingness_position2: Int = -1

    var awareness_name1: String = ""
    var awareness_name2: String = ""
    var awareness_position1: Int = -1
    var awareness_position2: Int = -1

    var member_who_contact_in_other_group_name1: String = ""
    var member_who_contact_in_other_group_name2: String = ""
    var member_who_contact_in_other_group_position1: Int = -1
    var member_who_contact_in_other_group_position2: Int = -1

    var demanded_group_member_name1: String = ""
    var demanded_group_member_name2: String = ""
    var demanded_group_member_position1: Int = -1
    var demanded_group_member_position2: Int = -1

    /**
     * Stored independently of capable_fast_pace_member_name and capable_fast_pace_member_number
     * further down; nothing links them.
     */
    var capable_fast_pace: Int = 0

    var why_demanded1: Int = 0
    var why_demanded2: Int = 0
    var why_demanded3: Int = 0
    var why_demanded4: Int = 0
    var why_demanded5: Int = 0
    var why_demanded6: Int = 0

    var if_you_have_group_members_what_are_they: Int = 0

    var capable_fast_pace_member_name: String = ""

    var capable_fast_pace_member_number: String = ""

    var his_perception1: Int = 0
    var his_perception2: Int = 0
    var his_perception3: Int = 0
    var his_perception4: Int = 0
    var his_perception5: Int = 0
    var his_perception6: Int = 0
    var his_perception7: Int = 0
    var his_perception8: Int = 0

    var what_could_you_do_if_you_were_in_a_group1: Int = 0
    var what_could_you_do_if_you_were_in_a_group2: Int = 0
    var what_could_you_do_if_you_were_in_a_group3: Int = 0
    var what_could_you_do_if_you_were_in_a_group4: Int = 0
    var what_could_you_do_if_you_were_in_a_group5: Int = 0
    var what_could_you_do_if_you_were_in_a_group6: Int = 0
    var what_could_you_do_if_you_were_in_a_group7: Int = 0
    var what_could_you_do_if_you_were_in_a_group8: Int = 0

    /**
     * Index and name are both stored and can drift apart, since neither is computed from the other
     * here.
     */
    var most_contribute_index: Int = 0
    var most_contribute_name: String = ""

    var group_culture: Int = 0

    var provision_in_the_group_as_voluntary: Int = 0

    var entrepreneurial_index: Int = 0
    var entrepreneurial: String = ""

    var economic_status: Int = 0

    /**
     * These numbered index/name pairs start at -1, unlike the single-pair indices such as
     * entrepreneurial_index, which start at 0.
     */
    var afraid_unknown_rules_index1: Int = -1
    var afraid_unknown_rules1: String = ""

    var afraid_unknown_rules_index2: Int = -1
    var afraid_unknown_rules2: String = ""

    var concept_of_setting_up_new_heights_index: Int = 0
    var concept_of_setting_up_new_heights: String = ""

    var livelihood_opportunity_for_another_member_index1: Int = -1
    var livelihood_opportunity_for_another_member1: String = ""

    var livelihood_opportunity_for_another_member_index2: Int = -1
    var livelihood_opportunity_for_another_member2: String = ""

    var negotiate_best_index1: Int = -1
    var negotiate_best1: String = ""

    var negotiate_best_index2: Int = -1
    var negotiate_best2: String = ""

    var which_member_can_talk_advantages_index1: Int = -1
    var which_member_can_talk_advantages1: String = ""

    var which_member_can_talk_advantages_index2: Int = -1
    var which_member_can_talk_advantages2: String = ""

    /**
     * Four separate skill flags, each defaulting to 0 and set independently.
     */
    var can_read_write_hindi: Int = 0
    var confirtable_in_english: Int = 0
    var recognize_english_hindi: Int = 0
    var can_add_substract_multiply: Int = 0

    var who_maintain_account_index: Int = 0
    var who_maintain_account: String = ""

    var choose_other_meaning1: Int = 0
    var choose_other_meaning2: Int = 0
    var choose_other_meaning3: Int = 0
    var choose_other_meaning4: Int = 0
    var choose_other_meaning5: Int = 0

    var same_to_same_word1: Int = 0
    var same_to_same_word2: Int = 0
    var same_to_same_word3: Int = 0

    var english_to_hindi1: Int = 0
    var english_to_hindi2: Int = 0
    var english_to_hindi3: Int = 0
    var english_to_hindi4: Int = 0
    var english_to_hindi5: Int = 0

    var percentage_option1: Int = 0
    var percentage_option2: Int = 0
    var percentage_option3: Int = 0
    var percentage_option4: Int = 0
    var percentage_option5: Int = 0

    var option_decision1: Int = 0
    var option_decision2: Int = 0
    var option_decision3: Int = 0
    var option_decision4: Int = 0
    var option_decision5: Int = 0

    var mobile_use_experience: Int = 0

    var whose_mobile_you_using: Int = 0

    /**
     * These counts are strings, so a reader must parse them and handle empty or non-numeric text.
     */
    var no_of_people_using_phone: String = ""

    var no_of_family_people_using_phone: String = ""

    var need_help_to_fill_form: Int = 0

    var already_worked: Int = 0

    var own_mobile: Int = 0

    var own_mobile_means1: Int = 0
    var own_mobile_means2: Int = 0
    var own_mobile_means3: Int = 0
    var own_mobile_means4: Int = 0
    var own_mobile_means5: Int = 0
    var own_mobile_means6: Int = 0
    var own_mobile_means7: Int = 0
    var own_mobile_means8: Int = 0

    var method_used_for_ledger_account1: Int = 0
    var method_used_for_ledger_account2: Int = 0
    var method_used_for_ledger_account3: Int = 0
    var method_used_for_ledger_account4: Int = 0
    var method_used_for_ledger_account5: Int = 0
    var method_used_for_ledger_account6: Int = 0

    var need_training1: Int = 0
    var need_training2: Int = 0
    var need_training3: Int = 0
    var need_training4: Int = 0
    var need_training5: Int = 0
    /**
     * Defaults to 0 and is not generated or incremented by this class.
     */
    var form_number: Int = 0

    /**
     * The date and GPS values are unvalidated strings, and accuracy is kept separate from the
     * position text.
     */
    var form_start_date: String = ""
    var gps: String = ""
    var gps_accuracy: String = ""

    /**
     * The only nullable property; it starts at 0 but may be assigned null, so readers must handle
     * null as well as numeric values.
     */
    var sync: Int? = 0
}
