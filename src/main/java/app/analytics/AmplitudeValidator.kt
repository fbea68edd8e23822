/*
 * Declares a body-less class constructed from an Amplitude analytics client.
 */
package app.analytics

import com.amplitude.android.Amplitude as AnalyticsClient

class AmplitudeValidator(amplitude: AnalyticsClient)
