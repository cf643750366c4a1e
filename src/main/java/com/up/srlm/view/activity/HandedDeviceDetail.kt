/*
 * Collects two yes/no answers into the one HandHeldDevice record held by the activity: whether the
 * partner bank made contact, and whether a handheld device was received. It also takes a camera
 * photo of the device. Radio clicks write 1 or 0 into the record's fields and show or hide the
 * dependent layouts, and -1 in a field is treated as unanswered. The photo path arrives through
 * onActivityResult under handHeldPhotoCode. Submit runs validate, posts the record through
 * HomeViewModel, and closes with RESULT_OK when the response status is 1.
 */
package com.up.srlm.view.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.github.dhaval2404.imagepicker.ImagePicker
import com.up.srlm.R
import com.up.srlm.model.database.entity.HandHeldDevice
import com.up.srlm.utils.IMAGE_SIZE
import com.up.srlm.utils.hide
import com.up.srlm.utils.setErrorBg
import com.up.srlm.utils.setTransparentBg
import com.up.srlm.utils.show
import com.up.srlm.utils.toastError
import com.up.srlm.utils.toastSuccess
import com.up.srlm.utils.visibleIf
import com.up.srlm.viewmodel.HomeViewModel
import kotlinx.android.synthetic.main.activity_handed_device_detail.*

class HandedDeviceDetail : BaseActivity(), View.OnClickListener {

    // Request code that onActivityResult matches to pick out the camera result.
    private val handHeldPhotoCode = 455
    // Single record that every click mutates and that submit sends as is.
    private val handheld = HandHeldDevice()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rb_bank_yes.setOnClickListener(this)
        rb_bank_no.setOnClickListener(this)
        rb_handheld_yes.setOnClickListener(this)
        rb_handheld_no.setOnClickListener(this)
        handheld_photo.setOnClickListener(this)
        btn_submit.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            rb_bank_yes -> {
                rg_partner_bank.setTransparentBg()
                layout_bank_contacted_yes.show()
                layout_bank_contacted_no.hide()
                // Re-shows the device section only if the device answer was already yes, so
                // choosing bank no and then yes restores what was shown before.
                layout_handheld_receive_yes.visibleIf(handheld.handHeldDeviceReceived == 1)
                btn_submit.show()
                handheld.bankContacted = 1
            }
            rb_bank_no -> {
                rg_partner_bank.setTransparentBg()
                layout_bank_contacted_yes.hide()
                layout_bank_contacted_no.show()
                // Hides the device section but leaves handHeldDeviceReceived and the photo
                // untouched; validate resets them when bankContacted is 0.
                layout_handheld_receive_yes.hide()
                btn_submit.show()
                handheld.bankContacted = 0
            }
            rb_handheld_yes -> {
                rg_machine.setTransparentBg()
                layout_handheld_receive_yes.show()
                layout_handheld_receive_no.hide()
                handheld.handHeldDeviceReceived = 1
            }
            rb_handheld_no -> {
                rg_machine.setTransparentBg()
                layout_handheld_receive_yes.hide()
                layout_handheld_receive_no.show()
                handheld.handHeldDeviceReceived = 0

            }
            handheld_photo -> {
                // Capture is camera only, passing the latitude and longitude held by
                // preferencesService, and the file lands in imagePath.
                ImagePicker.with(this)
                        .cameraOnly(true, preferencesService.latitude, preferencesService.longitude)    //User can only capture image using Camera
                        .crop()                    //Crop image
                        .saveDir(imagePath)
                        .compress(IMAGE_SIZE)          //Compress the final image
                        .start(handHeldPhotoCode)           //Start Image Picker Activity

            }
            btn_submit -> {
                if (validate()) {
                    val model = ViewModelProvider(this).get(HomeViewModel::class.java)
                    if (handheld.handHeldDeviceReceived == -1) handheld.handHeldDeviceReceived = 0
                    if (handheld.bankContacted == -1) handheld.bankContacted = 0
                    // The result is observed with this activity as lifecycle owner. Status 1 shows
                    // the message, or "Success" if it is null, and finishes. Any other status
                    // shows the message, or "error", and keeps the form open.
                    model.getHandHeldResponse(handheld).observe(this, androidx.lifecycle.Observer { response ->
                        if (response.status == 1) {
                            toastSuccess(this, response.message ?: "Success")
                            setResult(Activity.RESULT_OK, Intent())
                            finishWithFade()
                        } else {
                            toastError(this, response.message ?: "error")
                        }
                    })
                }
            }
        }
    }

    // Checks the answers in order and stops at the first gap, focusing that group, showing a toast
    // and giving it an error background. For example, bank yes, device yes and an empty photo
    // fails at the third branch. With bank no, the device answer becomes 0 and the photo becomes
    // empty, so earlier answers are not sent.
    private fun validate(): Boolean {
        if (handheld.bankContacted == -1) {
            rg_partner_bank.requestFocus()
            toastError(this, R.string.please_choose_bank_contacted_you_or_not)
            rg_partner_bank.setErrorBg()
            return false
        } else if (handheld.bankContacted == 1 && handheld.handHeldDeviceReceived == -1) {
            rg_machine.requestFocus()
            toastError(this, R.string.please_choose_handheld_device_recieved_or_not)
            rg_machine.setErrorBg()
            return false
        } else if (handheld.bankContacted == 1 && handheld.handHeldDeviceReceived == 1 && handheld.handHeldDevicePhoto.isEmpty()) {
            handheld_photo.requestFocus()
            toastError(this, R.string.please_capture_handheld_photo)
            handheld_photo.setErrorBg()
            return false
        } else {
            if (handheld.bankContacted == 0) {
                handheld.handHeldDeviceReceived = 0
                handheld.handHeldDevicePhoto = ""
            }
        }
        return true
    }

    override fun getLayout(): Int = R.layout.activity_handed_device_detail
    // Only a RESULT_OK result for handHeldPhotoCode with a non-null path is used. The path is
    // stored on the record, where validate checks it for emptiness, and is shown in the image
    // view. The border drawable replaces any error background.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == handHeldPhotoCode) {
                val path = ImagePicker.getFilePath(data)
                if (path != null) {
                    handheld.handHeldDevicePhoto = path
                    handheld_photo.setImageURI(Uri.parse(path))
                    handheld_photo.setBackgroundResource(R.drawable.photo_border)
                }
            }
        }
    }
}
