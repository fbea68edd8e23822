// Stand-in for the Amplitude analytics client (not served): a plain client; the app only hands it
// around, so it has no members beyond its configuration.
package com.amplitude.android

import android.content.Context

class Configuration(val apiKey: String, val context: Context)

open class Amplitude(val configuration: Configuration)
