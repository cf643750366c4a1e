// A stand-in for RateThisApp (com.kobakei.ratethisapp), written for this app's calls: onCreate counts
// the app's launches in its SharedPreferences.
package com.kobakei.ratethisapp

import android.content.Context

object RateThisApp {
    private const val PREFS = "RateThisApp"
    private const val KEY_LAUNCH_TIMES = "rta_launch_times"

    @JvmStatic
    fun onCreate(context: Context) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs.edit().putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1).apply()
    }
}
