/*
 * Captures three photos with the camera and uploads them in one request: a profile photo and the
 * front and back of an Aadhar card. Each photo view starts its own cropped, compressed,
 * camera-only capture with a distinct request code. onActivityResult uses that code to decide
 * which path field and preview to update. Submit is guarded by validate, which needs a network
 * connection and all three paths to be non-empty. sendPhoto then shows a blocking dialog, makes
 * sure form_uuid is set, and observes the view model's upload LiveData. The first response closes
 * the activity.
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
import kotlinx.android.synthetic.main.activity_upload_photo.*
import org.jetbrains.anko.indeterminateProgressDialog

class UploadPhotoActivity : BaseActivity(), View.OnClickListener {

    /**
     * These three codes must differ from each other. onActivityResult tells the photos apart only
     * by these codes, so two equal codes would send every result to the first matching branch.
     */
    private val RC_PROFILE_PHOTO = 134
    private val RC_AADHAR_FRONT_PHOTO = 135
    private val RC_AADHAR_BACK_PHOTO = 136

    /**
     * An empty string means the photo has not been captured yet. Retaking a photo replaces the
     * stored path.
     */
    private var profilePhotoPath = ""
    private var aadharFrontPhotoPath = ""
    private var aadharBackPhotoPath = ""

    override fun getLayout() = R.layout.activity_upload_photo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profile_photo.setOnClickListener(this)
        aadhar_front_photo.setOnClickListener(this)
        aadhar_back_photo.setOnClickListener(this)
        btnSubmit.setOnClickListener(this)
    }

    /**
     * The three capture branches differ only in their request code, and each uses the stored
     * latitude and longitude from preferencesService.
     */
    override fun onClick(v: View) {
        when {
            v == profile_photo -> {
                ImagePicker.with(this)
                    .cameraOnly(true, preferencesService.latitude, preferencesService.longitude)
                    .crop()
                    .saveDir(imagePath)
                    .compress(IMAGE_SIZE)
                    .start(RC_PROFILE_PHOTO)
            }
            v == aadhar_front_photo -> {
                ImagePicker.with(this)
                    .cameraOnly(true, preferencesService.latitude, preferencesService.longitude)
                    .crop()
                    .saveDir(imagePath)
                    .compress(IMAGE_SIZE)
                    .start(RC_AADHAR_FRONT_PHOTO)
            }
            v == aadhar_back_photo -> {
                ImagePicker.with(this)
                    .cameraOnly(true, preferencesService.latitude, preferencesService.longitude)
                    .crop()
                    .saveDir(imagePath)
                    .compress(IMAGE_SIZE)
                    .start(RC_AADHAR_BACK_PHOTO)
            }
            v == btnSubmit -> {
                if (validate()) sendPhoto()
            }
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

        // An existing form_uuid is kept. Only an empty one is filled from the "Uuid" extra, and it
        // stays empty if that extra is absent.
        if (preferencesService.form_uuid.isEmpty()) {
            preferencesService.form_uuid = intent.getStringExtra("Uuid") ?: ""
        }

        // The argument order is profile, Aadhar front, Aadhar back. validate has already confirmed
        // that all three paths are non-empty.
        val apiLiveData = viewModel.uploadOnlyPhoto(profilePhotoPath, aadharFrontPhotoPath, aadharBackPhotoPath)

        // RESULT_OK is set and the activity finishes after both success and failure responses.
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

    /**
     * Only the first failing check shows a toast, in this order: network, profile, Aadhar front,
     * Aadhar back. For example, if only the back photo is taken, the user sees only the
     * profile-photo error.
     */
    private fun validate(): Boolean {
        return when {
            !isNetworkAvailable() -> {
                toastError(R.string.toast_error_internet_issue)
                false
            }
            profilePhotoPath.isEmpty() -> {
                toastError(R.string.toast_error_capture_profile_photo)
                false
            }
            aadharFrontPhotoPath.isEmpty() -> {
                toastError(R.string.toast_error_please_capture_aadhar_front)
                false
            }
            aadharBackPhotoPath.isEmpty() -> {
                toastError(R.string.toast_error_please_capture_aadhar_back)
                false
            }
            else -> true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled captures and null intents are ignored. Within a matched branch, a null file
        // path leaves the earlier path and preview in place.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == RC_PROFILE_PHOTO) {
                ImagePicker.getFilePath(data)?.let {
                    profilePhotoPath = it
                    profile_photo.setImageURI(Uri.parse(it))
                    profile_photo.setBackgroundResource(R.drawable.photo_border)
                }
            } else if (requestCode == RC_AADHAR_FRONT_PHOTO) {
                ImagePicker.getFilePath(data)?.let {
                    aadharFrontPhotoPath = it
                    aadhar_front_photo.setImageURI(Uri.parse(it))
                    aadhar_front_photo.setBackgroundResource(R.drawable.photo_border)
                }
            } else if (requestCode == RC_AADHAR_BACK_PHOTO) {
                ImagePicker.getFilePath(data)?.let {
                    aadharBackPhotoPath = it
                    aadhar_back_photo.setImageURI(Uri.parse(it))
                    aadhar_back_photo.setBackgroundResource(R.drawable.photo_border)
                }
            }
        }
    }
}
