package app.analytics

import tracking.AnalyticsClient

/**
 * Accepts an analytics client but keeps no reference to it.
 */
class AmplitudeValidator(amplitude: AnalyticsClient)
