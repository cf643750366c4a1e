/*
 * Runs the second paged questionnaire over one ApplicationForm, either a new one keyed by the
 * stored default uuid or a saved one fetched through ApplicationViewModel when a "Uuid" extra is
 * present. Criteria2PagerAdapter is given the form's already_group_member value when it is built.
 * Because of that, and because the offscreen limit also depends on it, the adapter is created only
 * once the form is final. LocationActivity callbacks toggle the permission and location prompts,
 * and the first fix is written into preferences and the form. Scroll requests go to the adapter
 * through pagerScroll.
 */
package com.up.srlm.view.activity

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import com.up.srlm.R
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.utils.hide
import com.up.srlm.utils.show
import com.up.srlm.view.adapters.Criteria2PagerAdapter
import com.up.srlm.view.view.CustomViewPager
import com.up.srlm.viewmodel.ApplicationViewModel
import com.wang.avi.AVLoadingIndicatorView

class Criteria2Activity : LocationActivity(), View.OnClickListener {
    private var pagerAdapter: Criteria2PagerAdapter? = null
    /**
     * Replaced by the loaded form, so any value captured from it before loading can differ from
     * the final one.
     */
    var form = ApplicationForm()
    /**
     * True only when opened with a "Uuid" extra.
     */
    var isUpdate = false

    override fun getLayout(): Int {
        return R.layout.activity_basic_form
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applies to new forms; a non-null saved form overwrites the whole object.
        form.form_uuid = preferencesService.defaultUuid


        val uuid = intent.getStringExtra("Uuid")

        if (uuid != null) {
            isUpdate = true
            loadQuestionList(uuid)
        } else {
            // Sets the same default uuid a second time, with no change in effect.
            form.form_uuid = preferencesService.defaultUuid
            val pager = findViewById<CustomViewPager>(R.id.questionPager)
            pagerAdapter =
                Criteria2PagerAdapter(supportFragmentManager, pager, form.already_group_member)
            setPager()

        }


        // Called in both branches, independent of loading.
        checkLocationPermission()

        findViewById<Button>(R.id.btnPermission).setOnClickListener(this)
        findViewById<Button>(R.id.enableLocation).setOnClickListener(this)

    }

    private fun loadQuestionList(uuid: String) {
        findViewById<AVLoadingIndicatorView>(R.id.progressBar).show()
        val model = ViewModelProvider(this).get(ApplicationViewModel::class.java)
        // Each emission rebuilds the adapter from the current already_group_member and rebinds the
        // pager.
        model.getSavedForm(uuid).observe(this) {
            findViewById<AVLoadingIndicatorView>(R.id.progressBar).hide()


            // A null result leaves the blank form in place, and the pager still opens with its
            // values.
            if (it != null) {
                form = it
            }
            val pager = findViewById<CustomViewPager>(R.id.questionPager)
            pagerAdapter =
                Criteria2PagerAdapter(supportFragmentManager, pager, form.already_group_member)
            setPager()


        }


    }


    private fun setPager() {
        findViewById<CustomViewPager>(R.id.questionPager).adapter = pagerAdapter
        findViewById<WormDotsIndicator>(R.id.dotsIndicator).setViewPager(findViewById<CustomViewPager>(
                R.id.questionPager))
        // A value of 1 keeps 2 pages on each side alive; 0 or any other value keeps 3.
        findViewById<CustomViewPager>(R.id.questionPager).offscreenPageLimit =
            if (form.already_group_member == 1) 2 else 3
    }


    override fun onPermissionAllow() {
        hide(findViewById(R.id.layoutPermission))
        startLocationUpdate()
    }

    override fun onPermissionCancel() {
        show(findViewById(R.id.layoutPermission))
    }

    override fun onLocationOnOff(isEnable: Boolean) {
        if (isEnable) {
            hide(findViewById(R.id.layoutLocation))
            checkLocationPermission()
        } else {
            show(findViewById(R.id.layoutLocation))
        }
    }

    /**
     * Builds "lat,long" from the stored preference values, for example "26.8,80.9", and stops
     * updates so only the first non-null fix is kept.
     */
    public override fun onLocationChanged(location: Location?) {
        if (location != null) {
            preferencesService.latitude = location.latitude
            preferencesService.longitude = location.longitude
            preferencesService.gpsAccuracy = location.accuracy.toString()
            this.form.gps =
                preferencesService.latitude.toString() + "," + preferencesService.longitude.toString()
            this.form.gps_accuracy = preferencesService.gpsAccuracy
            stopLocationUpdate()
        }
    }

    override fun onClick(v: View?) {
        // Each branch finds the button again and compares it by identity; showSetting is raised
        // before the permission check runs again.
        if (v == findViewById<Button>(R.id.btnPermission)) {
            showSetting = true
            checkLocationPermission()
        } else if (v == findViewById<Button>(R.id.enableLocation)) {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }


    /**
     * Sets the visible page and then passes the control id and row, which defaults to 0, to the
     * adapter; nothing is passed on while the adapter is null.
     */
    fun pagerScroll(pos: Int, controlId: Int, familyMemberRow: Int = 0) {
        findViewById<CustomViewPager>(R.id.questionPager).currentItem = pos

        pagerAdapter?.setPositionWithId(pos, controlId, familyMemberRow)
    }


}
