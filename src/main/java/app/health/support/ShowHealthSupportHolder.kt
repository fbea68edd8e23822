package app.health.support

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow
import app.account2.ShowHealthSupportRepository

/**
 * Wraps a ShowHealthSupportRepository so it can be passed around as one value.
 */
class ShowHealthSupportHolder(val setShowHealthSupportRepository: ShowHealthSupportRepository) {
    /** Shows or hides the support needs on the profile. */
    operator fun invoke(enabled: Boolean): Flow<Any?> = flow { HealthSupportUpdater(this@ShowHealthSupportHolder, enabled)(this) }
}
