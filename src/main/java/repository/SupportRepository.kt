/*
 * Exposes two API handles as properties, so callers reach those services directly, not through
 * repository methods.
 */
package repository

import app.remote.api.HealthApi
import app.remote.api.HealthSupportApi

/**
 * The health and support-need APIs: the search one and the one that creates health tags.
 */
interface SupportRepository {
    val getAddHealthSupportApi: HealthSupportApi
    val createPeldaBexApi: HealthApi
}
