/*
 * Common base for the app's activities. It injects preferencesService and sets the layout each
 * subclass names in getLayout. It also offers photo-permission requests, a date picker that fills
 * a Fund, title updates and animated finishing. Subclasses must call super.onCreate before
 * touching views, since the layout is set there.
 */
package com.up.srlm.view.activity

import android.Manifest
import android.app.DatePickerDialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.play.core.appupdate.AppUpdateManager
import com.up.srlm.R
import com.up.srlm.model.UpSrlmApplication
import com.up.srlm.model.dagger.PreferencesService
import com.up.srlm.model.database.entity.Fund
import com.up.srlm.utils.DOB_DATE_FORMAT
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var preferencesService: PreferencesService

    var mLastClickTime = 0L

    var appUpdateManager: AppUpdateManager? = null

    // Camera photos are saved here, like BaseFragment's imagePath.
    val imagePath: String by lazy { File(getExternalFilesDir(null) ?: filesDir, "upsrlm").path }

    @LayoutRes
    abstract fun getLayout(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as UpSrlmApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(getLayout())
    }

    fun setUpdateDismiss(dismiss: Boolean) {
        // updateDismiss sits in the companion object, so one value is shared by every activity
        // instance.
        updateDismiss = dismiss
    }

    // Asks for what the photo screens need: the camera, and below Android 10 storage (forms save to Pictures).
    fun requestPhotoPermissions() {
        val storage = Manifest.permission.WRITE_EXTERNAL_STORAGE
            .takeIf { Build.VERSION.SDK_INT < Build.VERSION_CODES.Q }
        val missing = listOfNotNull(Manifest.permission.CAMERA, storage)
            .filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
        // Only the permissions not yet granted are requested, under request code 1; on Android 10
        // and later storage is null and listOfNotNull drops it.
        if (missing.isNotEmpty()) ActivityCompat.requestPermissions(this, missing.toTypedArray(), 1)
    }

    fun updateTitle(title: String) {
        supportActionBar?.title = title
    }

    // The date goes to the form as yyyy-MM-dd and is shown the same way.
    fun showDatePicker(fund: Fund, editText: EditText) {
        val calendar = Calendar.getInstance()
        // The picker opens on today's date. The month is zero-based in both the callback and
        // Calendar.set, so it passes straight through.
        DatePickerDialog(this, { _, year, month, day ->
            calendar.set(year, month, day)
            // Locale.US keeps Western digits regardless of the device language.
            fund.fundReceiveDate = SimpleDateFormat(DOB_DATE_FORMAT, Locale.US).format(calendar.time)
            editText.setText(fund.fundReceiveDate)
            // Restores the normal background, undoing an earlier setErrorBg on this field.
            editText.setBackgroundResource(R.drawable.edittext_bg)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    fun finishWithFade() {
        finish()
        // Called right after finish so the animation applies to this activity's exit.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    fun finishWithSlideAnimation() {
        finish()
        overridePendingTransition(R.anim.enter, R.anim.exit)
    }

    companion object {
        private var updateDismiss = false
    }
}
