/*
 * Builds a three-line text for the app's own package: device maker and model, Android release with
 * API level, then version name and long version code from the package manager.
 */
package com.lanvinix.crashreporter.utils

import android.content.Context
import android.os.Build

import androidx.core.content.pm.PackageInfoCompat

object AppUtils {
    fun getDeviceDetails(context: Context): String {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return "Device: ${Build.MANUFACTURER} ${Build.MODEL}\n" +
            "Android: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})\n" +
            "App version: ${info.versionName} (${PackageInfoCompat.getLongVersionCode(info)})"
    }
}
