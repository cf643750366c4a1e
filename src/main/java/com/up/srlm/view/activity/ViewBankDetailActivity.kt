/*
 * Shows read-only bank details for either the BC or the SHG, using values stored in
 * preferencesService. The "BankDetail" extra selects which set to show. loadBankDetail fills the
 * title and text fields and loads the passbook thumbnail with Glide. Tapping the passbook photo
 * opens a PhotoFullPopupWindow for the matching URL.
 */
package com.up.srlm.view.activity

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.up.srlm.R
import com.up.srlm.utils.BC_DETAIL
import com.up.srlm.utils.BC_SHG_DETAIL
import com.up.srlm.utils.hide
import com.up.srlm.utils.thumbnailRequestOptions
import com.up.srlm.utils.visibleIf
import com.up.srlm.view.view.PhotoFullPopupWindow
import kotlinx.android.synthetic.main.view_activity_bank_detail.*

class ViewBankDetailActivity : BaseActivity(), View.OnClickListener {

    override fun getLayout() = R.layout.view_activity_bank_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadBankDetail()
        passbook_photo.setOnClickListener(this)
    }

    private fun loadBankDetail() {
        // A missing extra gives 0. In that case only the title is set (to the SHG title), because
        // 0 matches neither branch below.
        val detailType = intent.getIntExtra("BankDetail", 0)
        // Any value other than BC_DETAIL gets the SHG title, not only BC_SHG_DETAIL.
        val titleId = if (detailType == BC_DETAIL) R.string.bc_bank_detail else R.string.shg_bank_detail
        updateTitle(getString(titleId))
        if (detailType == BC_DETAIL) {
            // The BC view always hides the SHG name label and value.
            tv_shg_name.hide()
            tv_shg_name_value.hide()
            tv_bank_name_value.text = preferencesService.bc_name_of_bank
            tv_bank_branch_value.text = preferencesService.bc_branch
            tv_branch_code_value.text = preferencesService.bc_branch_code_or_ifsc
            tv_bank_account_number_value.text = preferencesService.bc_bank_account_no_of_the_bc

            // Load passbook photo
            if (preferencesService.bc_passbook_photo_url.isNotEmpty()) {
                // Glide is only called when a URL is stored; otherwise passbook_photo keeps
                // whatever the layout gives it.
                Glide.with(this)
                    .load(preferencesService.bc_passbook_photo_url)
                    .apply(thumbnailRequestOptions)
                    .into(passbook_photo)
            }
        } else if (detailType == BC_SHG_DETAIL) {
            tv_shg_name_value.text = preferencesService.Shg_name
            tv_bank_name_value.text = preferencesService.shg_name_of_bank
            // The SHG name label and value are shown together, and only when a name is stored.
            tv_shg_name.visibleIf(preferencesService.Shg_name.isNotEmpty())
            tv_shg_name_value.visibleIf(preferencesService.Shg_name.isNotEmpty())
            tv_bank_branch_value.text = preferencesService.shg_branch
            tv_branch_code_value.text = preferencesService.shg_branch_code_or_ifsc
            tv_bank_account_number_value.text = preferencesService.shg_bank_account_no_of_the_shg
            // Load passbook photo
            if (preferencesService.shg_passbook_photo_url.isNotEmpty()) {
                Glide.with(this)
                    .load(preferencesService.shg_passbook_photo_url)
                    .apply(thumbnailRequestOptions)
                    .into(passbook_photo)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == passbook_photo) {
            // Re-reads the same extra. Any type other than BC_DETAIL opens the SHG passbook URL,
            // even if that URL is empty.
            val detailType = intent.getIntExtra("BankDetail", 0)
            PhotoFullPopupWindow(this, R.layout.popup_photo_full, v, if (detailType == BC_DETAIL) preferencesService.bc_passbook_photo_url else preferencesService.shg_passbook_photo_url, null)
        }
    }
}
