/*
 * Supplies the ShowSettingsApi that both show flows call through showHealthSupportApi.
 */
package app.account2

import app.remote.api.ShowSettingsApi

class ShowHealthSupportRepository(override val showHealthSupportApi: ShowSettingsApi): HealthSupportRepository {
}
