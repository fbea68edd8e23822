// Stand-in for Firebase Remote Config (firebase-config is not served): no server; the app only
// applies its settings.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var interval = 43200L
        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { interval = seconds }
        fun build() = FirebaseRemoteConfigSettings(interval)
    }
}

class FirebaseRemoteConfig private constructor() {
    var settings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Task.forResult(null)
    }

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        /**
         * Needs no initialized FirebaseApp, whereas Firebase's getInstance throws when the default
         * app was never initialized.
         */
        @JvmStatic fun getInstance(): FirebaseRemoteConfig = shared
    }
}
