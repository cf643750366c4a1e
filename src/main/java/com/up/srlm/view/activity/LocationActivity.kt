/*
 * Base for screens that need location. It asks for fine or coarse permission, forwards fixes from
 * the GPS and network providers to onLocationChanged, and reports the GPS provider switching off
 * or on through onLocationOnOff. startLocationUpdate needs a granted permission, since the
 * location manager throws SecurityException without one, so it belongs after onPermissionAllow.
 * Updates are removed in onDestroy.
 */
package com.up.srlm.view.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.up.srlm.utils.OnPermissionListener

abstract class LocationActivity : BaseActivity(), OnPermissionListener {

    // Set by the "grant" button: a denial that can no longer be asked for then opens the app's settings.
    var showSetting = false
    /**
     * Blocks a second permission dialog while one is still open; it is cleared when the result
     * arrives.
     */
    private var asking = false
    /**
     * Starts true, so the first check reports only if GPS is off.
     */
    private var gpsOn = true
    private val locationManager by lazy { getSystemService(Context.LOCATION_SERVICE) as LocationManager }
    private val locationPermissions =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    private val listener = object : LocationListener {
        override fun onLocationChanged(location: Location) = this@LocationActivity.onLocationChanged(location)
        override fun onProviderEnabled(provider: String) = checkGps()
        override fun onProviderDisabled(provider: String) = checkGps()
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    }

    abstract fun onLocationOnOff(isEnable: Boolean)

    abstract fun onLocationChanged(location: Location?)

    private fun hasPermission() =
        locationPermissions.any { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

    fun checkLocationPermission() {
        if (hasPermission()) {
            onPermissionAllow()
        } else if (!asking) {
            asking = true
            ActivityCompat.requestPermissions(this, locationPermissions, LOCATION_REQUEST)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are left to the base class.
        if (requestCode != LOCATION_REQUEST) return
        asking = false
        if (hasPermission()) {
            onPermissionAllow()
        } else {
            // After a denial, a false rationale answer means the system will not show the dialog
            // again. Settings open only then, and only if showSetting was set. The flag is cleared
            // afterwards, so the next denial needs it set again.
            if (showSetting && !ActivityCompat.shouldShowRequestPermissionRationale(this, locationPermissions[0])) {
                val uri = Uri.fromParts("package", packageName, null)
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
            }
            showSetting = false
            onPermissionCancel()
        }
    }

    // Starts updates from GPS and network; the last known fix, if any, is delivered at once.
    fun startLocationUpdate() {
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { it in locationManager.allProviders }
        // Updates arrive at most about once a second, with no minimum distance, from each provider
        // in use.
        providers.forEach { locationManager.requestLocationUpdates(it, 1000L, 0f, listener) }
        // When both providers have a cached fix, the newer by time wins; for example, fixes at
        // times 1000 and 2000 send the 2000 one.
        providers.mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            ?.let { onLocationChanged(it) }
    }

    fun stopLocationUpdate() {
        locationManager.removeUpdates(listener)
    }

    // Reports the GPS provider going off or on (it is taken as on at start).
    private fun checkGps() {
        val on = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // Calls back only on a change. From the initial true, GPS off gives
        // onLocationOnOff(false), off again gives nothing, and on gives onLocationOnOff(true).
        if (on != gpsOn) {
            gpsOn = on
            onLocationOnOff(on)
        }
    }

    override fun onResume() {
        super.onResume()
        // Catches GPS being toggled while the screen was paused.
        checkGps()
    }

    override fun onDestroy() {
        // Removes the listener so the location manager stops calling into a destroyed activity.
        stopLocationUpdate()
        super.onDestroy()
    }

    companion object {
        private const val LOCATION_REQUEST = 101
    }
}
