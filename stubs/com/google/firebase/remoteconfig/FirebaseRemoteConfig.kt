// A stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), written for this app's calls.
// There is no Remote Config backend here: a fetch brings no values, so it activates nothing and
// getString gives the activated value, or "" for a key that has none.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig internal constructor() {
    private val activated = HashMap<String, String>()
    var configSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    /** Completes with true when fetched values were activated; nothing is fetched here. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String) = activated[key] ?: ""
}
