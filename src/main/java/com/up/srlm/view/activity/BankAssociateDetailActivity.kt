/*
 * Shows one partner bank field associate, passed from BankAssociateListActivity as a JSON string
 * under the "BankAssociate" intent extra and decoded with Gson into PartnerBankFieldAssociate.
 * Each text row is filled with its value, or an empty string, and then passed to goneIf with
 * whether that value is missing, so blank rows drop out. The profile photo and company letter are
 * loaded with setImage, and their containers are hidden when the URL is empty. Tapping either
 * image opens a PhotoFullPopupWindow with that image's URL.
 */
package com.up.srlm.view.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.gson.Gson
import com.up.srlm.R
import com.up.srlm.model.database.entity.PartnerBankFieldAssociate
import com.up.srlm.utils.goneIf
import com.up.srlm.utils.setImage
import com.up.srlm.view.view.PhotoFullPopupWindow
import com.up.srlm.view.view.TwoValuesField

class BankAssociateDetailActivity : BaseActivity() {
    override fun getLayout() = R.layout.activity_bank_associate_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The key must match the one BankAssociateListActivity uses in startActivity when an item
        // is clicked.
        val associateJson = intent.getStringExtra("BankAssociate")

        // Gson fills fields by name from the JSON made by Gson().toJson in the list screen, so
        // both screens rely on the same PartnerBankFieldAssociate shape.
        val associate = Gson().fromJson(associateJson,PartnerBankFieldAssociate::class.java)

        // The elvis fallback keeps setValue from getting null. The next line judges the row by the
        // original nullable value, so both null and empty hide it.
        findViewById<TwoValuesField>(R.id.field_officer_name).setValue(valueStr = associate.name_of_the_field_officer?:"")
        findViewById<TwoValuesField>(R.id.field_officer_name).goneIf(associate.name_of_the_field_officer.isNullOrEmpty())

        findViewById<TwoValuesField>(R.id.field_bank_partner_name).setValue(valueStr = associate.partner_bank_name?:"")
        findViewById<TwoValuesField>(R.id.field_bank_partner_name).goneIf(associate.partner_bank_name.isNullOrEmpty())

        findViewById<TwoValuesField>(R.id.field_gender).setValue(valueStr = associate.gender?:"")
        findViewById<TwoValuesField>(R.id.field_gender).goneIf(associate.gender.isNullOrEmpty())

        // Age is not a string, so only null hides this row: an age of 0 is shown as "0" and stays
        // visible.
        findViewById<TwoValuesField>(R.id.field_age).setValue(valueStr = associate.age?.toString()?:"")
        findViewById<TwoValuesField>(R.id.field_age).goneIf(associate.age == null)

        findViewById<TwoValuesField>(R.id.field_designation).setValue(valueStr = associate.designation?:"")
        findViewById<TwoValuesField>(R.id.field_designation).goneIf(associate.designation.isNullOrEmpty())

        findViewById<TwoValuesField>(R.id.field_mobile_number).setValue(valueStr = associate.mobile_no?:"")
        findViewById<TwoValuesField>(R.id.field_mobile_number).goneIf(associate.mobile_no.isNullOrEmpty())

        findViewById<TwoValuesField>(R.id.field_alternate_number).setValue(valueStr = associate.alternate_mobile_no?:"")
        findViewById<TwoValuesField>(R.id.field_alternate_number).goneIf(associate.alternate_mobile_no.isNullOrEmpty())

        findViewById<TwoValuesField>(R.id.field_whatsapp_number).setValue(valueStr = associate.whatsapp_no?:"")
        findViewById<TwoValuesField>(R.id.field_whatsapp_number).goneIf(associate.whatsapp_no.isNullOrEmpty())

        findViewById<TwoValuesField>(R.id.field_name_of_supervisor).setValue(valueStr = associate.name_of_supervisor?:"")
        findViewById<TwoValuesField>(R.id.field_name_of_supervisor).goneIf(associate.name_of_supervisor.isNullOrEmpty())

        findViewById<TwoValuesField>(R.id.field_designation_of_supervisor).setValue(valueStr = associate.designation_of_supervisor?:"")
        findViewById<TwoValuesField>(R.id.field_designation_of_supervisor).goneIf(associate.designation_of_supervisor.isNullOrEmpty())

        findViewById<TwoValuesField>(R.id.field_supervisor_mobile_number).setValue(valueStr = associate.mobile_no_of_supervisor?:"")
        findViewById<TwoValuesField>(R.id.field_supervisor_mobile_number).goneIf(associate.mobile_no_of_supervisor.isNullOrEmpty())

        findViewById<TwoValuesField>(R.id.field_bank_account_of_supervisor).setValue(valueStr = associate.bank_account_number?:"")
        findViewById<TwoValuesField>(R.id.field_bank_account_of_supervisor).goneIf(associate.bank_account_number.isNullOrEmpty())

        findViewById<TwoValuesField>(R.id.field_bank_account_of_supervisor).setTitleColor(resources.getColor(R.color.red))


        // setImage gets the URL even when it is null or empty. Whether the surrounding layout
        // shows is decided separately on the next line.
        setImage(findViewById(R.id.photo_profile_url), associate.photo_profile_url)
        findViewById<LinearLayoutCompat>(R.id.layout_profile_photo).goneIf(associate.photo_profile_url.isNullOrEmpty())

        /*Company letter photos*/
        setImage(findViewById(R.id.photo_company_latter), associate.company_letter_url)
        findViewById<LinearLayoutCompat>(R.id.layout_company_latter).goneIf(associate.company_letter_url.isNullOrEmpty())

        // The listeners are attached whether or not the image is shown, so each one checks again
        // that its URL is non-empty before building the popup.
        findViewById<ImageView>(R.id.photo_profile_url).setOnClickListener{

            if(!associate.photo_profile_url.isNullOrEmpty())
                PhotoFullPopupWindow(
                    this,
                    R.layout.popup_photo_full,
                    findViewById<ImageView>(R.id.photo_profile_url),
                    associate.photo_profile_url,
                    null)
        }
        findViewById<ImageView>(R.id.photo_company_latter).setOnClickListener{

            if(!associate.company_letter_url.isNullOrEmpty())
                PhotoFullPopupWindow(
                    this,
                    R.layout.popup_photo_full,
                    findViewById<LinearLayoutCompat>(R.id.layout_profile_photo),
                    associate.company_letter_url,
                    null)
        }


    }
}
