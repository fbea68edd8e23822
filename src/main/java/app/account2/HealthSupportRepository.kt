/*
 * Implementations expose a single ShowSettingsApi that both switches share.
 */
package app.account2

import app.remote.api.ShowSettingsApi

/**
 * The settings API through which the show-health and show-support-needs switches go.
 */
interface HealthSupportRepository {
    val showHealthSupportApi: ShowSettingsApi
}
