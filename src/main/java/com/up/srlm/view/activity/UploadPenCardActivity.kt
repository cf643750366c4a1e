/*
 * Captures one pen card photo with the camera and uploads it. Tapping the photo view starts a
 * cropped, compressed, camera-only capture. onActivityResult stores the returned file path in
 * penPhotoPath and previews it. Submit runs validate and then sendPhoto, which observes the view
 * model's upload LiveData and closes the activity when a response arrives.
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
import com.up.srlm.utils.IMAGE_SIZE
import com.up.srlm.utils.isNetworkAvailable
import com.up.srlm.utils.toastError
import com.up.srlm.utils.toastSuccess
import com.up.srlm.viewmodel.ApplicationViewModel
import kotlinx.android.synthetic.main.activity_upload_pen_card_photo.*
import org.jetbrains.anko.indeterminateProgressDialog

class UploadPenCardActivity : BaseActivity(), View.OnClickListener {

    /**
     * Matches a capture result in onActivityResult to this photo; it only needs to be unique
     * within this activity.
     */
    private val RC_PEN_PHOTO = 134
    /**
     * Stays empty until a capture returns a path, and validate treats empty as no photo taken. A
     * later capture overwrites it.
     */
    private var penPhotoPath = ""

    override fun getLayout() = R.layout.activity_upload_pen_card_photo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profile_photo.setOnClickListener(this)
        btnSubmit.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v == profile_photo) {
            ImagePicker.with(this)
                .cameraOnly(true, preferencesService.latitude, preferencesService.longitude)
                .crop()
                .saveDir(imagePath)
                .compress(IMAGE_SIZE)
                .start(RC_PEN_PHOTO)
        } else if (v == btnSubmit) {
            if (validate()) sendPhoto()
        }
    }

    private fun sendPhoto() {
        val progressDialog = indeterminateProgressDialog(R.string.please_wait)
        with(progressDialog) {
            // The dialog cannot be cancelled, so it stays up until the upload observer dismisses
            // it.
            setCancelable(false)
            show()
        }

        val viewModel = ViewModelProvider(this).get(ApplicationViewModel::class.java)

        // Only an empty form_uuid is filled from the "Uuid" extra, and it stays empty if that
        // extra is missing. This runs before the upload call is made.
        if (preferencesService.form_uuid.isEmpty()) {
            preferencesService.form_uuid = intent.getStringExtra("Uuid") ?: ""
        }

        val apiLiveData = viewModel.uploadPenOnlyPhoto(penPhotoPath)

        // Whatever the status, the observer dismisses the dialog, sets RESULT_OK and finishes.
        // Status 1 shows the success toast; any other status shows the response message, or an
        // empty toast when the message is null.
        apiLiveData.observe(this, { it ->
            try {
                if (progressDialog.isShowing) progressDialog.dismiss()
                if (it.status == 1) {
                    toastSuccess(R.string.toast_upload_photo_success)
                } else {
                    toastError(it.message ?: "")
                }
                setResult(Activity.RESULT_OK, Intent())
                finishWithSlideAnimation()
            } catch (ex: Exception) {
            }
        })
    }

    private fun validate(): Boolean {
        return when {
            // Checks stop at the first failure, so with no network the missing-photo toast is
            // never shown.
            !isNetworkAvailable() -> {
                toastError(R.string.toast_error_internet_issue)
                false
            }
            penPhotoPath.isEmpty() -> {
                toastError(R.string.toast_error_capture_pen_photo)
                false
            }
            else -> true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture, a null intent or a null file path leaves the earlier path and
        // preview unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == RC_PEN_PHOTO) {
                ImagePicker.getFilePath(data)?.let {
                    penPhotoPath = it
                    profile_photo.setImageURI(Uri.parse(it))
                    profile_photo.setBackgroundResource(R.drawable.photo_border)
                }
            }
        }
    }
}
