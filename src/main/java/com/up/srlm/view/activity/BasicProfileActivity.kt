/*
 * Runs a paged question form that either starts blank or loads a saved form by uuid, and stamps it
 * with GPS data from the first location fix. onCreate chooses the path: with a "Uuid" extra it
 * waits for the saved form before building the pager; otherwise it builds the pager at once.
 * Permission and location callbacks toggle their layouts, and pagerScroll lets pages jump
 * elsewhere.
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
import com.up.srlm.view.adapters.BasicProfilePagerAdapter
import com.up.srlm.viewmodel.ApplicationViewModel
import kotlinx.android.synthetic.main.activity_basic_form.*

class BasicProfileActivity : LocationActivity(), View.OnClickListener {
    private var pagerAdapter: BasicProfilePagerAdapter? = null
    var isUpdate = false
    var basicProfile = ApplicationForm()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any load; a loaded form replaces the whole object, including this uuid.
        basicProfile.form_uuid = preferencesService.defaultUuid

        val uuid = intent.getStringExtra("Uuid")
        if (uuid != null) {
            isUpdate = true
            loadQuestionList(uuid)
        } else {
            pagerAdapter = BasicProfilePagerAdapter(supportFragmentManager, questionPager)
            setPager()
        }
        checkLocationPermission()

        btnPermission.setOnClickListener(this)
        enableLocation.setOnClickListener(this)
    }
    private fun loadQuestionList(uuid: String) {
        progressBar.show()
        val viewModel = ViewModelProvider(this).get(ApplicationViewModel::class.java)
        // The pager is built only inside the observer, so pages never see the blank profile during
        // an update; each emission rebuilds the adapter, and a null form keeps the blank profile.
        viewModel.getSavedForm(uuid).observe(this, { form->
            progressBar.hide()
            if(form != null){
                basicProfile = form
            }
            pagerAdapter = BasicProfilePagerAdapter(supportFragmentManager, questionPager)
            setPager()
        })
    }

    private fun setPager() {
        questionPager.adapter = pagerAdapter
        dotsIndicator.setViewPager(questionPager)
        // Keeps three pages on each side of the current one alive.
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
        if(isEnable){
            layoutLocation.hide()
            checkLocationPermission()
        }else{
            layoutLocation.show()
        }
    }

    override fun onLocationChanged(location: Location?) {
        location?.let {
            preferencesService.latitude = location.latitude
            preferencesService.longitude = location.longitude
            preferencesService.gpsAccuracy = location.accuracy.toString()
            // Stored as "lat,long", e.g. 26.8 and 80.9 give "26.8,80.9", read back from
            // preferences.
            basicProfile.gps = preferencesService.latitude.toString()+","+preferencesService.longitude.toString()
            basicProfile.gps_accuracy = preferencesService.gpsAccuracy
            // Updates stop after the first non-null fix, so later fixes don't overwrite it.
            stopLocationUpdate()
        }
    }

    override fun onClick(v: View?) {
        if(v == btnPermission){
            showSetting = true
            checkLocationPermission()
        }else if(v == enableLocation){
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    fun pagerScroll(pos: Int, controlId: Int, familyMemberRow: Int = 0){
        questionPager.currentItem = pos
        // The adapter is null until the pager is built, so calls before then only move the page.
        pagerAdapter?.setPositionWithId(pos, controlId, familyMemberRow)
    }

    override fun getLayout(): Int {
        return R.layout.activity_basic_form
    }
}
