/*
 * Collects one bank account entry (bank, branch, IFSC code, account number typed twice, passbook
 * photo) and saves it through ApplicationViewModel. onCreate reads the intent extras to pick the
 * title and optional rows, and fills the bank spinner from a built-in list merged with a JSON list
 * kept in preferences. A tap on the photo opens the camera, and the result comes back in
 * onActivityResult, which stores the path that validate requires. Saving runs validate, builds a
 * BankDetail, asks for confirmation, shows a blocking progress dialog while the save runs, and on
 * success finishes with RESULT_OK.
 */
package com.up.srlm.view.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.github.dhaval2404.imagepicker.ImagePicker
import com.up.srlm.R
import com.up.srlm.model.database.entity.BankDetail
import com.up.srlm.model.database.entity.BankName
import com.up.srlm.utils.BC_DETAIL
import com.up.srlm.utils.BC_SHG_DETAIL
import com.up.srlm.utils.IMAGE_SIZE
import com.up.srlm.utils.allBanksList
import com.up.srlm.utils.hide
import com.up.srlm.utils.isIfscCodeValid
import com.up.srlm.utils.setErrorBg
import com.up.srlm.utils.setSpinnerErrorBg
import com.up.srlm.utils.toastError
import com.up.srlm.utils.toastSuccess
import com.up.srlm.utils.visibleIf
import com.up.srlm.view.adapters.CustomArrayAdapter
import com.up.srlm.view.view.PhotoFullPopupWindow
import com.up.srlm.view.view.SpinnerSelector
import com.up.srlm.view.view.SrlmTextWatcher
import com.up.srlm.viewmodel.ApplicationViewModel
import kotlinx.android.synthetic.main.activity_bank_detail.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog
import org.json.JSONArray

class BankDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * Passed to ImagePicker.start and matched again in onActivityResult, so both sides stay in
     * step through this one field.
     */
    private var bankPassbookPhotoCode :Int = 34
    /**
     * Stays empty until the camera returns a path, and validate treats empty as "no photo taken".
     */
    private var bankPassbookPhotoPath :String = ""
    /**
     * Null until the spinner reports a selection; the placeholder entry has objectId 0, which
     * validate also rejects.
     */
    private var bankName : BankName? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string, so the rejection label is shown only when a
        // non-empty reason was passed.
        var rejectionReson = intent.getStringExtra("RejectionReson")
        if(rejectionReson == null) rejectionReson = ""
        tv_rejection.visibleIf(rejectionReson.length > 0)
        tv_rejection.text=rejectionReson
        // Defaults to 0 when absent; only BC_DETAIL gets the BC title, and every other value, 0
        // included, gets the SHG title.
        val forWhichBankDetail = intent.getIntExtra("BankDetail",0)
        updateTitle(
            if(forWhichBankDetail == BC_DETAIL)
                getString(R.string.bc_bank_detail)
            else
                getString(R.string.shg_bank_detail)
        )

        // The SHG name rows appear only for BC_SHG_DETAIL and only when a non-empty name is
        // stored.
        if(forWhichBankDetail==BC_SHG_DETAIL)
        {
            tv_shg_name.visibleIf(preferencesService.Shg_name.length > 0)
            tv_shg_name_value.visibleIf(preferencesService.Shg_name.length > 0)
            tv_shg_name_value.text=preferencesService.Shg_name
        }
        else
        {
            tv_shg_name.hide()
            tv_shg_name_value.hide()
        }

        iv_namuna.visibleIf(forWhichBankDetail==BC_SHG_DETAIL)
        // Keeps the chosen item in bankName and restores the normal background, undoing
        // setSpinnerErrorBg from a failed validation.
        spinner_bank.onItemSelectedListener=object : SpinnerSelector()
        {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                bankName=parent!!.selectedItem as BankName
                spinner_bank.setBackgroundResource(R.drawable.spinner_background)
            }
        }

        // Each watcher clears the error background that validate set as soon as the user edits the
        // field.
        edt_branch_name.addTextChangedListener(object : SrlmTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                edt_branch_name.setBackgroundResource(R.drawable.edittext_bg)
            }
        })
        edt_ifsc_code.addTextChangedListener(object : SrlmTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                edt_ifsc_code.setBackgroundResource(R.drawable.edittext_bg)
            }
        })
        edt_bank_account_number1.addTextChangedListener(object : SrlmTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                edt_bank_account_number1.setBackgroundResource(R.drawable.edittext_bg)
            }
        })
        // Only the first account field is masked, so the user types the number hidden once and
        // confirms it visibly in the second field.
        edt_bank_account_number1.transformationMethod = PasswordTransformationMethod()
        edt_bank_account_number2.addTextChangedListener(object : SrlmTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                edt_bank_account_number2.setBackgroundResource(R.drawable.edittext_bg)
            }
        })

        //Bank spinner
        val bankList = arrayListOf<BankName>()
        bankList.addAll(allBanksList)
        // Any parse failure stops the merge silently, leaving the built-in banks plus whatever
        // entries were added before the failure.
        try {
            val bankListArray = JSONArray(preferencesService.bankList)
            val len = bankListArray.length()
            for (i in 0 until len) {
                val bankDetail= bankListArray.getJSONObject(i)
                // An entry without "id" gets 0 and one without "name" gets "", so an id-less entry
                // selects like the placeholder and fails validation.
                val bankId = if (bankDetail.has("id"))
                    bankDetail.getInt("id") else 0
                val bankName = if (bankDetail.has("name"))
                    bankDetail.getString("name") else ""

                // Names are compared ignoring case, so a stored "sbi" is skipped when the list
                // already holds "SBI"; only new names are appended.
                val knownBank = bankList.firstOrNull {
                    it.name.equals(bankName, true)
                }
                if(knownBank == null) {
                    bankList.add(BankName(bankId, bankName))
                }
            }
        }
        catch (e: Exception)
        {
            // ignore exception
        }
        val bankNamesList = arrayListOf<BankName>()
        // The placeholder is added before the sorted banks, so it always stays at position 0 and
        // is the initial selection.
        bankNamesList.add(BankName(0, "कृपया बैंक का चयन करें"))
        if (bankList.size > 1) {
            // sortBy uses plain String order, which is case-sensitive, so names starting in upper
            // case sort before lower case.
            bankList.sortBy { it.name }
        }
        bankNamesList.addAll(bankList)

        val adapterBankName = CustomArrayAdapter(this, android.R.layout.simple_spinner_item, 0, bankNamesList)
        spinner_bank.adapter = adapterBankName

        saveBankDetail.setOnClickListener(this)
        passbook_photo.setOnClickListener(this)
        iv_namuna.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Dispatches by comparing the clicked view with each bound view.
        when(v)
        {
            saveBankDetail ->
            {
               if(validate())
               {
                   val branchName = edt_branch_name.text.toString()
                   val ifscCode = edt_ifsc_code.text.toString()
                   val bankAccountNumber = edt_bank_account_number1.text.toString()
                   // The same extra that chose the title is stored as the record's type.
                   val bankDetailType = intent.getIntExtra("BankDetail",0)
                   // validate has already rejected a null or id-0 bank, so this normally copies
                   // the selected bank's id.
                   var bankId = 0
                   if(bankName != null)
                       bankId = bankName!!.objectId
                   val bankDetail = BankDetail(bankId,bankName?.name ?: "",branchName,ifscCode,bankAccountNumber,bankPassbookPhotoPath,"","",bankDetailType)
                   askConfirmation(bankDetail)
               }
            }

            passbook_photo ->
            {
                // Opens the camera only, passing the stored latitude and longitude; the image is
                // cropped, compressed to IMAGE_SIZE, saved under imagePath, and returned to
                // onActivityResult under bankPassbookPhotoCode.
                ImagePicker.with(this)
                    .cameraOnly(true,preferencesService.latitude,preferencesService.longitude)
                    .crop()
                    .saveDir(imagePath)
                    .compress(IMAGE_SIZE)
                    .start(bankPassbookPhotoCode)
            }

            iv_namuna ->
            {
                // Shows the bundled sample passbook image in a popup anchored at the tapped view.
                PhotoFullPopupWindow(this, R.layout.popup_photo_full, v, R.drawable.ic_passbook, null)
            }
        }
    }

    private fun askConfirmation(bankDetail: BankDetail)
    {
        // The save starts only from the positive button; cancel just closes the dialog and leaves
        // the form as it was.
        alert {
            message(R.string.save_bank_detail_confirmation)
            title(R.string.bank_title)
            positiveButton(R.string.alert_ok) {
                dismiss()
                saveBankDetail(bankDetail)
            }
            negativeButton(R.string.alert_cancel) {
                dismiss()
            }
        }.show()
    }

    internal fun saveBankDetail(bankDetail: BankDetail) {
        // A non-cancelable dialog blocks further taps, such as a second save, until the LiveData
        // reports a result.
        val pleaseWaitDialog = indeterminateProgressDialog(R.string.please_wait)
        pleaseWaitDialog.setCancelable(false)
        pleaseWaitDialog.show()
        val appViewModel = ViewModelProvider(this).get(ApplicationViewModel::class.java)
        // On true the caller gets RESULT_OK and the screen closes; on false it stays open with the
        // data intact so the user can retry.
        appViewModel.saveBankDetail(bankDetail).observe(this, Observer {
            // The isShowing check keeps a second emission from dismissing an already closed
            // dialog.
            if(pleaseWaitDialog.isShowing) pleaseWaitDialog.dismiss()
            if(it)
            {
                toastSuccess(R.string.bank_detail_save_success)
                setResult(Activity.RESULT_OK, Intent())
                finishWithFade()
            }
            else
            {
                toastError(R.string.error_try_again)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed captures are ignored, so any earlier photo and path are kept.
        if(resultCode == Activity.RESULT_OK)
        {
            when(requestCode)
            {
                bankPassbookPhotoCode ->
                {
                    val path = ImagePicker.getFilePath(data)
                    // A null path also leaves the previous photo in place.
                    if (path != null) {
                        bankPassbookPhotoPath = path
                        passbook_photo.setImageURI(Uri.parse(path))
                        passbook_photo.setBackgroundResource(R.drawable.photo_border)
                    }
                }
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_bank_detail
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows a toast, focuses and
     * scrolls to the field and, in most cases, marks it with an error background.
     */
    private fun validate() : Boolean
    {
        if(bankPassbookPhotoPath.isEmpty())
        {
            toastError(R.string.please_capture_passbook_photo)
            passbook_photo.requestFocus()
            scrollViewMain.scrollTo(0, tv_passbook_photo.top)
            passbook_photo.setErrorBg()
            return false
        }

        if(edt_bank_account_number1.text.isEmpty())
        {
            toastError(R.string.please_enter_account_number)
            edt_bank_account_number1.requestFocus()
            scrollViewMain.scrollTo(0, edt_bank_account_number1.top)
            edt_bank_account_number1.setErrorBg()
            return false
        }

        // Length is checked on the confirmation field: 8 characters fails, 12 passes, 19 fails.
        if(edt_bank_account_number2.text.length !in 9..18)
        {
            toastError(R.string.please_enter_correct_account_number)
            edt_bank_account_number2.requestFocus()
            scrollViewMain.scrollTo(0, edt_bank_account_number2.top)
            edt_bank_account_number2.setErrorBg()
            return false
        }

        if(edt_bank_account_number2.text.isEmpty())
        {
            toastError(R.string.please_reenter_account_number)
            edt_bank_account_number2.requestFocus()
            scrollViewMain.scrollTo(0, edt_bank_account_number2.top)
            edt_bank_account_number2.setErrorBg()
            return false
        }

        // A mismatch focuses the first field but sets no error background on either field.
        if(!(edt_bank_account_number1.text.toString() == edt_bank_account_number2.text.toString()))
        {
            toastError(R.string.account_number_not_match)
            edt_bank_account_number1.requestFocus()
            scrollViewMain.scrollTo(0, edt_bank_account_number1.top)
            return false
        }

        if(edt_ifsc_code.text.isEmpty())
        {
            toastError(R.string.please_enter_ifsc_code)
            edt_ifsc_code.requestFocus()
            scrollViewMain.scrollTo(0, edt_ifsc_code.top)
            edt_ifsc_code.setErrorBg()
            return false
        }
        // Beyond being non-empty, the text must pass isIfscCodeValid.
        if(!edt_ifsc_code.text.toString().isIfscCodeValid())
        {
            toastError(R.string.please_enter_valid_ifsc_code)
            edt_ifsc_code.requestFocus()
            scrollViewMain.scrollTo(0, edt_ifsc_code.top)
            edt_ifsc_code.setErrorBg()
            return false
        }

        if(edt_branch_name.text.isEmpty())
        {
            toastError(R.string.please_enter_bank_branch)
            edt_branch_name.requestFocus()
            scrollViewMain.scrollTo(0, tv_bank_branch.top)
            edt_branch_name.setErrorBg()
            return false
        }

        // Rejects both no selection and the placeholder, whose objectId is 0.
        if(bankName == null || bankName!!.objectId == 0 )
        {
            toastError(R.string.please_choose_bank_name)
            spinner_bank.requestFocus()
            scrollViewMain.scrollTo(0, tv_bank_name.top)
            spinner_bank.setSpinnerErrorBg()
            return false
        }

        return true
    }
}
