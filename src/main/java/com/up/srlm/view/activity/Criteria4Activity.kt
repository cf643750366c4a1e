/*
 * Runs a paged question form for one ApplicationForm, either new or loaded by the "Uuid" intent
 * extra, and stamps it with the device location. onCreate picks the mode and attaches a
 * Criteria4PagerAdapter to the pager and dots indicator. The LocationActivity callbacks toggle the
 * permission and location banners and copy the first fix into preferences and the form. Fragments
 * reach the shared form through the public form field and move between pages with pagerScroll.
 */
package com.up.srlm.view.activity

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.up.srlm.R
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.utils.hide
import com.up.srlm.utils.show
import com.up.srlm.view.adapters.Criteria4PagerAdapter
import com.up.srlm.viewmodel.ApplicationViewModel
import kotlinx.android.synthetic.main.activity_basic_form.*

class Criteria4Activity : LocationActivity(), View.OnClickListener {
    private var pagerAdapter: Criteria4PagerAdapter? = null
    var form = ApplicationForm()
    // True only when a "Uuid" extra was passed, meaning an existing saved form is being edited.
    var isUpdate = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        form.form_uuid = preferencesService.defaultUuid

        // A non-null extra selects edit mode, where the adapter is built only once the saved form
        // arrives, so the pager stays empty until then.
        val uuid = intent.getStringExtra("Uuid")
        if (uuid != null) {
            isUpdate = true
            loadQuestionList(uuid)
        } else {
            form.form_uuid = preferencesService.defaultUuid
            pagerAdapter = Criteria4PagerAdapter(supportFragmentManager, questionPager)
            setPager()
        }

        checkLocationPermission()
        btnPermission.setOnClickListener(this)
        enableLocation.setOnClickListener(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_basic_form
    }

    private fun loadQuestionList(uuid: String) {
        progressBar.show()
        val viewModel =
            ViewModelProvider(this).get(ApplicationViewModel::class.java)
        // The observer runs on each emission while the activity is started and rebuilds the
        // adapter every time; a null result keeps the blank form with its default uuid.
        viewModel.getSavedForm(uuid).observe(this) { savedForm: ApplicationForm? ->
            progressBar.hide()
            if (savedForm != null) {
                form = savedForm
            }
            pagerAdapter = Criteria4PagerAdapter(supportFragmentManager, questionPager)
            setPager()
        }
    }

    private fun setPager() {
        questionPager.adapter = pagerAdapter
        dotsIndicator.setViewPager(questionPager)
        // Keeps three pages on each side of the current one alive, so their fragments are not
        // destroyed while the user swipes.
        questionPager.offscreenPageLimit = 3
    }

    override fun onPermissionAllow() {
        layoutPermission.hide()
        startLocationUpdate()
    }

    override fun onPermissionCancel() {
        layoutPermission.show()
    }

    override fun onLocationOnOff(isEnable: Boolean) {
        if (isEnable) {
            layoutLocation.hide()
            checkLocationPermission()
        } else {
            layoutLocation.show()
        }
    }

    override fun onLocationChanged(location: Location?) {
        if (location != null) {

            preferencesService.latitude = (location.latitude)
            preferencesService.longitude = location.longitude
            preferencesService.gpsAccuracy = location.accuracy.toString()

            // Read back from the values just stored, so latitude 26.85 and longitude 80.95 give
            // "26.85,80.95".
            form.gps =
                preferencesService.latitude.toString() + "," + preferencesService.longitude
            form.gps_accuracy = preferencesService.gpsAccuracy

            // Updates stop after the first non-null fix, so the form keeps that single reading.
            stopLocationUpdate()

        }
    }

    override fun onClick(v: View?) {
        if (v == btnPermission) {
            showSetting = true
            checkLocationPermission()
        } else if (v == enableLocation) {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    fun pagerScroll(pos: Int, controlId: Int, familyMemberRow: Int = 0) {
        // The pager moves first, then the adapter is told which control, and which family member
        // row (default 0), to focus on that page.
        questionPager.setCurrentItem(pos)
        pagerAdapter?.setPositionWithId(pos, controlId, familyMemberRow)
    }
}
