// Stand-in for the Amplitude analytics client (not served): a plain client; the app only hands it
// around, and resets it when the user signs out (no user or device is tracked here).
package com.amplitude.android

import android.content.Context

class Configuration(val apiKey: String, val context: Context)

open class Amplitude(val configuration: Configuration) {
    /** Forgets the user and device; the stand-in tracks neither. */
    open fun reset() {}
}
