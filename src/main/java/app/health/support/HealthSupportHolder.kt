package app.health.support

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow
import app.account2.ShowHealthSupportRepository

/**
 * Exposes the ShowHealthSupportRepository that HealthSupportSetter passes the enabled flag to.
 */
class HealthSupportHolder(
    val setShowHealthSupportRepository: ShowHealthSupportRepository,
) {
    /** Shows or hides the health tags on the profile. */
    operator fun invoke(enabled: Boolean): Flow<Any?> = flow { HealthSupportSetter(this@HealthSupportHolder, enabled)(this) }
}
